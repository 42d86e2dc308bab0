/*
 * Inflates or wraps a filter item whose ConstraintLayout root holds one themed text view. The
 * holder exposes that text view and the root. bind looks up the text view by id and throws, naming
 * the id, if it is absent.
 */
package com.lanvalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.R;
import com.lanvalio.ui.components.themes.ThemedTextView;

public final class FilterItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as getRoot(): bind stores the cast root here rather than looking up a child.
   */
  @NonNull
  public final ConstraintLayout filterItemLayout;

  @NonNull
  public final ThemedTextView tvFilter;

  private FilterItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout filterItemLayout, @NonNull ThemedTextView tvFilter) {
    this.rootView = rootView;
    this.filterItemLayout = filterItemLayout;
    this.tvFilter = tvFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params only. The optional add below keeps the returned
    // root equal to the item.
    View root = inflater.inflate(R.layout.filter_item_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by name.
    int id;
    // Only tvFilter is looked up, so id reaching the throw can only be R.id.tvFilter.
    missingId: {
      // A root that is not a ConstraintLayout fails here with ClassCastException before any id
      // lookup.
      ConstraintLayout filterItemLayout = (ConstraintLayout) rootView;

      id = R.id.tvFilter;
      ThemedTextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      return new FilterItemLayoutBinding((ConstraintLayout) rootView, filterItemLayout, tvFilter);
    }
    // The full package:type/entry name of the id, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
