/*
 * Inflates or wraps a layout with a RelativeLayout root and exposes one
 * DashboardTabletVerticalItemsRecyclerView child, resolved by bind; a missing child ends in a
 * NullPointerException naming its id.
 */
package com.lanvalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.R;
import com.lanvalio.ui.components.dashboard.views.DashboardTabletVerticalItemsRecyclerView;

public final class DashboardListItemVerticalTabletBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DashboardTabletVerticalItemsRecyclerView rvTabletVerticalItems;

  /**
   * Private; bind creates instances only once the child is found, so the field is never null.
   */
  private DashboardListItemVerticalTabletBinding(@NonNull RelativeLayout rootView,
      @NonNull DashboardTabletVerticalItemsRecyclerView rvTabletVerticalItems) {
    this.rootView = rootView;
    this.rvTabletVerticalItems = rvTabletVerticalItems;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardListItemVerticalTabletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardListItemVerticalTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done below so the inflated root,
    // not the parent, reaches bind.
    View root = inflater.inflate(R.layout.dashboard_list_item_vertical_tablet, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardListItemVerticalTabletBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rvTabletVerticalItems;
      DashboardTabletVerticalItemsRecyclerView rvTabletVerticalItems = ViewBindings.findChildViewById(rootView, id);
      if (rvTabletVerticalItems == null) {
        break missingId;
      }

      // The cast waits until after the lookup; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new DashboardListItemVerticalTabletBinding((RelativeLayout) rootView,
          rvTabletVerticalItems);
    }
    // The readable resource name of R.id.rvTabletVerticalItems replaces the number in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
