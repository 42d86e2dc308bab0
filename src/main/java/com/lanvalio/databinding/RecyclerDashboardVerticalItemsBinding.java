/*
 * Wraps the tree inflated from recycler_dashboard_vertical_items and exposes its header title,
 * "view all" button, list and two separator views as typed fields. Both inflate overloads create
 * the tree and pass it to bind, and a caller that already holds the tree can call bind directly.
 * bind looks up each child by id and builds the instance only when every one is found, so an
 * existing binding never holds a null view.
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
import com.lanvalio.ui.components.themes.ThemedView;

public final class RecyclerDashboardVerticalItemsBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind casts the given view to ConstraintLayout, so
   * the layout's root must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ThemedView bottomSeparatorView;

  @NonNull
  public final Button btViewAll;

  /**
   * Same object as rootView, since bind takes it from the cast root rather than from a child
   * lookup, so its own lookup can never fail.
   */
  @NonNull
  public final ConstraintLayout recyclerDashboardVerticalItems;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final ThemedView topSeparatorView;

  @NonNull
  public final TextView tvHeaderTitle;

  private RecyclerDashboardVerticalItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ThemedView bottomSeparatorView, @NonNull Button btViewAll,
      @NonNull ConstraintLayout recyclerDashboardVerticalItems, @NonNull RecyclerView rvList,
      @NonNull ThemedView topSeparatorView, @NonNull TextView tvHeaderTitle) {
    this.rootView = rootView;
    this.bottomSeparatorView = bottomSeparatorView;
    this.btViewAll = btViewAll;
    this.recyclerDashboardVerticalItems = recyclerDashboardVerticalItems;
    this.rvList = rvList;
    this.topSeparatorView = topSeparatorView;
    this.tvHeaderTitle = tvHeaderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerDashboardVerticalItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater with attach set to false, so the root takes layout params
   * from it without being added; the root is added here only on request. Passing attachToParent as
   * true therefore needs a non-null parent.
   */
  @NonNull
  public static RecyclerDashboardVerticalItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_dashboard_vertical_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerDashboardVerticalItemsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before searching, so a break leaves id naming the view that was not
    // found. For example, with bottomSeparatorView present and btViewAll absent, the block exits
    // at the second check and the message names btViewAll. Lookups stop at the first missing view.
    missingId: {
      id = R.id.bottomSeparatorView;
      ThemedView bottomSeparatorView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeparatorView == null) {
        break missingId;
      }

      id = R.id.btViewAll;
      Button btViewAll = ViewBindings.findChildViewById(rootView, id);
      if (btViewAll == null) {
        break missingId;
      }

      // The cast sits after two lookups, so a root that is not a ConstraintLayout fails here only
      // once those two views are found.
      ConstraintLayout recyclerDashboardVerticalItems = (ConstraintLayout) rootView;

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.topSeparatorView;
      ThemedView topSeparatorView = ViewBindings.findChildViewById(rootView, id);
      if (topSeparatorView == null) {
        break missingId;
      }

      id = R.id.tvHeaderTitle;
      TextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      return new RecyclerDashboardVerticalItemsBinding((ConstraintLayout) rootView,
          bottomSeparatorView, btViewAll, recyclerDashboardVerticalItems, rvList,
          topSeparatorView, tvHeaderTitle);
    }
    // Turns the failing numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
