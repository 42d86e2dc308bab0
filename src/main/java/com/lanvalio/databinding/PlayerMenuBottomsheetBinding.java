/*
 * Holds typed references to the views of R.layout.player_menu_bottomsheet: three ImageViews, three
 * LinearLayouts and three TextViews, plus the root ConstraintLayout. inflate builds the layout and
 * delegates to bind. bind finds the nine children by id in a fixed order and creates the instance
 * only when all of them exist, otherwise it throws a NullPointerException naming the first missing
 * id. As a result, a returned binding never holds a null field.
 */
package com.lanvalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.R;

public final class PlayerMenuBottomsheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final ImageView ivQuality;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llAudio;

  @NonNull
  public final LinearLayout llQuality;

  @NonNull
  public final LinearLayout llShare;

  /**
   * Filled by bind with the root view itself, so it is the same object as rootView and getRoot().
   */
  @NonNull
  public final ConstraintLayout menuBottomSheet;

  @NonNull
  public final TextView tvAudio;

  @NonNull
  public final TextView tvQuality;

  @NonNull
  public final TextView tvShare;

  /**
   * The constructor is private, so bind is the only way to create a binding, and bind guarantees
   * each view was found.
   */
  private PlayerMenuBottomsheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAudio, @NonNull ImageView ivQuality, @NonNull ImageView ivShare,
      @NonNull LinearLayout llAudio, @NonNull LinearLayout llQuality,
      @NonNull LinearLayout llShare, @NonNull ConstraintLayout menuBottomSheet,
      @NonNull TextView tvAudio, @NonNull TextView tvQuality, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.ivAudio = ivAudio;
    this.ivQuality = ivQuality;
    this.ivShare = ivShare;
    this.llAudio = llAudio;
    this.llQuality = llQuality;
    this.llShare = llShare;
    this.menuBottomSheet = menuBottomSheet;
    this.tvAudio = tvAudio;
    this.tvQuality = tvQuality;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerMenuBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerMenuBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the inflater returns the layout's own root. parent
    // still supplies layout parameters when given.
    View root = inflater.inflate(R.layout.player_menu_bottomsheet, parent, false);
    // Adding by hand means a true flag with a null parent fails on this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static PlayerMenuBottomsheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is written before its search, so a break leaves id holding the missing view. For
    // example, if ivAudio and ivQuality exist but ivShare does not, the exception names ivShare
    // and the LinearLayouts and TextViews are never searched.
    missingId: {
      id = R.id.ivAudio;
      ImageView ivAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivAudio == null) {
        break missingId;
      }

      id = R.id.ivQuality;
      ImageView ivQuality = ViewBindings.findChildViewById(rootView, id);
      if (ivQuality == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.llAudio;
      LinearLayout llAudio = ViewBindings.findChildViewById(rootView, id);
      if (llAudio == null) {
        break missingId;
      }

      id = R.id.llQuality;
      LinearLayout llQuality = ViewBindings.findChildViewById(rootView, id);
      if (llQuality == null) {
        break missingId;
      }

      id = R.id.llShare;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, so it needs no null check.
      ConstraintLayout menuBottomSheet = (ConstraintLayout) rootView;

      id = R.id.tvAudio;
      TextView tvAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvAudio == null) {
        break missingId;
      }

      id = R.id.tvQuality;
      TextView tvQuality = ViewBindings.findChildViewById(rootView, id);
      if (tvQuality == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // Every argument here passed its null check, so the binding's fields are all non-null.
      return new PlayerMenuBottomsheetBinding((ConstraintLayout) rootView, ivAudio, ivQuality,
          ivShare, llAudio, llQuality, llShare, menuBottomSheet, tvAudio, tvQuality, tvShare);
    }
    // getResourceName expands the id so the message shows the view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
