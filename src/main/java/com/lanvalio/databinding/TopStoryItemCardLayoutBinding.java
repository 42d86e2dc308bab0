/*
 * Binds the top story card layout and keeps a direct reference to each required child view, so
 * callers read fields instead of calling findViewById. The one-argument inflate calls the
 * three-argument inflate. That one inflates the layout, optionally adds it to a parent, and passes
 * the root to bind. bind resolves every child by ID in a fixed order and builds the instance, or
 * throws naming the first ID it could not find.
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
 * Instances are built only through bind, as the constructor is private, so every field is assigned
 * once with a non-null view from one inflated tree.
 */
public final class TopStoryItemCardLayoutBinding implements ViewBinding {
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
   * Not looked up by ID: bind sets this to the root view itself, so it is interchangeable with
   * getRoot().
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

  private TopStoryItemCardLayoutBinding(@NonNull RelativeLayout rootView,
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
  public static TopStoryItemCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout's root gets no layout params from a parent and is not
    // attached; the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopStoryItemCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Any non-null parent is still passed so that the
    // root's layout attributes become layout params suited to that parent.
    View root = inflater.inflate(R.layout.top_story_item_card_layout, parent, false);
    // Attaching is done here instead. attachToParent true therefore requires a non-null parent,
    // since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopStoryItemCardLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // id is set just before each lookup. A break skips the return and leaves that ID in place for
    // the error below. For example, if cardView is found but cl_content is not, the block exits
    // with id equal to R.id.cl_content, and nothing after it is searched.
    missingId: {
      id = R.id.cardView;
      // findChildViewById checks the root's descendants, not the root itself, and returns null
      // when no match exists.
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

      // The root is taken directly rather than searched for, since the child lookup never matches
      // the root. A root that is not a RelativeLayout fails here with ClassCastException.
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

      return new TopStoryItemCardLayoutBinding((RelativeLayout) rootView, cardView, clContent,
          ibPlay, ivMore, ivMoreContainer, ivTopStory, mainView, roundRectView, tvMinutesAgo,
          tvTopStoryDetails, upsideDownTriangularShapeComponent, view);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the cl_content
    // case above yields a name ending in id/cl_content.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is caught here, so the exception propagates to whoever called inflate or bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
