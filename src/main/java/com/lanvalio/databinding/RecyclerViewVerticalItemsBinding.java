/*
 * Wraps the tree inflated from recycler_view_vertical_items, exposing its header title, "view all"
 * button, list and top and bottom separator views. inflate builds the tree and forwards it to
 * bind, and a caller with an existing tree may use bind alone. bind checks each child in turn and
 * creates the binding only when all five are found. The result also gives the root a second public
 * field.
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

public final class RecyclerViewVerticalItemsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to ConstraintLayout, so the layout's root has
   * to be that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ThemedView bottomSeparatorView;

  @NonNull
  public final Button btViewAll;

  /**
   * Holds the same object as rootView, since bind takes it from the cast root and not from a child
   * lookup.
   */
  @NonNull
  public final ConstraintLayout recyclerViewVerticalItems;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final ThemedView topSeparatorView;

  @NonNull
  public final TextView tvHeaderTitle;

  /**
   * Two ThemedView parameters sit at the ends of the list, so swapping bottomSeparatorView and
   * topSeparatorView in the call from bind would compile but bind each separator to the other's
   * field.
   */
  private RecyclerViewVerticalItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ThemedView bottomSeparatorView, @NonNull Button btViewAll,
      @NonNull ConstraintLayout recyclerViewVerticalItems, @NonNull RecyclerView rvList,
      @NonNull ThemedView topSeparatorView, @NonNull TextView tvHeaderTitle) {
    this.rootView = rootView;
    this.bottomSeparatorView = bottomSeparatorView;
    this.btViewAll = btViewAll;
    this.recyclerViewVerticalItems = recyclerViewVerticalItems;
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
  public static RecyclerViewVerticalItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives the parent only for layout params; the addView that follows is the sole
   * attach step, so attachToParent true requires a non-null parent.
   */
  @NonNull
  public static RecyclerViewVerticalItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_view_vertical_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewVerticalItemsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Assigning id before each search lets the code after the block report whichever view broke
    // out. For example, if the first three succeed and topSeparatorView is missing, id equals
    // R.id.topSeparatorView at the exit.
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

      // The cast occurs after two successful lookups, so a wrong root type fails here before
      // rvList is searched.
      ConstraintLayout recyclerViewVerticalItems = (ConstraintLayout) rootView;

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

      return new RecyclerViewVerticalItemsBinding((ConstraintLayout) rootView, bottomSeparatorView,
          btViewAll, recyclerViewVerticalItems, rvList, topSeparatorView, tvHeaderTitle);
    }
    // Looks up the resource name of the failing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
