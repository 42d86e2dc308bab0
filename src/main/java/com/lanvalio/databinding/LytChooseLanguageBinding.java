/*
 * Binds the views of the choose-language layout to public fields so callers can fill in the
 * language name and its check mark. The root ConstraintLayout is stored both as rootView and as
 * lytChooseLanguage. bind resolves the other six views by id, in field order, and throws
 * NullPointerException naming the first one it cannot find. inflate reaches bind only after it has
 * created and optionally attached the layout.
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

public final class LytChooseLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardItem;

  @NonNull
  public final ThemedImageView ivCheckLanguage;

  @NonNull
  public final ConstraintLayout lytChooseLanguage;

  @NonNull
  public final RoundRectView roundRectView;

  /**
   * The name follows the id R.id.traingle used in bind. Renaming this field alone leaves the
   * lookup unchanged.
   */
  @NonNull
  public final UpsideDownTriangularShapeComponent traingle;

  /**
   * A Guideline is a View, so it is found and null-checked like the visible children, and a layout
   * without it fails to bind.
   */
  @NonNull
  public final Guideline triangleGuideline;

  @NonNull
  public final TextView tvLanguageName;

  /**
   * Every argument is required. bind passes the cast root twice, once as rootView and once as
   * lytChooseLanguage.
   */
  private LytChooseLanguageBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardItem,
      @NonNull ThemedImageView ivCheckLanguage, @NonNull ConstraintLayout lytChooseLanguage,
      @NonNull RoundRectView roundRectView,
      @NonNull UpsideDownTriangularShapeComponent traingle, @NonNull Guideline triangleGuideline,
      @NonNull TextView tvLanguageName) {
    this.rootView = rootView;
    this.cardItem = cardItem;
    this.ivCheckLanguage = ivCheckLanguage;
    this.lytChooseLanguage = lytChooseLanguage;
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
  public static LytChooseLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LytChooseLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching it, so the returned root is the language item itself.
    // It is added to parent only below, which then must be non-null.
    View root = inflater.inflate(R.layout.lyt_choose_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LytChooseLanguageBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.card_item;
      CardView cardItem = ViewBindings.findChildViewById(rootView, id);
      if (cardItem == null) {
        break missingId;
      }

      id = R.id.ivCheckLanguage;
      ThemedImageView ivCheckLanguage = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckLanguage == null) {
        break missingId;
      }

      // Lookups are ordered by field name, so the root cast falls between them. A
      // non-ConstraintLayout root throws ClassCastException here, after cardItem and
      // ivCheckLanguage have already been found.
      ConstraintLayout lytChooseLanguage = (ConstraintLayout) rootView;

      id = R.id.roundRectView;
      RoundRectView roundRectView = ViewBindings.findChildViewById(rootView, id);
      if (roundRectView == null) {
        break missingId;
      }

      // Both this view and roundRectView must exist under the root. Removing either from the
      // layout makes every bind call throw.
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

      return new LytChooseLanguageBinding((ConstraintLayout) rootView, cardItem, ivCheckLanguage,
          lytChooseLanguage, roundRectView, traingle, triangleGuideline, tvLanguageName);
    }
    // If, for example, only tvLanguageName is absent, all earlier lookups pass and the message
    // ends with a name of the form package:id/tvLanguageName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
