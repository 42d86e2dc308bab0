/*
 * Gives typed access to the four views of the first onboarding slide once its layout has been
 * inflated. Both inflate overloads create the view tree and hand it to bind. bind checks the
 * background, header, logo and welcome views in that order, then either returns a binding holding
 * all of them or throws for the first one absent. A caller that already has the root view can call
 * bind directly.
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
 * Holds the views of fragment_onboarding_first_screen: the first onboarding slide: background,
 * logo, welcome text and header image.
 */
public final class FragmentOnboardingFirstScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvWelcome;

  private FragmentOnboardingFirstScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBackground, @NonNull ImageView ivHeader, @NonNull ImageView ivLogo,
      @NonNull TextView tvWelcome) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.ivHeader = ivHeader;
    this.ivLogo = ivLogo;
    this.tvWelcome = tvWelcome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingFirstScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingFirstScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view the slide's own root. When attachToParent is set, the
    // root is added to parent by hand instead, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_onboarding_first_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingFirstScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so that a missing view is reported by name.
    int id;
    // Example: if ivHeader and tvWelcome are both absent, the search stops at ivHeader, so only
    // that id reaches the message below.
    missingId: {
      id = R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ivHeader;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tvWelcome;
      TextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      return new FragmentOnboardingFirstScreenBinding((ConstraintLayout) rootView, ivBackground,
          ivHeader, ivLogo, tvWelcome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
