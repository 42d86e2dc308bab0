/*
 * Wraps the tree inflated from recycler_view_horizontal_large_videos, exposing its header title,
 * "view all" button and list. inflate creates the tree and calls bind, which resolves those three
 * children by id and throws if any is absent. The result hands out the root through getRoot.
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

public final class RecyclerViewHorizontalLargeVideosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btViewAll;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvHeaderTitle;

  /**
   * Parameter order must match the call in bind: btViewAll, then rvList, then tvHeaderTitle.
   */
  private RecyclerViewHorizontalLargeVideosBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btViewAll, @NonNull RecyclerView rvList, @NonNull TextView tvHeaderTitle) {
    this.rootView = rootView;
    this.btViewAll = btViewAll;
    this.rvList = rvList;
    this.tvHeaderTitle = tvHeaderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewHorizontalLargeVideosBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewHorizontalLargeVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here even when a parent is given; the parent only supplies layout params,
    // and the addView below performs the attach, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.recycler_view_horizontal_large_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewHorizontalLargeVideosBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id first, so a break leaves id on the missing view. For example, if
    // rvList is absent, the block exits before tvHeaderTitle is searched and the message names
    // rvList.
    missingId: {
      id = R.id.btViewAll;
      Button btViewAll = ViewBindings.findChildViewById(rootView, id);
      if (btViewAll == null) {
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

      // The root is cast only after all three lookups succeed, so a root of another type throws a
      // ClassCastException at this point.
      return new RecyclerViewHorizontalLargeVideosBinding((ConstraintLayout) rootView, btViewAll,
          rvList, tvHeaderTitle);
    }
    // Maps the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
