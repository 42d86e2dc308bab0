/*
 * Binds the views of the theme_selection_fragment layout to typed final fields. Inflation goes
 * through bind, which finds eight required children by id and takes the root itself as
 * themeSelectionFragment. It calls the private constructor once every lookup has succeeded. If any
 * child is missing, no binding is created and a NullPointerException names the first missing id in
 * field order.
 */
package com.lanvalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.R;
import com.lanvalio.ui.components.themes.ThemedButton;
import com.lanvalio.ui.components.themes.ThemedImageButton;
import com.lanvalio.ui.customlibsviews.discretescrollview.DiscreteScrollView;
import com.zhpan.indicator.IndicatorView;

public final class ThemeSelectionFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ThemedButton btSelect;

  @NonNull
  public final ThemedImageButton ibList;

  @NonNull
  public final ThemedImageButton ibSlides;

  @NonNull
  public final IndicatorView indicatorView;

  @NonNull
  public final LinearLayout llPresentation;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Refers to the same ConstraintLayout as rootView, exposed as a public field while rootView is
   * reached through getRoot.
   */
  @NonNull
  public final ConstraintLayout themeSelectionFragment;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final DiscreteScrollView vpThemes;

  private ThemeSelectionFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ThemedButton btSelect, @NonNull ThemedImageButton ibList,
      @NonNull ThemedImageButton ibSlides, @NonNull IndicatorView indicatorView,
      @NonNull LinearLayout llPresentation, @NonNull RecyclerView rvList,
      @NonNull ConstraintLayout themeSelectionFragment, @NonNull TextView tvHeader,
      @NonNull DiscreteScrollView vpThemes) {
    this.rootView = rootView;
    this.btSelect = btSelect;
    this.ibList = ibList;
    this.ibSlides = ibSlides;
    this.indicatorView = indicatorView;
    this.llPresentation = llPresentation;
    this.rvList = rvList;
    this.themeSelectionFragment = themeSelectionFragment;
    this.tvHeader = tvHeader;
    this.vpThemes = vpThemes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemeSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent drops the layout_ attributes on the root element. Prefer the parent
    // overload when the view is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThemeSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root. When attachToParent is true,
    // the addView below does the attaching instead.
    View root = inflater.inflate(R.layout.theme_selection_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemeSelectionFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Ids are checked in field order and the first null breaks out. Later views are not checked,
    // so only one missing id is ever reported.
    missingId: {
      id = R.id.btSelect;
      ThemedButton btSelect = ViewBindings.findChildViewById(rootView, id);
      if (btSelect == null) {
        break missingId;
      }

      id = R.id.ibList;
      ThemedImageButton ibList = ViewBindings.findChildViewById(rootView, id);
      if (ibList == null) {
        break missingId;
      }

      id = R.id.ibSlides;
      ThemedImageButton ibSlides = ViewBindings.findChildViewById(rootView, id);
      if (ibSlides == null) {
        break missingId;
      }

      id = R.id.indicatorView;
      IndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.llPresentation;
      LinearLayout llPresentation = ViewBindings.findChildViewById(rootView, id);
      if (llPresentation == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // Taken straight from rootView, since findChildViewById never returns the root it searches
      // from. Throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout themeSelectionFragment = (ConstraintLayout) rootView;

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.vpThemes;
      // The generic result is assigned without a check, so a view of another class under this id
      // raises ClassCastException here instead of taking the missing-view path.
      DiscreteScrollView vpThemes = ViewBindings.findChildViewById(rootView, id);
      if (vpThemes == null) {
        break missingId;
      }

      return new ThemeSelectionFragmentBinding((ConstraintLayout) rootView, btSelect, ibList,
          ibSlides, indicatorView, llPresentation, rvList, themeSelectionFragment, tvHeader,
          vpThemes);
    }
    // id still holds the failed lookup. Example: if only rvList is absent, the message ends with
    // rvList's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
