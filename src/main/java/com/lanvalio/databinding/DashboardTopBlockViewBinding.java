/*
 * Wraps the views of the dashboard_top_block_view layout in typed fields for callers to use
 * without their own lookups. Both inflate overloads build the tree, add it to a parent only on
 * request, and finish in bind; callers holding an already inflated root can call bind directly.
 * bind finds the two children by id and either builds the instance or throws, naming the first id
 * it could not find.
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
import androidx.viewpager2.widget.ViewPager2;

import com.lanvalio.R;
import com.lanvalio.ui.components.themes.ThemedIndicatorView;

public final class DashboardTopBlockViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout dashboardTopBlockView;

  @NonNull
  public final ThemedIndicatorView themedIndicatorView;

  @NonNull
  public final ViewPager2 vpTopItem;

  private DashboardTopBlockViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dashboardTopBlockView,
      @NonNull ThemedIndicatorView themedIndicatorView, @NonNull ViewPager2 vpTopItem) {
    this.rootView = rootView;
    this.dashboardTopBlockView = dashboardTopBlockView;
    this.themedIndicatorView = themedIndicatorView;
    this.vpTopItem = vpTopItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardTopBlockViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardTopBlockViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, so parent only supplies layout
    // params. The explicit addView below does any attaching, and it needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dashboard_top_block_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardTopBlockViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The root is cast rather than looked up, so a root that is not a RelativeLayout throws
      // ClassCastException instead of the missing-view error.
      RelativeLayout dashboardTopBlockView = (RelativeLayout) rootView;

      id = R.id.themed_indicator_view;
      ThemedIndicatorView themedIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (themedIndicatorView == null) {
        break missingId;
      }

      id = R.id.vpTopItem;
      ViewPager2 vpTopItem = ViewBindings.findChildViewById(rootView, id);
      if (vpTopItem == null) {
        break missingId;
      }

      return new DashboardTopBlockViewBinding((RelativeLayout) rootView, dashboardTopBlockView,
          themedIndicatorView, vpTopItem);
    }
    // id still holds the lookup that failed. For example, when only the pager is absent it is
    // R.id.vpTopItem, and the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
