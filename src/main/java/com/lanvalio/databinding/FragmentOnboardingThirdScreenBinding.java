/*
 * Binds the third onboarding slide's layout to typed fields for its two landing images and three
 * description texts. inflate builds the view tree and forwards it to bind. bind alone decides
 * whether a binding exists: it looks up the five views one after another and gives up at the first
 * that is not found. Every field is final and assigned once in the private constructor.
 */
package com.lanvalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.R;

/**
 * Holds the views of fragment_onboarding_third_screen: the third onboarding slide: its two landing
 * images and three description texts.
 */
public final class FragmentOnboardingThirdScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLanding;

  @NonNull
  public final ImageView ivLandingFake;

  @NonNull
  public final TextView tvDesc1;

  @NonNull
  public final TextView tvDesc2;

  @NonNull
  public final TextView tvDesc3;

  private FragmentOnboardingThirdScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLanding, @NonNull ImageView ivLandingFake, @NonNull TextView tvDesc1,
      @NonNull TextView tvDesc2, @NonNull TextView tvDesc3) {
    this.rootView = rootView;
    this.ivLanding = ivLanding;
    this.ivLandingFake = ivLandingFake;
    this.tvDesc1 = tvDesc1;
    this.tvDesc2 = tvDesc2;
    this.tvDesc3 = tvDesc3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingThirdScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a root with no parent; the layout is neither attached nor given parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingThirdScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done afterwards by addView, so bind always receives the inflated layout root
    // rather than parent; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_onboarding_third_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingThirdScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so that a missing view is reported by name.
    int id;
    // findChildViewById searches the views below rootView, not rootView itself, so an id placed
    // only on the root would count as missing here.
    missingId: {
      id = R.id.ivLanding;
      ImageView ivLanding = ViewBindings.findChildViewById(rootView, id);
      if (ivLanding == null) {
        break missingId;
      }

      id = R.id.ivLandingFake;
      ImageView ivLandingFake = ViewBindings.findChildViewById(rootView, id);
      if (ivLandingFake == null) {
        break missingId;
      }

      id = R.id.tvDesc1;
      TextView tvDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc1 == null) {
        break missingId;
      }

      id = R.id.tvDesc2;
      TextView tvDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc2 == null) {
        break missingId;
      }

      id = R.id.tvDesc3;
      TextView tvDesc3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc3 == null) {
        break missingId;
      }

      return new FragmentOnboardingThirdScreenBinding((ConstraintLayout) rootView, ivLanding,
          ivLandingFake, tvDesc1, tvDesc2, tvDesc3);
    }
    // Turns the numeric id into its resource name so the error names the view, for example ending
    // in id/tvDesc2 when that text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
