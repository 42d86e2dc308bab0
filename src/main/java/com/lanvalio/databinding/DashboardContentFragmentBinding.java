/*
 * Inflates or wraps a layout whose root is a ConstraintLayout and exposes the RecyclerView and
 * SwipeRefreshLayout found beneath it. Both inflate overloads hand the new root to bind, which
 * resolves the two children in order and throws a NullPointerException naming the first one it
 * cannot find, so a returned binding never carries a null view.
 */
package com.lanvalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.R;

public final class DashboardContentFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout dashboardContentFragment;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  /**
   * Private; bind is the only caller, and it passes the root twice, as rootView and as
   * dashboardContentFragment.
   */
  private DashboardContentFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dashboardContentFragment, @NonNull RecyclerView rvContent,
      @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.dashboardContentFragment = dashboardContentFragment;
    this.rvContent = rvContent;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardContentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardContentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the inflated root; attaching, when asked,
    // is done by hand below.
    View root = inflater.inflate(R.layout.dashboard_content_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardContentFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Throws ClassCastException if the root is not a ConstraintLayout, before either child is
      // searched.
      ConstraintLayout dashboardContentFragment = (ConstraintLayout) rootView;

      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      return new DashboardContentFragmentBinding((ConstraintLayout) rootView,
          dashboardContentFragment, rvContent, swipeContainer);
    }
    // Reached only by a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
