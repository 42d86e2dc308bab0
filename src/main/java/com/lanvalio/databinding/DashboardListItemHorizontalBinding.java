/*
 * Inflates or wraps a layout with a RelativeLayout root and exposes the single custom RecyclerView
 * found beneath it. Both inflate overloads end in bind, which throws if that child is missing.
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
import com.lanvalio.ui.components.dashboard.views.DashboardHorizontalItemsRecyclerView;

public final class DashboardListItemHorizontalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DashboardHorizontalItemsRecyclerView rvHorizontalItems;

  private DashboardListItemHorizontalBinding(@NonNull RelativeLayout rootView,
      @NonNull DashboardHorizontalItemsRecyclerView rvHorizontalItems) {
    this.rootView = rootView;
    this.rvHorizontalItems = rvHorizontalItems;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardListItemHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardListItemHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the inflated root; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dashboard_list_item_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardListItemHorizontalBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rvHorizontalItems;
      DashboardHorizontalItemsRecyclerView rvHorizontalItems = ViewBindings.findChildViewById(rootView, id);
      if (rvHorizontalItems == null) {
        break missingId;
      }

      // The root is only cast here, after the child lookup, so a missing child is reported before
      // a root of the wrong type would throw ClassCastException.
      return new DashboardListItemHorizontalBinding((RelativeLayout) rootView, rvHorizontalItems);
    }
    // getResourceName gives the readable name of R.id.rvHorizontalItems, the only id this method
    // can fail on.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
