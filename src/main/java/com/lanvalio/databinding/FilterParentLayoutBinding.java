/*
 * Inflates or wraps a filter list container: a ConstraintLayout root holding one RecyclerView. The
 * holder exposes both. bind finds the RecyclerView by id and throws, naming the id, if it is
 * absent.
 */
package com.lanvalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.R;

public final class FilterParentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root itself, identical to getRoot(), not a separate child view.
   */
  @NonNull
  public final ConstraintLayout filterParentLayout;

  @NonNull
  public final RecyclerView rvFilters;

  private FilterParentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout filterParentLayout, @NonNull RecyclerView rvFilters) {
    this.rootView = rootView;
    this.filterParentLayout = filterParentLayout;
    this.rvFilters = rvFilters;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterParentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes are not resolved and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterParentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done afterwards so this method always
    // binds the item root.
    View root = inflater.inflate(R.layout.filter_parent_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or NullPointerException follows.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterParentLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by name.
    int id;
    // A break leaves id set to R.id.rvFilters, the only lookup, which the code after the block
    // turns into a name.
    missingId: {
      ConstraintLayout filterParentLayout = (ConstraintLayout) rootView;

      id = R.id.rvFilters;
      // The RecyclerView is searched for below the root, not matched against the root itself.
      RecyclerView rvFilters = ViewBindings.findChildViewById(rootView, id);
      if (rvFilters == null) {
        break missingId;
      }

      return new FilterParentLayoutBinding((ConstraintLayout) rootView, filterParentLayout,
          rvFilters);
    }
    // Builds the package:type/entry name used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
