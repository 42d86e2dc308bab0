/*
 * Binds the item_theme_slider layout, a slider item with a ConstraintLayout root. bind checks six
 * child ids in order and takes clSliderItem from the root, then builds an immutable instance
 * holding all of them. A missing child becomes a NullPointerException naming its resource id. The
 * inflate overloads only inflate the layout, optionally attach it to a parent, and delegate to
 * bind.
 */
package com.lanvalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

import io.github.florent37.shapeofview.shapes.RoundRectView;

public final class ItemThemeSliderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardItem;

  @NonNull
  public final ConstraintLayout clSliderItem;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final Guideline logoGuideline;

  @NonNull
  public final RoundRectView roundRectView;

  @NonNull
  public final UpsideDownTriangularShapeComponent traingle;

  @NonNull
  public final Guideline triangleGuideline;

  @NonNull
  public final TextView tvTheme;

  private ItemThemeSliderBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardItem,
      @NonNull ConstraintLayout clSliderItem, @NonNull ImageView ivLogo,
      @NonNull Guideline logoGuideline, @NonNull RoundRectView roundRectView,
      @NonNull UpsideDownTriangularShapeComponent traingle, @NonNull Guideline triangleGuideline,
      @NonNull TextView tvTheme) {
    this.rootView = rootView;
    this.cardItem = cardItem;
    this.clSliderItem = clSliderItem;
    this.ivLogo = ivLogo;
    this.logoGuideline = logoGuideline;
    this.roundRectView = roundRectView;
    this.traingle = traingle;
    this.triangleGuideline = triangleGuideline;
    this.tvTheme = tvTheme;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThemeSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThemeSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params; attachToRoot false keeps the item
    // root as the return value for bind.
    View root = inflater.inflate(R.layout.item_theme_slider, parent, false);
    if (attachToParent) {
      // Attaching happens only after inflation succeeds; a null parent with a true flag throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThemeSliderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // Checked first, so when several ids are absent the error names card_item.
      id = R.id.card_item;
      CardView cardItem = ViewBindings.findChildViewById(rootView, id);
      if (cardItem == null) {
        break missingId;
      }

      // The root doubles as the slider item; it is cast, not searched for, so it cannot trigger
      // the missing-view error.
      ConstraintLayout clSliderItem = (ConstraintLayout) rootView;

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.logoGuideline;
      Guideline logoGuideline = ViewBindings.findChildViewById(rootView, id);
      if (logoGuideline == null) {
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

      // Two Guideline fields are looked up by different ids, so swapping these ids in the layout
      // would swap the fields without any error.
      id = R.id.triangleGuideline;
      Guideline triangleGuideline = ViewBindings.findChildViewById(rootView, id);
      if (triangleGuideline == null) {
        break missingId;
      }

      id = R.id.tvTheme;
      TextView tvTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvTheme == null) {
        break missingId;
      }

      // Runs only after all six lookups returned a view; the root is cast again for the private
      // rootView field.
      return new ItemThemeSliderBinding((ConstraintLayout) rootView, cardItem, clSliderItem, ivLogo,
          logoGuideline, roundRectView, traingle, triangleGuideline, tvTheme);
    }
    // For a missing tvTheme, id still holds R.id.tvTheme, so the message ends in ":id/tvTheme".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
