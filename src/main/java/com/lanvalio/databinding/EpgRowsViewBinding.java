/*
 * Binds the epg_rows_view layout, whose LinearLayout root contains a LinearLayout with the
 * container_rows id and a CustomHorizontalScroll. inflate creates the tree without attaching it,
 * adds it to parent on request, and then calls bind. bind finds the two children by id or throws,
 * naming the first one missing.
 */
package com.lanvalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.R;
import com.lanvalio.internal.CustomHorizontalScroll;

public final class EpgRowsViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerRows;

  @NonNull
  public final LinearLayout epgRowsView;

  @NonNull
  public final CustomHorizontalScroll horizontalScroll;

  private EpgRowsViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout containerRows,
      @NonNull LinearLayout epgRowsView, @NonNull CustomHorizontalScroll horizontalScroll) {
    this.rootView = rootView;
    this.containerRows = containerRows;
    this.epgRowsView = epgRowsView;
    this.horizontalScroll = horizontalScroll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpgRowsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpgRowsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.epg_rows_view, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpgRowsViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.container_rows;
      LinearLayout containerRows = ViewBindings.findChildViewById(rootView, id);
      if (containerRows == null) {
        break missingId;
      }

      // The root is cast, not searched for, so id is left at R.id.container_rows. A root of the
      // wrong type throws ClassCastException instead of the missing-view error.
      LinearLayout epgRowsView = (LinearLayout) rootView;

      id = R.id.horizontalScroll;
      // A view with this id but another class fails at this assignment with ClassCastException.
      CustomHorizontalScroll horizontalScroll = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScroll == null) {
        break missingId;
      }

      return new EpgRowsViewBinding((LinearLayout) rootView, containerRows, epgRowsView,
          horizontalScroll);
    }
    // If container_rows is absent, the second lookup never runs and the message names
    // container_rows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
