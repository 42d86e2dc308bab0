/*
 * Holds typed references to the views of an inflated recycler_dashboard_horizontal_items layout:
 * two RecyclerViews, a Button, a TextView, and the ConstraintLayout root, which is exposed twice.
 * inflate builds the tree and passes its root to bind, which can also be called on an existing
 * tree. bind searches for four child views in order and takes the remaining field from the root.
 * It throws on the first child that is absent.
 */
package com.lanvalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.R;

/**
 * Only bind can build an instance, after each of the four child lookups has returned a view.
 */
public final class RecyclerDashboardHorizontalItemsBinding implements ViewBinding {
  /**
   * Same object as recyclerDashboardHorizontalItems; exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btViewAll;

  /**
   * The root itself, made public with a ConstraintLayout type, rather than a view found below it.
   */
  @NonNull
  public final ConstraintLayout recyclerDashboardHorizontalItems;

  @NonNull
  public final RecyclerView rvFilters;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvHeaderTitle;

  private RecyclerDashboardHorizontalItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btViewAll, @NonNull ConstraintLayout recyclerDashboardHorizontalItems,
      @NonNull RecyclerView rvFilters, @NonNull RecyclerView rvList,
      @NonNull TextView tvHeaderTitle) {
    this.rootView = rootView;
    this.btViewAll = btViewAll;
    this.recyclerDashboardHorizontalItems = recyclerDashboardHorizontalItems;
    this.rvFilters = rvFilters;
    this.rvList = rvList;
    this.tvHeaderTitle = tvHeaderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerDashboardHorizontalItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerDashboardHorizontalItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflater; the root is added to parent only by the explicit step
    // below.
    View root = inflater.inflate(R.layout.recycler_dashboard_horizontal_items, parent, false);
    // addView is called on parent with no check, so attaching requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerDashboardHorizontalItemsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every search, so a break leaves the first missing child's id. If btViewAll
    // is found but rvFilters is not, id is R.id.rvFilters and rvList is never searched.
    missingId: {
      id = R.id.btViewAll;
      Button btViewAll = ViewBindings.findChildViewById(rootView, id);
      if (btViewAll == null) {
        break missingId;
      }

      // Not searched for and not null-checked, and id is left unchanged. A root of another type
      // throws ClassCastException here, between the btViewAll and rvFilters lookups.
      ConstraintLayout recyclerDashboardHorizontalItems = (ConstraintLayout) rootView;

      id = R.id.rvFilters;
      RecyclerView rvFilters = ViewBindings.findChildViewById(rootView, id);
      if (rvFilters == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvHeaderTitle;
      TextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      // The root is cast again for rootView, so both root fields refer to one view.
      return new RecyclerDashboardHorizontalItemsBinding((ConstraintLayout) rootView, btViewAll,
          recyclerDashboardHorizontalItems, rvFilters, rvList, tvHeaderTitle);
    }
    // Only a break reaches here; the recorded id becomes its resource name in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
