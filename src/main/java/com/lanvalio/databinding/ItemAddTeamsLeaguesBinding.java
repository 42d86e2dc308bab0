/*
 * Gives typed access to the views of the item_add_teams_leagues layout, so callers read fields
 * instead of looking views up by id again. Both inflate overloads inflate the layout and then hand
 * its root to bind. bind finds each required child by id, stops at the first one that is absent,
 * and passes them all to the private constructor at once. An instance never changes after
 * construction, and every field points into the one inflated tree; clSliderItem is the root
 * itself.
 */
package com.lanvalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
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

public final class ItemAddTeamsLeaguesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardItem;

  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final ConstraintLayout clItem;

  /**
   * Same object as rootView: bind casts the root instead of searching for it, so this is never a
   * separate child view.
   */
  @NonNull
  public final ConstraintLayout clSliderItem;

  @NonNull
  public final ThemedImageButton ibAddRemove;

  @NonNull
  public final ImageButton ibArrow;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final Guideline logoGuideline;

  @NonNull
  public final FrameLayout roundRectView;

  @NonNull
  public final RecyclerView rvChildrenTeams;

  @NonNull
  public final UpsideDownTriangularShapeComponent traingle;

  @NonNull
  public final Guideline triangleGuideline;

  @NonNull
  public final TextView tvAsset;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ItemAddTeamsLeaguesBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardItem, @NonNull ConstraintLayout clInfo,
      @NonNull ConstraintLayout clItem, @NonNull ConstraintLayout clSliderItem,
      @NonNull ThemedImageButton ibAddRemove, @NonNull ImageButton ibArrow,
      @NonNull ImageView ivLogo, @NonNull Guideline logoGuideline,
      @NonNull FrameLayout roundRectView, @NonNull RecyclerView rvChildrenTeams,
      @NonNull UpsideDownTriangularShapeComponent traingle, @NonNull Guideline triangleGuideline,
      @NonNull TextView tvAsset) {
    this.rootView = rootView;
    this.cardItem = cardItem;
    this.clInfo = clInfo;
    this.clItem = clItem;
    this.clSliderItem = clSliderItem;
    this.ibAddRemove = ibAddRemove;
    this.ibArrow = ibArrow;
    this.ivLogo = ivLogo;
    this.logoGuideline = logoGuideline;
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
  public static ItemAddTeamsLeaguesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached; use the
    // three-argument form when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddTeamsLeaguesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because inflate would then return the parent
    // instead of the item root that bind needs; the parent only supplies layout params here.
    View root = inflater.inflate(R.layout.item_add_teams_leagues, parent, false);
    // Attaching is done by a separate addView so bind still gets the item root; attachToParent
    // true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddTeamsLeaguesBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first absent view
    // in this order; reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.card_item;
      // findChildViewById searches beneath the root and returns null, not an exception, when no
      // view has the id.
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

      // The root is itself the slider item, so it is cast and not looked up; a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      ConstraintLayout clSliderItem = (ConstraintLayout) rootView;

      id = R.id.ibAddRemove;
      ThemedImageButton ibAddRemove = ViewBindings.findChildViewById(rootView, id);
      if (ibAddRemove == null) {
        break missingId;
      }

      id = R.id.ibArrow;
      ImageButton ibArrow = ViewBindings.findChildViewById(rootView, id);
      if (ibArrow == null) {
        break missingId;
      }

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

      return new ItemAddTeamsLeaguesBinding((ConstraintLayout) rootView, cardItem, clInfo, clItem,
          clSliderItem, ibAddRemove, ibArrow, ivLogo, logoGuideline, roundRectView, rvChildrenTeams,
          traingle, triangleGuideline, tvAsset);
    }
    // Turns the int id into its full resource name, so if ibArrow is missing the message ends in
    // ":id/ibArrow" after the package name instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
