/*
 * Binds the item_country_region layout, a slider-style item with a ConstraintLayout root. bind
 * checks five child ids in turn, takes clSliderItem from the root itself, and builds an immutable
 * instance only when every child exists. The inflate overloads only inflate the layout, optionally
 * attach it, and delegate to bind.
 */
package com.lanvalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.R;
import com.lanvalio.ui.components.UpsideDownTriangularShapeComponent;
import com.lanvalio.ui.components.themes.ThemedImageView;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public final class ItemCountryRegionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardItem;

  /**
   * The root view itself, not a child: bind casts rootView and does no id search for it.
   */
  @NonNull
  public final ConstraintLayout clSliderItem;

  @NonNull
  public final ThemedImageView ivCheckLanguage;

  @NonNull
  public final RoundRectView roundRectView;

  @NonNull
  public final UpsideDownTriangularShapeComponent traingle;

  @NonNull
  public final Guideline triangleGuideline;

  @NonNull
  public final TextView tvLanguageName;

  private ItemCountryRegionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardItem, @NonNull ConstraintLayout clSliderItem,
      @NonNull ThemedImageView ivCheckLanguage, @NonNull RoundRectView roundRectView,
      @NonNull UpsideDownTriangularShapeComponent traingle, @NonNull Guideline triangleGuideline,
      @NonNull TextView tvLanguageName) {
    this.rootView = rootView;
    this.cardItem = cardItem;
    this.clSliderItem = clSliderItem;
    this.ivCheckLanguage = ivCheckLanguage;
    this.roundRectView = roundRectView;
    this.traingle = traingle;
    this.triangleGuideline = triangleGuideline;
    this.tvLanguageName = tvLanguageName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCountryRegionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountryRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the item root; attaching, when asked for,
    // happens in the next step.
    View root = inflater.inflate(R.layout.item_country_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountryRegionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // This id is checked first, so a layout lacking several ids always reports card_item before
      // any of the others.
      id = R.id.card_item;
      CardView cardItem = ViewBindings.findChildViewById(rootView, id);
      if (cardItem == null) {
        break missingId;
      }

      // Needs no null check because rootView is @NonNull; a root of another class throws
      // ClassCastException here, not the missing-view error.
      ConstraintLayout clSliderItem = (ConstraintLayout) rootView;

      id = R.id.ivCheckLanguage;
      ThemedImageView ivCheckLanguage = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckLanguage == null) {
        break missingId;
      }

      id = R.id.roundRectView;
      RoundRectView roundRectView = ViewBindings.findChildViewById(rootView, id);
      if (roundRectView == null) {
        break missingId;
      }

      id = R.id.traingle;
      UpsideDownTriangularShapeComponent traingle = ViewBindings.findChildViewById(rootView, id);
      if (traingle == null) {
        break missingId;
      }

      id = R.id.triangleGuideline;
      Guideline triangleGuideline = ViewBindings.findChildViewById(rootView, id);
      if (triangleGuideline == null) {
        break missingId;
      }

      id = R.id.tvLanguageName;
      TextView tvLanguageName = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageName == null) {
        break missingId;
      }

      // The same cast root is passed twice, as rootView and as clSliderItem, so getRoot and
      // clSliderItem return one object.
      return new ItemCountryRegionBinding((ConstraintLayout) rootView, cardItem, clSliderItem,
          ivCheckLanguage, roundRectView, traingle, triangleGuideline, tvLanguageName);
    }
    // Uses the last id assigned before the break; for example a missing tvLanguageName gives a
    // message ending in ":id/tvLanguageName".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
