/*
 * Gives typed access to the views of the onboarding_fragment layout. Its root is a FrameLayout,
 * and the fields cover guidelines, progress-bar indicators in their frames, a background image, a
 * tab container, a skip label and an AutoScrollViewPager. The inflate methods create the view tree
 * and pass its root to bind. bind looks up eleven children by id in a fixed order and casts the
 * root once. It builds the binding only if every lookup succeeds. The first missing child ends
 * bind with a NullPointerException naming its id, so a returned binding has no null field.
 */
package com.lanvalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.R;
import com.lanvalio.internal.auto_scroll_pager.AutoScrollViewPager;

public final class OnboardingFragmentBinding implements ViewBinding {
  /**
   * Same object as onboardingFragment; both come from casting the one root view in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Guideline bottomHorizontalGuideline;

  @NonNull
  public final ConstraintLayout dotsIndicator;

  @NonNull
  public final FrameLayout flIndicatorFirst;

  @NonNull
  public final FrameLayout flIndicatorSecond;

  @NonNull
  public final ProgressBar indicator0;

  @NonNull
  public final ProgressBar indicator1;

  @NonNull
  public final Guideline indicatorTopHorizontalGuideline;

  @NonNull
  public final AppCompatImageView ivBackground;

  /**
   * The root FrameLayout itself, not a child found by id.
   */
  @NonNull
  public final FrameLayout onboardingFragment;

  @NonNull
  public final FrameLayout tabContainer;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final AutoScrollViewPager vpSlider;

  /**
   * Takes the root plus twelve views, in the order bind passes them. It is private, so only bind,
   * after all its null checks, creates instances.
   */
  private OnboardingFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull Guideline bottomHorizontalGuideline, @NonNull ConstraintLayout dotsIndicator,
      @NonNull FrameLayout flIndicatorFirst, @NonNull FrameLayout flIndicatorSecond,
      @NonNull ProgressBar indicator0, @NonNull ProgressBar indicator1,
      @NonNull Guideline indicatorTopHorizontalGuideline, @NonNull AppCompatImageView ivBackground,
      @NonNull FrameLayout onboardingFragment, @NonNull FrameLayout tabContainer,
      @NonNull TextView tvSkip, @NonNull AutoScrollViewPager vpSlider) {
    this.rootView = rootView;
    this.bottomHorizontalGuideline = bottomHorizontalGuideline;
    this.dotsIndicator = dotsIndicator;
    this.flIndicatorFirst = flIndicatorFirst;
    this.flIndicatorSecond = flIndicatorSecond;
    this.indicator0 = indicator0;
    this.indicator1 = indicator1;
    this.indicatorTopHorizontalGuideline = indicatorTopHorizontalGuideline;
    this.ivBackground = ivBackground;
    this.onboardingFragment = onboardingFragment;
    this.tabContainer = tabContainer;
    this.tvSkip = tvSkip;
    this.vpSlider = vpSlider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent: the root gets no parent-derived layout params and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build suitable layout params while false keeps it from
    // attaching. Attaching is done explicitly below, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.onboarding_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingFragmentBinding bind(@NonNull View rootView) {
    // Always holds the id of the latest lookup, so after a break it identifies the child that was
    // not found.
    int id;
    missingId: {
      // The lookups run in this fixed order, and the first one that fails decides which id the
      // exception reports, even if later children are also absent.
      id = R.id.bottomHorizontalGuideline;
      Guideline bottomHorizontalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomHorizontalGuideline == null) {
        break missingId;
      }

      id = R.id.dotsIndicator;
      ConstraintLayout dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.flIndicatorFirst;
      FrameLayout flIndicatorFirst = ViewBindings.findChildViewById(rootView, id);
      if (flIndicatorFirst == null) {
        break missingId;
      }

      id = R.id.flIndicatorSecond;
      FrameLayout flIndicatorSecond = ViewBindings.findChildViewById(rootView, id);
      if (flIndicatorSecond == null) {
        break missingId;
      }

      id = R.id.indicator0;
      ProgressBar indicator0 = ViewBindings.findChildViewById(rootView, id);
      if (indicator0 == null) {
        break missingId;
      }

      id = R.id.indicator1;
      ProgressBar indicator1 = ViewBindings.findChildViewById(rootView, id);
      if (indicator1 == null) {
        break missingId;
      }

      id = R.id.indicatorTopHorizontalGuideline;
      Guideline indicatorTopHorizontalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (indicatorTopHorizontalGuideline == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      AppCompatImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      // The root is cast rather than looked up. So a root that is not a FrameLayout throws
      // ClassCastException, but only after the first eight children have been found.
      FrameLayout onboardingFragment = (FrameLayout) rootView;

      id = R.id.tabContainer;
      FrameLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.vpSlider;
      AutoScrollViewPager vpSlider = ViewBindings.findChildViewById(rootView, id);
      if (vpSlider == null) {
        break missingId;
      }

      // The root is passed twice, once for the private rootView and once as the public
      // onboardingFragment field.
      return new OnboardingFragmentBinding((FrameLayout) rootView, bottomHorizontalGuideline,
          dotsIndicator, flIndicatorFirst, flIndicatorSecond, indicator0, indicator1,
          indicatorTopHorizontalGuideline, ivBackground, onboardingFragment, tabContainer,
          tvSkip, vpSlider);
    }
    // For example, if both tvSkip and vpSlider are missing, the tvSkip lookup breaks first, so id
    // holds R.id.tvSkip and only its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
