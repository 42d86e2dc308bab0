/*
 * Binds the views of the choose-region settings layout, including a RecyclerView for child
 * entries, to public fields. The root ConstraintLayout serves as both rootView and
 * lytChooseRegionSettings, while clItem and clInfo are separate nested layouts found by id.
 * inflate builds the layout, optionally attaches it, and always calls bind. bind resolves eleven
 * views in field order and throws NullPointerException naming the first missing id.
 */
package com.lanvalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.R;
import com.lanvalio.ui.components.UpsideDownTriangularShapeComponent;
import com.lanvalio.ui.components.themes.ThemedImageButton;

public final class LytChooseRegionSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardItem;

  @NonNull
  public final ConstraintLayout clInfo;

  /**
   * Unlike the live video card binding, where clItem is the root, here clItem is a descendant
   * found by id, so the layout must contain a view with that id.
   */
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ImageButton ibArrow;

  @NonNull
  public final ThemedImageButton ibCheck;

  @NonNull
  public final Guideline logoGuideline;

  @NonNull
  public final ConstraintLayout lytChooseRegionSettings;

  /**
   * Typed as FrameLayout, so any FrameLayout or subclass carrying this id satisfies the lookup.
   * Another view type fails with ClassCastException.
   */
  @NonNull
  public final FrameLayout roundRectView;

  /**
   * Only the view is bound here. The layout manager and adapter must be set by the caller before
   * it shows any items.
   */
  @NonNull
  public final RecyclerView rvChildrenTeams;

  @NonNull
  public final UpsideDownTriangularShapeComponent traingle;

  @NonNull
  public final Guideline triangleGuideline;

  @NonNull
  public final TextView tvAsset;

  /**
   * Arguments arrive in field order from bind. rootView and lytChooseRegionSettings receive the
   * same view.
   */
  private LytChooseRegionSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardItem, @NonNull ConstraintLayout clInfo,
      @NonNull ConstraintLayout clItem, @NonNull ImageButton ibArrow,
      @NonNull ThemedImageButton ibCheck, @NonNull Guideline logoGuideline,
      @NonNull ConstraintLayout lytChooseRegionSettings, @NonNull FrameLayout roundRectView,
      @NonNull RecyclerView rvChildrenTeams,
      @NonNull UpsideDownTriangularShapeComponent traingle, @NonNull Guideline triangleGuideline,
      @NonNull TextView tvAsset) {
    this.rootView = rootView;
    this.cardItem = cardItem;
    this.clInfo = clInfo;
    this.clItem = clItem;
    this.ibArrow = ibArrow;
    this.ibCheck = ibCheck;
    this.logoGuideline = logoGuideline;
    this.lytChooseRegionSettings = lytChooseRegionSettings;
    this.roundRectView = roundRectView;
    this.rvChildrenTeams = rvChildrenTeams;
    this.traingle = traingle;
    this.triangleGuideline = triangleGuideline;
    this.tvAsset = tvAsset;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LytChooseRegionSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LytChooseRegionSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so bind gets this layout's root. Adding to parent happens
    // next and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.lyt_choose_region_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LytChooseRegionSettingsBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // id is reassigned before each lookup, so a break leaves it pointing at the view that was not
    // found. Later views are not checked once one is missing.
    missingId: {
      id = R.id.card_item;
      CardView cardItem = ViewBindings.findChildViewById(rootView, id);
      if (cardItem == null) {
        break missingId;
      }

      id = R.id.clInfo;
      ConstraintLayout clInfo = ViewBindings.findChildViewById(rootView, id);
      if (clInfo == null) {
        break missingId;
      }

      id = R.id.clItem;
      ConstraintLayout clItem = ViewBindings.findChildViewById(rootView, id);
      if (clItem == null) {
        break missingId;
      }

      id = R.id.ibArrow;
      ImageButton ibArrow = ViewBindings.findChildViewById(rootView, id);
      if (ibArrow == null) {
        break missingId;
      }

      id = R.id.ibCheck;
      ThemedImageButton ibCheck = ViewBindings.findChildViewById(rootView, id);
      if (ibCheck == null) {
        break missingId;
      }

      id = R.id.logoGuideline;
      Guideline logoGuideline = ViewBindings.findChildViewById(rootView, id);
      if (logoGuideline == null) {
        break missingId;
      }

      // The root is cast without a lookup. A root that is not a ConstraintLayout throws
      // ClassCastException here, after the first six lookups have passed.
      ConstraintLayout lytChooseRegionSettings = (ConstraintLayout) rootView;

      id = R.id.roundRectView;
      FrameLayout roundRectView = ViewBindings.findChildViewById(rootView, id);
      if (roundRectView == null) {
        break missingId;
      }

      id = R.id.rvChildrenTeams;
      RecyclerView rvChildrenTeams = ViewBindings.findChildViewById(rootView, id);
      if (rvChildrenTeams == null) {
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

      id = R.id.tvAsset;
      TextView tvAsset = ViewBindings.findChildViewById(rootView, id);
      if (tvAsset == null) {
        break missingId;
      }

      return new LytChooseRegionSettingsBinding((ConstraintLayout) rootView, cardItem, clInfo,
          clItem, ibArrow, ibCheck, logoGuideline, lytChooseRegionSettings, roundRectView,
          rvChildrenTeams, traingle, triangleGuideline, tvAsset);
    }
    // If, for example, rvChildrenTeams is missing, id still holds R.id.rvChildrenTeams, and the
    // message ends with a name of the form package:id/rvChildrenTeams.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
