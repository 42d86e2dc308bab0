/*
 * Binds the fragment_landing layout, whose ConstraintLayout root holds buttons, nested
 * ConstraintLayouts, images, two Guidelines, a ProgressBar, text views and a WebView, to public
 * fields. inflate builds the tree and passes its root to bind. bind searches for sixteen children
 * by ID in a fixed order and takes the root itself by a cast. Only then does it call the private
 * constructor, so a finished binding never has a null field. A missing view ends binding with a
 * NullPointerException naming its ID.
 */
package com.lanvalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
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
import com.veeyaar.supergradienttextview.GradientTextView;

public final class FragmentLandingBinding implements ViewBinding {
  /**
   * The same instance as fragmentLanding; getRoot returns this reference.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btLogin;

  @NonNull
  public final Button btNotNow;

  @NonNull
  public final ConstraintLayout clDigicelLogin;

  @NonNull
  public final ConstraintLayout clLogin;

  @NonNull
  public final ConstraintLayout fragmentLanding;

  /**
   * Declared as AppCompatImageView, so the view with this ID must be that class or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView ibClosePage;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivFooter;

  @NonNull
  public final ImageView ivMiniLogo;

  @NonNull
  public final ImageView ivRegion;

  /**
   * Guidelines are looked up like any other view, so removing one from the layout makes bind throw
   * even though a Guideline draws nothing.
   */
  @NonNull
  public final Guideline middleHorizontalGuideline;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Guideline topHorizontalGuideline;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final GradientTextView tvSignup;

  @NonNull
  public final WebView wvLogin;

  /**
   * The constructor is private, so every instance comes from bind after all sixteen lookups and
   * the root cast have succeeded. It stores the references unchecked.
   */
  private FragmentLandingBinding(@NonNull ConstraintLayout rootView, @NonNull Button btLogin,
      @NonNull Button btNotNow, @NonNull ConstraintLayout clDigicelLogin,
      @NonNull ConstraintLayout clLogin, @NonNull ConstraintLayout fragmentLanding,
      @NonNull AppCompatImageView ibClosePage, @NonNull ImageView ivBackground,
      @NonNull ImageView ivFooter, @NonNull ImageView ivMiniLogo, @NonNull ImageView ivRegion,
      @NonNull Guideline middleHorizontalGuideline, @NonNull ProgressBar progressBar,
      @NonNull Guideline topHorizontalGuideline, @NonNull TextView tvDescription,
      @NonNull TextView tvHeader, @NonNull GradientTextView tvSignup, @NonNull WebView wvLogin) {
    this.rootView = rootView;
    this.btLogin = btLogin;
    this.btNotNow = btNotNow;
    this.clDigicelLogin = clDigicelLogin;
    this.clLogin = clLogin;
    this.fragmentLanding = fragmentLanding;
    this.ibClosePage = ibClosePage;
    this.ivBackground = ivBackground;
    this.ivFooter = ivFooter;
    this.ivMiniLogo = ivMiniLogo;
    this.ivRegion = ivRegion;
    this.middleHorizontalGuideline = middleHorizontalGuideline;
    this.progressBar = progressBar;
    this.topHorizontalGuideline = topHorizontalGuideline;
    this.tvDescription = tvDescription;
    this.tvHeader = tvHeader;
    this.tvSignup = tvSignup;
    this.wvLogin = wvLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no container layout params and stays unattached.
   */
  @NonNull
  public static FragmentLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive the root's layout params while still
    // returning the root itself, which bind needs. addView below does the attaching and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Preconditions: rootView must be a ConstraintLayout containing every listed ID. Failing a
   * lookup throws NullPointerException, and a wrong root type throws ClassCastException at the
   * cast.
   */
  @NonNull
  public static FragmentLandingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and each failure breaks to the throw at the end, so only the
    // first missing view is reported.
    missingId: {
      id = R.id.btLogin;
      Button btLogin = ViewBindings.findChildViewById(rootView, id);
      if (btLogin == null) {
        break missingId;
      }

      id = R.id.btNotNow;
      Button btNotNow = ViewBindings.findChildViewById(rootView, id);
      if (btNotNow == null) {
        break missingId;
      }

      id = R.id.clDigicelLogin;
      ConstraintLayout clDigicelLogin = ViewBindings.findChildViewById(rootView, id);
      if (clDigicelLogin == null) {
        break missingId;
      }

      id = R.id.clLogin;
      ConstraintLayout clLogin = ViewBindings.findChildViewById(rootView, id);
      if (clLogin == null) {
        break missingId;
      }

      // The cast sits between lookups. A root that is not a ConstraintLayout fails here with
      // ClassCastException, but only after the four lookups before it have succeeded.
      ConstraintLayout fragmentLanding = (ConstraintLayout) rootView;

      id = R.id.ibClosePage;
      AppCompatImageView ibClosePage = ViewBindings.findChildViewById(rootView, id);
      if (ibClosePage == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ivFooter;
      ImageView ivFooter = ViewBindings.findChildViewById(rootView, id);
      if (ivFooter == null) {
        break missingId;
      }

      id = R.id.ivMiniLogo;
      ImageView ivMiniLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivMiniLogo == null) {
        break missingId;
      }

      id = R.id.ivRegion;
      ImageView ivRegion = ViewBindings.findChildViewById(rootView, id);
      if (ivRegion == null) {
        break missingId;
      }

      id = R.id.middleHorizontalGuideline;
      Guideline middleHorizontalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (middleHorizontalGuideline == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.topHorizontalGuideline;
      Guideline topHorizontalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topHorizontalGuideline == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvSignup;
      // The view with this ID must be a GradientTextView from the imported library, or the typed
      // assignment throws ClassCastException.
      GradientTextView tvSignup = ViewBindings.findChildViewById(rootView, id);
      if (tvSignup == null) {
        break missingId;
      }

      id = R.id.wvLogin;
      WebView wvLogin = ViewBindings.findChildViewById(rootView, id);
      if (wvLogin == null) {
        break missingId;
      }

      return new FragmentLandingBinding((ConstraintLayout) rootView, btLogin, btNotNow,
          clDigicelLogin, clLogin, fragmentLanding, ibClosePage, ivBackground, ivFooter, ivMiniLogo,
          ivRegion, middleHorizontalGuideline, progressBar, topHorizontalGuideline, tvDescription,
          tvHeader, tvSignup, wvLogin);
    }
    // If, say, wvLogin is absent, every earlier lookup has succeeded and id holds R.id.wvLogin, so
    // the message ends in id/wvLogin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
