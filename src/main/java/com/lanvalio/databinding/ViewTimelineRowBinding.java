/*
 * Wraps the view_timeline_row layout, a single LinearLayout with no required children. bind
 * rejects null, casts the root, and stores it in both fields.
 */
package com.lanvalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvalio.R;

public final class ViewTimelineRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, exposed under the root's id name.
   */
  @NonNull
  public final LinearLayout viewTimelineRow;

  private ViewTimelineRowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout viewTimelineRow) {
    this.rootView = rootView;
    this.viewTimelineRow = viewTimelineRow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTimelineRowBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the tree detached, and its root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTimelineRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only lends layout parameters. With attachToParent true,
    // a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.view_timeline_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTimelineRowBinding bind(@NonNull View rootView) {
    // Explicit null check, because @NonNull is not enforced at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a LinearLayout.
    LinearLayout viewTimelineRow = (LinearLayout) rootView;

    return new ViewTimelineRowBinding((LinearLayout) rootView, viewTimelineRow);
  }
}
