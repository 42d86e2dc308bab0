/*
 * Binds the browse_all_parent_layout: a ConstraintLayout root, also exposed as
 * browseAllParentLayout, that holds the rvBrowseAll RecyclerView and the tvBrowseAll TextView.
 * inflate delegates to bind. bind requires both children and throws with the name of the first one
 * absent.
 */
package com.lanvalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.R;

public final class BrowseAllParentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the private rootView; both come from the single root passed to bind.
   */
  @NonNull
  public final ConstraintLayout browseAllParentLayout;

  @NonNull
  public final RecyclerView rvBrowseAll;

  @NonNull
  public final TextView tvBrowseAll;

  private BrowseAllParentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout browseAllParentLayout, @NonNull RecyclerView rvBrowseAll,
      @NonNull TextView tvBrowseAll) {
    this.rootView = rootView;
    this.browseAllParentLayout = browseAllParentLayout;
    this.rvBrowseAll = rvBrowseAll;
    this.tvBrowseAll = tvBrowseAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrowseAllParentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrowseAllParentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only gives layout params; attaching happens below when attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.browse_all_parent_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrowseAllParentLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before the lookups, so a wrong root type throws ClassCastException before
      // any missing-view check.
      ConstraintLayout browseAllParentLayout = (ConstraintLayout) rootView;

      // rvBrowseAll is looked up first, so if both children are absent the message names
      // rvBrowseAll.
      id = R.id.rvBrowseAll;
      RecyclerView rvBrowseAll = ViewBindings.findChildViewById(rootView, id);
      if (rvBrowseAll == null) {
        break missingId;
      }

      id = R.id.tvBrowseAll;
      TextView tvBrowseAll = ViewBindings.findChildViewById(rootView, id);
      if (tvBrowseAll == null) {
        break missingId;
      }

      return new BrowseAllParentLayoutBinding((ConstraintLayout) rootView, browseAllParentLayout,
          rvBrowseAll, tvBrowseAll);
    }
    // Converts the id of the failed lookup into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
