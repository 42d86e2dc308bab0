/*
 * Gives typed access to the views of one top pager page. inflate produces the view tree from
 * viewpager_top_item_child_layout and passes the root to bind. bind looks up the seven required
 * children by id in a fixed order and builds one holder with final fields. The first child not
 * found stops the lookups with a NullPointerException naming it. The root is not searched for but
 * cast, and is held twice, as rootView and as viewpagerTopItemChildLayout.
 */
package com.lanvalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.R;
import com.lanvalio.internal.FitYCropXImageView;
import com.lanvalio.ui.components.themes.ThemedButton;
import com.lanvalio.ui.components.themes.ThemedImageButton;

/**
 * Holds the views of viewpager_top_item_child_layout: one page of the dashboard top block: banner
 * and images, category, title, action and play buttons, and the add-to-favourites button.
 */
public final class ViewpagerTopItemChildLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ThemedButton is an app class, so the view under btAction must be that class. btAddToFavorites
   * below only needs to be a Button.
   */
  @NonNull
  public final ThemedButton btAction;

  @NonNull
  public final Button btAddToFavorites;

  @NonNull
  public final ThemedImageButton ibPlayThumbnail;

  @NonNull
  public final ImageView ivTop;

  /**
   * FitYCropXImageView is an app class. The layout entry under ivTopBanner must inflate to it, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FitYCropXImageView ivTopBanner;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvTitle;

  /**
   * Refers to the same object as rootView, since bind fills both from one cast.
   */
  @NonNull
  public final ConstraintLayout viewpagerTopItemChildLayout;

  private ViewpagerTopItemChildLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ThemedButton btAction, @NonNull Button btAddToFavorites,
      @NonNull ThemedImageButton ibPlayThumbnail, @NonNull ImageView ivTop,
      @NonNull FitYCropXImageView ivTopBanner, @NonNull TextView tvCategory,
      @NonNull TextView tvTitle, @NonNull ConstraintLayout viewpagerTopItemChildLayout) {
    this.rootView = rootView;
    this.btAction = btAction;
    this.btAddToFavorites = btAddToFavorites;
    this.ibPlayThumbnail = ibPlayThumbnail;
    this.ivTop = ivTop;
    this.ivTopBanner = ivTopBanner;
    this.tvCategory = tvCategory;
    this.tvTitle = tvTitle;
    this.viewpagerTopItemChildLayout = viewpagerTopItemChildLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewpagerTopItemChildLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the page's root gets no layout parameters from the XML until a
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewpagerTopItemChildLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout parameters here. Attaching happens once, below, and then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.viewpager_top_item_child_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewpagerTopItemChildLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so that a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.btAction;
      ThemedButton btAction = ViewBindings.findChildViewById(rootView, id);
      if (btAction == null) {
        break missingId;
      }

      id = R.id.btAddToFavorites;
      Button btAddToFavorites = ViewBindings.findChildViewById(rootView, id);
      if (btAddToFavorites == null) {
        break missingId;
      }

      id = R.id.ibPlayThumbnail;
      ThemedImageButton ibPlayThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ibPlayThumbnail == null) {
        break missingId;
      }

      id = R.id.ivTop;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ivTopBanner;
      FitYCropXImageView ivTopBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBanner == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Cast, not looked up, because findChildViewById searches only below the root and would
      // never find the root's own id. It comes after the last check, so a missing child throws
      // before this cast runs.
      ConstraintLayout viewpagerTopItemChildLayout = (ConstraintLayout) rootView;

      return new ViewpagerTopItemChildLayoutBinding((ConstraintLayout) rootView, btAction,
          btAddToFavorites, ibPlayThumbnail, ivTop, ivTopBanner, tvCategory, tvTitle,
          viewpagerTopItemChildLayout);
    }
    // For example, in a page whose layout lacks ivTop but has every other child, the first three
    // lookups succeed, the fourth breaks, and the message names ivTop's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
