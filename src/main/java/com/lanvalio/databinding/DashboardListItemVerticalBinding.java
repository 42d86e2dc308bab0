/*
 * Inflates or wraps a layout with a RelativeLayout root and exposes one
 * DashboardVerticalItemsRecyclerView found beneath it; both inflate overloads delegate to bind,
 * which throws when that child is missing.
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
import com.lanvalio.ui.components.dashboard.views.DashboardVerticalItemsRecyclerView;

public final class DashboardListItemVerticalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DashboardVerticalItemsRecyclerView rvVerticalItems;

  private DashboardListItemVerticalBinding(@NonNull RelativeLayout rootView,
      @NonNull DashboardVerticalItemsRecyclerView rvVerticalItems) {
    this.rootView = rootView;
    this.rvVerticalItems = rvVerticalItems;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardListItemVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so attachToParent is false and the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardListItemVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the inflated root; with attach true it
    // would return the parent, which bind cannot use.
    View root = inflater.inflate(R.layout.dashboard_list_item_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardListItemVerticalBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // findChildViewById looks only below rootView; a null result skips the return and reaches
      // the throw with this id.
      id = R.id.rvVerticalItems;
      DashboardVerticalItemsRecyclerView rvVerticalItems = ViewBindings.findChildViewById(rootView, id);
      if (rvVerticalItems == null) {
        break missingId;
      }

      // The root is cast here, after the child check, so it must be a RelativeLayout or
      // ClassCastException is thrown.
      return new DashboardListItemVerticalBinding((RelativeLayout) rootView, rvVerticalItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
