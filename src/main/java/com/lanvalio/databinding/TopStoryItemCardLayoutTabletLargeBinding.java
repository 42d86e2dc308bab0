/*
 * Binds the large-tablet variant of the top story card layout and exposes its required child views
 * as public fields. inflate loads that tablet layout resource, adds it to a parent only when
 * asked, and hands the root to bind. bind looks up each child under the same IDs and types as the
 * regular card binding, and returns an instance only when all are found; otherwise it throws with
 * the name of the first missing ID.
 */
package com.lanvalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.R;
import com.lanvalio.ui.components.UpsideDownTriangularShapeComponent;
import com.lanvalio.ui.components.themes.ThemedImageButton;

import io.github.florent37.shapeofview.shapes.RoundRectView;

/**
 * Only bind can construct this, as the constructor is private, so each field is set once and never
 * null.
 */
public final class TopStoryItemCardLayoutTabletLargeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ThemedImageButton ibPlay;

  @NonNull
  public final ImageButton ivMore;

  @NonNull
  public final FrameLayout ivMoreContainer;

  @NonNull
  public final ImageView ivTopStory;

  /**
   * Filled by bind with the root view itself rather than by an ID lookup.
   */
  @NonNull
  public final RelativeLayout mainView;

  @NonNull
  public final RoundRectView roundRectView;

  @NonNull
  public final TextView tvMinutesAgo;

  @NonNull
  public final TextView tvTopStoryDetails;

  @NonNull
  public final UpsideDownTriangularShapeComponent upsideDownTriangularShapeComponent;

  @NonNull
  public final View view;

  private TopStoryItemCardLayoutTabletLargeBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardView, @NonNull ConstraintLayout clContent,
      @NonNull ThemedImageButton ibPlay, @NonNull ImageButton ivMore,
      @NonNull FrameLayout ivMoreContainer, @NonNull ImageView ivTopStory,
      @NonNull RelativeLayout mainView, @NonNull RoundRectView roundRectView,
      @NonNull TextView tvMinutesAgo, @NonNull TextView tvTopStoryDetails,
      @NonNull UpsideDownTriangularShapeComponent upsideDownTriangularShapeComponent,
      @NonNull View view) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.clContent = clContent;
    this.ibPlay = ibPlay;
    this.ivMore = ivMore;
    this.ivMoreContainer = ivMoreContainer;
    this.ivTopStory = ivTopStory;
    this.mainView = mainView;
    this.roundRectView = roundRectView;
    this.tvMinutesAgo = tvMinutesAgo;
    this.tvTopStoryDetails = tvTopStoryDetails;
    this.upsideDownTriangularShapeComponent = upsideDownTriangularShapeComponent;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopStoryItemCardLayoutTabletLargeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes produce no layout params, and the view is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopStoryItemCardLayoutTabletLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater. Passing the parent only lets the root's
    // layout attributes turn into layout params of the parent's type.
    View root = inflater.inflate(R.layout.top_story_item_card_layout_tablet_large, parent, false);
    // A true flag requires a non-null parent, because addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopStoryItemCardLayoutTabletLargeBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Each lookup first stores its ID in id. A failed lookup breaks out of this block, so the
    // return is skipped and id still names that view. Lookups stop at the first failure: if ivMore
    // is found but ivMoreContainer is not, id ends as R.id.ivMoreContainer.
    missingId: {
      id = R.id.cardView;
      // Searches only the descendants of rootView and yields null, not an exception, when the ID
      // is absent.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.ibPlay;
      ThemedImageButton ibPlay = ViewBindings.findChildViewById(rootView, id);
      if (ibPlay == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageButton ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivMoreContainer;
      FrameLayout ivMoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreContainer == null) {
        break missingId;
      }

      id = R.id.ivTopStory;
      ImageView ivTopStory = ViewBindings.findChildViewById(rootView, id);
      if (ivTopStory == null) {
        break missingId;
      }

      // The child lookup cannot match the root, so the root is cast and used directly. A root of
      // any other type throws ClassCastException here.
      RelativeLayout mainView = (RelativeLayout) rootView;

      id = R.id.roundRectView;
      RoundRectView roundRectView = ViewBindings.findChildViewById(rootView, id);
      if (roundRectView == null) {
        break missingId;
      }

      id = R.id.tvMinutesAgo;
      TextView tvMinutesAgo = ViewBindings.findChildViewById(rootView, id);
      if (tvMinutesAgo == null) {
        break missingId;
      }

      id = R.id.tvTopStoryDetails;
      TextView tvTopStoryDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvTopStoryDetails == null) {
        break missingId;
      }

      id = R.id.upsideDownTriangularShapeComponent;
      UpsideDownTriangularShapeComponent upsideDownTriangularShapeComponent = ViewBindings.findChildViewById(rootView, id);
      if (upsideDownTriangularShapeComponent == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new TopStoryItemCardLayoutTabletLargeBinding((RelativeLayout) rootView, cardView,
          clContent, ibPlay, ivMore, ivMoreContainer, ivTopStory, mainView, roundRectView,
          tvMinutesAgo, tvTopStoryDetails, upsideDownTriangularShapeComponent, view);
    }
    // Converts the stored numeric ID into its package:type/entry resource name, so the
    // ivMoreContainer case above gives a name ending in id/ivMoreContainer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is not caught here and reaches the caller of bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
