/*
 * Holds typed references to the views of the fourth onboarding screen layout, so callers reach
 * them as fields instead of searching by id. An instance comes either from inflate, which inflates
 * R.layout.fragment_onboarding_fourth_screen and hands the result to bind, or from bind on a view
 * that is already inflated. bind looks up each required child by id in a fixed order and stops at
 * the first one that is absent, throwing a NullPointerException that names it. Otherwise it passes
 * all found views to the private constructor, which stores them in final fields, and getRoot
 * returns the ConstraintLayout at the top of the layout.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.R;
import com.lanvalio.ui.customlibsviews.discretescrollview.DiscreteScrollView;

/**
 * Every field is final and set once by the constructor, so an instance describes exactly one
 * inflated view tree; binding a different tree needs a new bind call.
 */
public final class FragmentOnboardingFourthScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline carouselBottomHorizontalGuideline;

  @NonNull
  public final Guideline carouselTopHorizontalGuideline;

  @NonNull
  public final Guideline descriptionBottomHorizontalGuideline;

  @NonNull
  public final Guideline descriptionTopHorizontalGuideline;

  /**
   * Not looked up by id: bind casts the root view itself, so this field and getRoot return the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout fragmentOnboardingFourthScreen;

  @NonNull
  public final ImageView ivMiniLogo;

  @NonNull
  public final LinearLayout llDescription;

  @NonNull
  public final Guideline logoBottomHorizontalGuideline;

  @NonNull
  public final Guideline logoTopHorizontalGuideline;

  @NonNull
  public final TextView tvDescription1;

  @NonNull
  public final TextView tvDescription2;

  @NonNull
  public final TextView tvDescription3;

  @NonNull
  public final TextView tvDescription4;

  @NonNull
  public final DiscreteScrollView vpItems;

  /**
   * Private, so instances only come from bind, which has checked every argument for null before
   * calling it.
   */
  private FragmentOnboardingFourthScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline carouselBottomHorizontalGuideline,
      @NonNull Guideline carouselTopHorizontalGuideline,
      @NonNull Guideline descriptionBottomHorizontalGuideline,
      @NonNull Guideline descriptionTopHorizontalGuideline,
      @NonNull ConstraintLayout fragmentOnboardingFourthScreen, @NonNull ImageView ivMiniLogo,
      @NonNull LinearLayout llDescription, @NonNull Guideline logoBottomHorizontalGuideline,
      @NonNull Guideline logoTopHorizontalGuideline, @NonNull TextView tvDescription1,
      @NonNull TextView tvDescription2, @NonNull TextView tvDescription3,
      @NonNull TextView tvDescription4, @NonNull DiscreteScrollView vpItems) {
    this.rootView = rootView;
    this.carouselBottomHorizontalGuideline = carouselBottomHorizontalGuideline;
    this.carouselTopHorizontalGuideline = carouselTopHorizontalGuideline;
    this.descriptionBottomHorizontalGuideline = descriptionBottomHorizontalGuideline;
    this.descriptionTopHorizontalGuideline = descriptionTopHorizontalGuideline;
    this.fragmentOnboardingFourthScreen = fragmentOnboardingFourthScreen;
    this.ivMiniLogo = ivMiniLogo;
    this.llDescription = llDescription;
    this.logoBottomHorizontalGuideline = logoBottomHorizontalGuideline;
    this.logoTopHorizontalGuideline = logoTopHorizontalGuideline;
    this.tvDescription1 = tvDescription1;
    this.tvDescription2 = tvDescription2;
    this.tvDescription3 = tvDescription3;
    this.tvDescription4 = tvDescription4;
    this.vpItems = vpItems;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingFourthScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from any container during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingFourthScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here and the view is added afterwards instead, so root is the
    // layout's own top view and not parent, while parent can still supply layout params.
    View root = inflater.inflate(R.layout.fragment_onboarding_fourth_screen, parent, false);
    // When attachToParent is true, parent must be non-null despite its annotation, or addView
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's ConstraintLayout: the cast below runs after the four guideline
   * lookups succeed, so a root of another type throws ClassCastException there.
   */
  @NonNull
  public static FragmentOnboardingFourthScreenBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The block only ends normally through the return; reaching the code after it means a break,
    // with id naming the failed lookup. Example: if ivMiniLogo is absent, the four guideline
    // lookups pass, id becomes R.id.ivMiniLogo, and the exception names that resource.
    missingId: {
      // id is assigned before each lookup so it always matches the view being searched when a
      // break happens.
      id = R.id.carouselBottomHorizontalGuideline;
      Guideline carouselBottomHorizontalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (carouselBottomHorizontalGuideline == null) {
        break missingId;
      }

      id = R.id.carouselTopHorizontalGuideline;
      Guideline carouselTopHorizontalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (carouselTopHorizontalGuideline == null) {
        break missingId;
      }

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

      ConstraintLayout fragmentOnboardingFourthScreen = (ConstraintLayout) rootView;

      id = R.id.ivMiniLogo;
      ImageView ivMiniLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivMiniLogo == null) {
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

      // The resource id carries an underscore, tvDescription_1, while the field name drops it.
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

      id = R.id.vpItems;
      DiscreteScrollView vpItems = ViewBindings.findChildViewById(rootView, id);
      if (vpItems == null) {
        break missingId;
      }

      // The root is cast again here and passed twice, so rootView and
      // fragmentOnboardingFourthScreen hold the same object.
      return new FragmentOnboardingFourthScreenBinding((ConstraintLayout) rootView,
          carouselBottomHorizontalGuideline, carouselTopHorizontalGuideline,
          descriptionBottomHorizontalGuideline, descriptionTopHorizontalGuideline,
          fragmentOnboardingFourthScreen, ivMiniLogo, llDescription, logoBottomHorizontalGuideline,
          logoTopHorizontalGuideline, tvDescription1, tvDescription2, tvDescription3,
          tvDescription4, vpItems);
    }
    // getResourceName turns the int id into its readable package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
