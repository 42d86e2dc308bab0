/*
 * Inflates or wraps a layout with a RelativeLayout root and exposes the root plus one
 * DashboardTopBlockView child. bind casts the root, looks up the child by the id
 * dashboard_top_block_view and throws a NullPointerException naming that id when it is absent;
 * both inflate overloads delegate to it.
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
import com.lanvalio.ui.components.dashboard.views.DashboardTopBlockView;

public final class DashboardListItemTopBlockBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, kept as a second public field.
   */
  @NonNull
  public final RelativeLayout dashboardListItemTopBlock;

  @NonNull
  public final DashboardTopBlockView dashboardTopBlockView;

  private DashboardListItemTopBlockBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dashboardListItemTopBlock,
      @NonNull DashboardTopBlockView dashboardTopBlockView) {
    this.rootView = rootView;
    this.dashboardListItemTopBlock = dashboardListItemTopBlock;
    this.dashboardTopBlockView = dashboardTopBlockView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardListItemTopBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardListItemTopBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so its return value is always the inflated root
    // passed to bind.
    View root = inflater.inflate(R.layout.dashboard_list_item_top_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardListItemTopBlockBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast runs before the child lookup, so a root of another type fails with
      // ClassCastException even when the child exists.
      RelativeLayout dashboardListItemTopBlock = (RelativeLayout) rootView;

      id = R.id.dashboard_top_block_view;
      DashboardTopBlockView dashboardTopBlockView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardTopBlockView == null) {
        break missingId;
      }

      return new DashboardListItemTopBlockBinding((RelativeLayout) rootView,
          dashboardListItemTopBlock, dashboardTopBlockView);
    }
    // Only reachable when the lookup above returned null, so id is always
    // R.id.dashboard_top_block_view here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
