/*
 * Wraps the views of the league card layout so callers reach them through typed final fields
 * instead of repeated findViewById calls. Both inflate overloads build the tree from
 * R.layout.league_card_layout and hand it to bind. bind looks up each required child by id and
 * builds the binding only when every one is present. The root and the leagueCardLayout field are
 * the same RelativeLayout object.
 */
package com.lanvalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.R;
import com.lanvalio.ui.components.UpsideDownTriangularShapeComponent;
import com.lanvalio.ui.components.themes.ThemedImageButton;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public final class LeagueCardLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardItem;

  @NonNull
  public final ThemedImageButton ibAddRemove;

  @NonNull
  public final AppCompatImageView ivLeague;

  /**
   * Not looked up by id: bind assigns it the root itself, so it is identical to what getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout leagueCardLayout;

  @NonNull
  public final RoundRectView roundRectView;

  @NonNull
  public final UpsideDownTriangularShapeComponent upsideDownTriangularShapeComponent;

  private LeagueCardLayoutBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardItem,
      @NonNull ThemedImageButton ibAddRemove, @NonNull AppCompatImageView ivLeague,
      @NonNull RelativeLayout leagueCardLayout, @NonNull RoundRectView roundRectView,
      @NonNull UpsideDownTriangularShapeComponent upsideDownTriangularShapeComponent) {
    this.rootView = rootView;
    this.cardItem = cardItem;
    this.ibAddRemove = ibAddRemove;
    this.ivLeague = ivLeague;
    this.leagueCardLayout = leagueCardLayout;
    this.roundRectView = roundRectView;
    this.upsideDownTriangularShapeComponent = upsideDownTriangularShapeComponent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeagueCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, so the root gets no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeagueCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always deferred here, and the parent only lets the inflater build layout
    // params for the root. Passing attachToParent true requires a non-null parent, because addView
    // is then called on it.
    View root = inflater.inflate(R.layout.league_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeagueCardLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block, skipping the return, while id still holds the
    // id that failed. Lookups run in field order, so if ivLeague and roundRectView are both
    // absent, only ivLeague is reported.
    missingId: {
      id = R.id.card_item;
      CardView cardItem = ViewBindings.findChildViewById(rootView, id);
      if (cardItem == null) {
        break missingId;
      }

      id = R.id.ibAddRemove;
      ThemedImageButton ibAddRemove = ViewBindings.findChildViewById(rootView, id);
      if (ibAddRemove == null) {
        break missingId;
      }

      id = R.id.ivLeague;
      AppCompatImageView ivLeague = ViewBindings.findChildViewById(rootView, id);
      if (ivLeague == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException instead of the
      // missing-view error below.
      RelativeLayout leagueCardLayout = (RelativeLayout) rootView;

      id = R.id.roundRectView;
      RoundRectView roundRectView = ViewBindings.findChildViewById(rootView, id);
      if (roundRectView == null) {
        break missingId;
      }

      id = R.id.upsideDownTriangularShapeComponent;
      UpsideDownTriangularShapeComponent upsideDownTriangularShapeComponent = ViewBindings.findChildViewById(rootView, id);
      if (upsideDownTriangularShapeComponent == null) {
        break missingId;
      }

      return new LeagueCardLayoutBinding((RelativeLayout) rootView, cardItem, ibAddRemove, ivLeague,
          leagueCardLayout, roundRectView, upsideDownTriangularShapeComponent);
    }
    // Turns the numeric id into its package:id/entry name for the message, for example the
    // card_item entry when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
