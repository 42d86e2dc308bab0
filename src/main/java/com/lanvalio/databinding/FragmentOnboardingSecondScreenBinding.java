/*
 * Gives typed field access to the views of the second onboarding screen layout, including a play
 * button, a live image, four description texts and several guidelines. inflate builds
 * R.layout.fragment_onboarding_second_screen and passes it to bind, which can also be called on an
 * existing view. bind searches for sixteen required children by id in a set order and throws a
 * NullPointerException naming the first one missing. When all are present it hands them to the
 * private constructor, which keeps them in final fields, and getRoot exposes the top
 * ConstraintLayout that every other view was found under.
 */
package com.lanvalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.R;

/**
 * Unlike the fourth screen's binding, no field aliases the root view; it is reachable only through
 * getRoot.
 */
public final class FragmentOnboardingSecondScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline descriptionBottomHorizontalGuideline;

  @NonNull
  public final Guideline descriptionTopHorizontalGuideline;

  /**
   * Typed as ImageButton, so the layout must declare R.id.ibPlay on an ImageButton or a subclass,
   * or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ImageButton ibPlay;

  @NonNull
  public final ImageView ivLive;

  @NonNull
  public final ImageView ivMiniLogo;

  @NonNull
  public final Guideline liveBottomHorizontalGuideline;

  @NonNull
  public final Guideline liveTopHorizontalGuideline;

  @NonNull
  public final LinearLayout llDescription;

  @NonNull
  public final Guideline logoBottomHorizontalGuideline;

  @NonNull
  public final Guideline logoTopHorizontalGuideline;

  @NonNull
  public final Guideline playBottomHorizontalGuideline;

  @NonNull
  public final Guideline playTopHorizontalGuideline;

  @NonNull
  public final TextView tvDescription1;

  @NonNull
  public final TextView tvDescription2;

  @NonNull
  public final TextView tvDescription3;

  @NonNull
  public final TextView tvDescription4;

  /**
   * Private; bind is the only caller and reaches it only after all sixteen lookups returned
   * non-null views.
   */
  private FragmentOnboardingSecondScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline descriptionBottomHorizontalGuideline,
      @NonNull Guideline descriptionTopHorizontalGuideline, @NonNull ImageButton ibPlay,
      @NonNull ImageView ivLive, @NonNull ImageView ivMiniLogo,
      @NonNull Guideline liveBottomHorizontalGuideline,
      @NonNull Guideline liveTopHorizontalGuideline, @NonNull LinearLayout llDescription,
      @NonNull Guideline logoBottomHorizontalGuideline,
      @NonNull Guideline logoTopHorizontalGuideline,
      @NonNull Guideline playBottomHorizontalGuideline,
      @NonNull Guideline playTopHorizontalGuideline, @NonNull TextView tvDescription1,
      @NonNull TextView tvDescription2, @NonNull TextView tvDescription3,
      @NonNull TextView tvDescription4) {
    this.rootView = rootView;
    this.descriptionBottomHorizontalGuideline = descriptionBottomHorizontalGuideline;
    this.descriptionTopHorizontalGuideline = descriptionTopHorizontalGuideline;
    this.ibPlay = ibPlay;
    this.ivLive = ivLive;
    this.ivMiniLogo = ivMiniLogo;
    this.liveBottomHorizontalGuideline = liveBottomHorizontalGuideline;
    this.liveTopHorizontalGuideline = liveTopHorizontalGuideline;
    this.llDescription = llDescription;
    this.logoBottomHorizontalGuideline = logoBottomHorizontalGuideline;
    this.logoTopHorizontalGuideline = logoTopHorizontalGuideline;
    this.playBottomHorizontalGuideline = playBottomHorizontalGuideline;
    this.playTopHorizontalGuideline = playTopHorizontalGuideline;
    this.tvDescription1 = tvDescription1;
    this.tvDescription2 = tvDescription2;
    this.tvDescription3 = tvDescription3;
    this.tvDescription4 = tvDescription4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingSecondScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving the caller to add the root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingSecondScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, even when attachToParent is true; the flag is honoured by the
    // addView below, so root is always this layout's top view and bind receives it rather than
    // parent.
    View root = inflater.inflate(R.layout.fragment_onboarding_second_screen, parent, false);
    if (attachToParent) {
      // parent is nullable in the signature but must be non-null on this path, otherwise addView
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView is only cast in the return statement, after every lookup, so a root that is not a
   * ConstraintLayout yet contains all sixteen ids throws ClassCastException there, while a missing
   * id is reported first.
   */
  @NonNull
  public static FragmentOnboardingSecondScreenBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id searched;
    // success leaves through the return, so the statements after the block run only on failure.
    // Example: with ibPlay absent, the two description guidelines are found, id is R.id.ibPlay,
    // and the message ends with that resource's name.
    missingId: {
      // Lookups run in this order, so when several views are absent only the first in this
      // sequence is reported.
      id = R.id.descriptionBottomHorizontalGuideline;
      Guideline descriptionBottomHorizontalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (descriptionBottomHorizontalGuideline == null) {
        break missingId;
      }

      id = R.id.descriptionTopHorizontalGuideline;
      Guideline descriptionTopHorizontalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTopHorizontalGuideline == null) {
        break missingId;
      }

      id = R.id.ibPlay;
      ImageButton ibPlay = ViewBindings.findChildViewById(rootView, id);
      if (ibPlay == null) {
        break missingId;
      }

      id = R.id.ivLive;
      ImageView ivLive = ViewBindings.findChildViewById(rootView, id);
      if (ivLive == null) {
        break missingId;
      }

      id = R.id.ivMiniLogo;
      ImageView ivMiniLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivMiniLogo == null) {
        break missingId;
      }

      id = R.id.liveBottomHorizontalGuideline;
      Guideline liveBottomHorizontalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (liveBottomHorizontalGuideline == null) {
        break missingId;
      }

      id = R.id.liveTopHorizontalGuideline;
      Guideline liveTopHorizontalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (liveTopHorizontalGuideline == null) {
        break missingId;
      }

      id = R.id.llDescription;
      LinearLayout llDescription = ViewBindings.findChildViewById(rootView, id);
      if (llDescription == null) {
        break missingId;
      }

      id = R.id.logoBottomHorizontalGuideline;
      Guideline logoBottomHorizontalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (logoBottomHorizontalGuideline == null) {
        break missingId;
      }

      id = R.id.logoTopHorizontalGuideline;
      Guideline logoTopHorizontalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (logoTopHorizontalGuideline == null) {
        break missingId;
      }

      id = R.id.playBottomHorizontalGuideline;
      Guideline playBottomHorizontalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (playBottomHorizontalGuideline == null) {
        break missingId;
      }

      id = R.id.playTopHorizontalGuideline;
      Guideline playTopHorizontalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (playTopHorizontalGuideline == null) {
        break missingId;
      }

      // The layout ids use tvDescription_1 to tvDescription_4; the fields drop the underscore.
      id = R.id.tvDescription_1;
      TextView tvDescription1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription1 == null) {
        break missingId;
      }

      id = R.id.tvDescription_2;
      TextView tvDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription2 == null) {
        break missingId;
      }

      id = R.id.tvDescription_3;
      TextView tvDescription3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription3 == null) {
        break missingId;
      }

      id = R.id.tvDescription_4;
      TextView tvDescription4 = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription4 == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list; many arguments share the
      // Guideline type, so a swapped pair still compiles.
      return new FragmentOnboardingSecondScreenBinding((ConstraintLayout) rootView,
          descriptionBottomHorizontalGuideline, descriptionTopHorizontalGuideline, ibPlay, ivLive,
          ivMiniLogo, liveBottomHorizontalGuideline, liveTopHorizontalGuideline, llDescription,
          logoBottomHorizontalGuideline, logoTopHorizontalGuideline, playBottomHorizontalGuideline,
          playTopHorizontalGuideline, tvDescription1, tvDescription2, tvDescription3,
          tvDescription4);
    }
    // Resolves the numeric id to its resource name so the message is readable; only this id is
    // reported even if later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown at bind time so a layout that lacks a view fails immediately instead of at a later
    // field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
