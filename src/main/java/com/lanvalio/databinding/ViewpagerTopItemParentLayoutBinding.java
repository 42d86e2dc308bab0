/*
 * Wraps the viewpager_top_item_parent_layout layout: a LinearLayout root containing a ViewPager2
 * and an indicator view. bind requires both children and returns the binding through the private
 * constructor. The inflate overloads supply bind with a fresh tree.
 */
package com.lanvalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lanvalio.R;
import com.lanvalio.ui.components.themes.ThemedIndicatorView;

public final class ViewpagerTopItemParentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ThemedIndicatorView llIndicators;

  /**
   * Same object as rootView, exposed under the root's id name.
   */
  @NonNull
  public final LinearLayout viewpagerTopItemParentLayout;

  @NonNull
  public final ViewPager2 vpTopItem;

  private ViewpagerTopItemParentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ThemedIndicatorView llIndicators,
      @NonNull LinearLayout viewpagerTopItemParentLayout, @NonNull ViewPager2 vpTopItem) {
    this.rootView = rootView;
    this.llIndicators = llIndicators;
    this.viewpagerTopItemParentLayout = viewpagerTopItemParentLayout;
    this.vpTopItem = vpTopItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewpagerTopItemParentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewpagerTopItemParentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only lends layout parameters. When attachToParent is
    // true the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.viewpager_top_item_parent_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewpagerTopItemParentLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // llIndicators is checked before vpTopItem, so if both are absent the message names
    // llIndicators.
    missingId: {
      id = R.id.llIndicators;
      ThemedIndicatorView llIndicators = ViewBindings.findChildViewById(rootView, id);
      if (llIndicators == null) {
        break missingId;
      }

      // This cast sits between the two lookups. Once llIndicators is found, a root that is not a
      // LinearLayout throws ClassCastException here, even if vpTopItem is also missing.
      LinearLayout viewpagerTopItemParentLayout = (LinearLayout) rootView;

      id = R.id.vpTopItem;
      ViewPager2 vpTopItem = ViewBindings.findChildViewById(rootView, id);
      if (vpTopItem == null) {
        break missingId;
      }

      return new ViewpagerTopItemParentLayoutBinding((LinearLayout) rootView, llIndicators,
          viewpagerTopItemParentLayout, vpTopItem);
    }
    // Reached only through a break; it resolves the failed lookup's id to its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
