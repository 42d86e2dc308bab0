/*
 * Wraps the tree inflated from recycler_view_horizontal_small_items, exposing the header title,
 * "view all" button and list, plus the root itself under a second field. The tree reaches bind
 * either from inflate or straight from the caller. bind resolves the children by id and throws a
 * NullPointerException naming the first one it cannot find.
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

public final class RecyclerViewHorizontalSmallItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btViewAll;

  /**
   * Same object as rootView; bind assigns it from the cast root, so it needs no lookup and cannot
   * be reported missing.
   */
  @NonNull
  public final ConstraintLayout recyclerViewHorizontalSmallItems;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvHeaderTitle;

  private RecyclerViewHorizontalSmallItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btViewAll,
      @NonNull ConstraintLayout recyclerViewHorizontalSmallItems, @NonNull RecyclerView rvList,
      @NonNull TextView tvHeaderTitle) {
    this.rootView = rootView;
    this.btViewAll = btViewAll;
    this.recyclerViewHorizontalSmallItems = recyclerViewHorizontalSmallItems;
    this.rvList = rvList;
    this.tvHeaderTitle = tvHeaderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewHorizontalSmallItemsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params only, because the inflater never attaches; the root is added
   * afterwards when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static RecyclerViewHorizontalSmallItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_view_horizontal_small_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewHorizontalSmallItemsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the lookup in progress, so after a break it identifies the missing
    // view. For example, if btViewAll is absent, control leaves the block at once with id equal to
    // R.id.btViewAll.
    missingId: {
      id = R.id.btViewAll;
      Button btViewAll = ViewBindings.findChildViewById(rootView, id);
      if (btViewAll == null) {
        break missingId;
      }

      // The cast runs after btViewAll is found but before rvList and tvHeaderTitle are searched,
      // so a root of the wrong type throws a ClassCastException here without those two being
      // checked.
      ConstraintLayout recyclerViewHorizontalSmallItems = (ConstraintLayout) rootView;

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

      return new RecyclerViewHorizontalSmallItemsBinding((ConstraintLayout) rootView, btViewAll,
          recyclerViewHorizontalSmallItems, rvList, tvHeaderTitle);
    }
    // Converts the leftover id to its resource name so the exception identifies the view in layout
    // terms.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
