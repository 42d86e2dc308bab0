/*
 * Binds one search result card: the card and rounded frame, the content area, the story image and
 * play button, two texts, the more button and the triangle shape. inflate creates the tree from
 * search_result_item and passes the root to bind. bind resolves each child by id in a fixed
 * sequence and stops at the first one missing, with an exception that names it. The root
 * RelativeLayout is stored twice, as rootView and as searchResultItem, both pointing to the same
 * object.
 */
package com.lanvalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import io.github.florent37.shapeofview.shapes.RoundRectView;

import com.lanvalio.R;
import com.lanvalio.ui.components.UpsideDownTriangularShapeComponent;
import com.lanvalio.ui.components.themes.ThemedImageButton;

/**
 * Holds the views of search_result_item: one search result card: image with play button, details,
 * time, more button and the corner triangle.
 */
public final class SearchResultItemBinding implements ViewBinding {
  /**
   * The card's outer RelativeLayout, handed out by getRoot. It is the same object as
   * searchResultItem.
   */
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
  public final ImageView ivTopStory;

  @NonNull
  public final RoundRectView roundRectView;

  /**
   * Filled by a cast of the root in bind, not by a lookup, so it refers to the same view as
   * rootView.
   */
  @NonNull
  public final RelativeLayout searchResultItem;

  @NonNull
  public final TextView tvMinutesAgo;

  @NonNull
  public final TextView tvTopStoryDetails;

  /**
   * An app view class. The layout entry under this id must inflate to it, or bind's assignment
   * throws ClassCastException.
   */
  @NonNull
  public final UpsideDownTriangularShapeComponent upsideDownTriangularShapeComponent;

  private SearchResultItemBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
      @NonNull ConstraintLayout clContent, @NonNull ThemedImageButton ibPlay,
      @NonNull ImageButton ivMore, @NonNull ImageView ivTopStory,
      @NonNull RoundRectView roundRectView, @NonNull RelativeLayout searchResultItem,
      @NonNull TextView tvMinutesAgo, @NonNull TextView tvTopStoryDetails,
      @NonNull UpsideDownTriangularShapeComponent upsideDownTriangularShapeComponent) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.clContent = clContent;
    this.ibPlay = ibPlay;
    this.ivMore = ivMore;
    this.ivTopStory = ivTopStory;
    this.roundRectView = roundRectView;
    this.searchResultItem = searchResultItem;
    this.tvMinutesAgo = tvMinutesAgo;
    this.tvTopStoryDetails = tvTopStoryDetails;
    this.upsideDownTriangularShapeComponent = upsideDownTriangularShapeComponent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the card's root gets no layout parameters from the XML until a
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only. The single attach is the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.search_result_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so that a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      // ibPlay is typed as ThemedImageButton, while ivMore below only needs to be an ImageButton.
      // Changing either view class in the layout must match these types.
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

      id = R.id.ivTopStory;
      ImageView ivTopStory = ViewBindings.findChildViewById(rootView, id);
      if (ivTopStory == null) {
        break missingId;
      }

      id = R.id.roundRectView;
      RoundRectView roundRectView = ViewBindings.findChildViewById(rootView, id);
      if (roundRectView == null) {
        break missingId;
      }

      // The root is cast rather than searched because findChildViewById looks only among the
      // root's descendants and would not return the root itself. This step sets no id, so it can
      // never be the view reported as missing.
      RelativeLayout searchResultItem = (RelativeLayout) rootView;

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

      // rootView and searchResultItem receive the same cast object, so changes made through either
      // field act on one view.
      return new SearchResultItemBinding((RelativeLayout) rootView, cardView, clContent, ibPlay,
          ivMore, ivTopStory, roundRectView, searchResultItem, tvMinutesAgo, tvTopStoryDetails,
          upsideDownTriangularShapeComponent);
    }
    // For example, if ivMore and upsideDownTriangularShapeComponent are both absent, the check for
    // ivMore breaks first and only its name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
