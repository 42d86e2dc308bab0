/*
 * Wraps the tree inflated from rounded_rectangle_layout, which exposes no child views, only its
 * ConstraintLayout root through getRoot. inflate creates the tree and passes it to bind, which
 * only checks it for null and casts it.
 */
package com.lanvalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvalio.R;

public final class RoundedRectangleLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private RoundedRectangleLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoundedRectangleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent gives layout params without attaching; the root is added only when attachToParent
   * is true, and then parent must not be null.
   */
  @NonNull
  public static RoundedRectangleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rounded_rectangle_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoundedRectangleLayoutBinding bind(@NonNull View rootView) {
    // Fails early with a message naming the argument, since there is no child lookup that would
    // otherwise reject a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws a ClassCastException if the root is not a ConstraintLayout.
    return new RoundedRectangleLayoutBinding((ConstraintLayout) rootView);
  }
}
