/*
 * Wraps the view_related_list layout: a ConstraintLayout root holding one required LinearLayout.
 * bind locates that child, casts the root, and builds the binding. The inflate overloads feed bind
 * a freshly built tree.
 */
package com.lanvalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.R;

public final class ViewRelatedListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llLayout;

  /**
   * Same object as rootView, exposed under the root's id name.
   */
  @NonNull
  public final ConstraintLayout viewRelatedList;

  private ViewRelatedListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llLayout, @NonNull ConstraintLayout viewRelatedList) {
    this.rootView = rootView;
    this.llLayout = llLayout;
    this.viewRelatedList = viewRelatedList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRelatedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRelatedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching happens through addView, which
    // throws a NullPointerException on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_related_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRelatedListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // There is only one lookup, so a break here means llLayout is missing and id still holds
    // R.id.llLayout.
    missingId: {
      id = R.id.llLayout;
      LinearLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout; this is separate from the
      // missing-view path.
      ConstraintLayout viewRelatedList = (ConstraintLayout) rootView;

      return new ViewRelatedListBinding((ConstraintLayout) rootView, llLayout, viewRelatedList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
