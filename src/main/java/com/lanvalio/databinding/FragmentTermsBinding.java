/*
 * Binds the terms screen layout and gives typed references to an AppBarLayout, a Toolbar, a logo
 * ImageView, a ThemedView separator, a ProgressBar, an accept TextView and a WebView. inflate
 * creates the view tree and passes the root to bind. bind casts the root, then resolves seven
 * children by id in a fixed order. It returns a binding only when every one is found; otherwise it
 * throws with the name of the first missing id.
 */
package com.lanvalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.lanvalio.R;
import com.lanvalio.ui.components.themes.ThemedView;

public final class FragmentTermsBinding implements ViewBinding {
  /**
   * Returned by getRoot; fragmentTerms refers to the same view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout fragmentTerms;

  @NonNull
  public final ImageView ibLogo;

  @NonNull
  public final ThemedView separator;

  @NonNull
  public final AppBarLayout termsAppBar;

  @NonNull
  public final ProgressBar termsProgressBar;

  @NonNull
  public final Toolbar termsToolbar;

  @NonNull
  public final TextView tvAcceptTerms;

  @NonNull
  public final WebView wvTermsAndConditions;

  /**
   * Private, so instances come only from bind, which has checked every argument against null.
   */
  private FragmentTermsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fragmentTerms, @NonNull ImageView ibLogo,
      @NonNull ThemedView separator, @NonNull AppBarLayout termsAppBar,
      @NonNull ProgressBar termsProgressBar, @NonNull Toolbar termsToolbar,
      @NonNull TextView tvAcceptTerms, @NonNull WebView wvTermsAndConditions) {
    this.rootView = rootView;
    this.fragmentTerms = fragmentTerms;
    this.ibLogo = ibLogo;
    this.separator = separator;
    this.termsAppBar = termsAppBar;
    this.termsProgressBar = termsProgressBar;
    this.termsToolbar = termsToolbar;
    this.tvAcceptTerms = tvAcceptTerms;
    this.wvTermsAndConditions = wvTermsAndConditions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTermsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the check below, while a given parent still supplies
    // layout params for the root.
    View root = inflater.inflate(R.layout.fragment_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTermsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id below.
    int id;
    missingId: {
      // The root is cast rather than looked up: it is itself the fragmentTerms view. This happens
      // before any lookup, so a wrong root type fails first, with ClassCastException.
      ConstraintLayout fragmentTerms = (ConstraintLayout) rootView;

      // Each lookup sets id first. If ibLogo and separator are found but termsAppBar is not, id
      // stays R.id.termsAppBar and that name is reported.
      id = R.id.ibLogo;
      ImageView ibLogo = ViewBindings.findChildViewById(rootView, id);
      if (ibLogo == null) {
        break missingId;
      }

      id = R.id.separator;
      ThemedView separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.termsAppBar;
      AppBarLayout termsAppBar = ViewBindings.findChildViewById(rootView, id);
      if (termsAppBar == null) {
        break missingId;
      }

      id = R.id.termsProgressBar;
      ProgressBar termsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (termsProgressBar == null) {
        break missingId;
      }

      id = R.id.termsToolbar;
      Toolbar termsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (termsToolbar == null) {
        break missingId;
      }

      id = R.id.tvAcceptTerms;
      TextView tvAcceptTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvAcceptTerms == null) {
        break missingId;
      }

      id = R.id.wvTermsAndConditions;
      WebView wvTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (wvTermsAndConditions == null) {
        break missingId;
      }

      return new FragmentTermsBinding((ConstraintLayout) rootView, fragmentTerms, ibLogo, separator,
          termsAppBar, termsProgressBar, termsToolbar, tvAcceptTerms, wvTermsAndConditions);
    }
    // getResourceName maps the int id to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
