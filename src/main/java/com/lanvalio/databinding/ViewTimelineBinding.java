/*
 * Wraps the view_timeline layout, whose root is a RecyclerView with no required children. bind
 * checks for null, casts the root, and stores it both as the root and as rvTiming.
 */
package com.lanvalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanvalio.R;

public final class ViewTimelineBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Same object as rootView; no child lookup is made.
   */
  @NonNull
  public final RecyclerView rvTiming;

  private ViewTimelineBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView rvTiming) {
    this.rootView = rootView;
    this.rvTiming = rvTiming;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is left to addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_timeline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTimelineBinding bind(@NonNull View rootView) {
    // Rejects null explicitly, since @NonNull is not checked at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the given view is not a RecyclerView.
    RecyclerView rvTiming = (RecyclerView) rootView;

    return new ViewTimelineBinding((RecyclerView) rootView, rvTiming);
  }
}
