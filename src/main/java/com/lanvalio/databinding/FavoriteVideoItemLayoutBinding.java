/*
 * Inflates or wraps a favorite-video item view tree and keeps direct references to its card, like,
 * play and share buttons, check box, story image, two text views and shape views. The two inflate
 * overloads funnel into bind. bind searches the tree for each child id in a fixed order and
 * constructs the holder only after all ten lookups succeed. The first absent id stops the search
 * and is reported by name in a NullPointerException. The root must be a ConstraintLayout and
 * doubles as favoriteVideoItemLayout.
 */
package com.lanvalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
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

public final class FavoriteVideoItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Holds the root itself, not a looked-up child, so it is always the same object that getRoot()
   * returns.
   */
  @NonNull
  public final ConstraintLayout favoriteVideoItemLayout;

  /**
   * findChildViewById returns its result cast to the declared field type. A view of another class
   * under the ibLike or ibPlay id therefore fails with ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public final ThemedImageButton ibLike;

  @NonNull
  public final ThemedImageButton ibPlay;

  @NonNull
  public final ImageButton ibShare;

  @NonNull
  public final CheckBox ivEmptyCheck;

  @NonNull
  public final ImageView ivTopStory;

  @NonNull
  public final RoundRectView roundRectView;

  @NonNull
  public final TextView tvMinutesAgo;

  @NonNull
  public final TextView tvTopStoryDetails;

  @NonNull
  public final UpsideDownTriangularShapeComponent upsideDownTriangularShapeComponent;

  private FavoriteVideoItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull ConstraintLayout constraintLayout,
      @NonNull ConstraintLayout favoriteVideoItemLayout, @NonNull ThemedImageButton ibLike,
      @NonNull ThemedImageButton ibPlay, @NonNull ImageButton ibShare,
      @NonNull CheckBox ivEmptyCheck, @NonNull ImageView ivTopStory,
      @NonNull RoundRectView roundRectView, @NonNull TextView tvMinutesAgo,
      @NonNull TextView tvTopStoryDetails,
      @NonNull UpsideDownTriangularShapeComponent upsideDownTriangularShapeComponent) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.constraintLayout = constraintLayout;
    this.favoriteVideoItemLayout = favoriteVideoItemLayout;
    this.ibLike = ibLike;
    this.ibPlay = ibPlay;
    this.ibShare = ibShare;
    this.ivEmptyCheck = ivEmptyCheck;
    this.ivTopStory = ivTopStory;
    this.roundRectView = roundRectView;
    this.tvMinutesAgo = tvMinutesAgo;
    this.tvTopStoryDetails = tvTopStoryDetails;
    this.upsideDownTriangularShapeComponent = upsideDownTriangularShapeComponent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteVideoItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteVideoItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params. Adding happens
    // below, so the returned root is always the item, never the parent.
    View root = inflater.inflate(R.layout.favorite_video_item_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteVideoItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by name.
    int id;
    // id always holds the most recent lookup's id. Breaking out with it set is how the code after
    // this block learns which view was absent, for example R.id.ibShare if cardView through ibPlay
    // were found but the share button was not.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      // Unchecked cast of the root. A root of another class fails here with ClassCastException
      // after only the first two lookups have run.
      ConstraintLayout favoriteVideoItemLayout = (ConstraintLayout) rootView;

      id = R.id.ibLike;
      ThemedImageButton ibLike = ViewBindings.findChildViewById(rootView, id);
      if (ibLike == null) {
        break missingId;
      }

      id = R.id.ibPlay;
      ThemedImageButton ibPlay = ViewBindings.findChildViewById(rootView, id);
      if (ibPlay == null) {
        break missingId;
      }

      id = R.id.ibShare;
      ImageButton ibShare = ViewBindings.findChildViewById(rootView, id);
      if (ibShare == null) {
        break missingId;
      }

      id = R.id.ivEmptyCheck;
      CheckBox ivEmptyCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyCheck == null) {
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

      // Reached only when all ten lookups returned non-null, which matches every @NonNull field.
      return new FavoriteVideoItemLayoutBinding((ConstraintLayout) rootView, cardView,
          constraintLayout, favoriteVideoItemLayout, ibLike, ibPlay, ibShare, ivEmptyCheck,
          ivTopStory, roundRectView, tvMinutesAgo, tvTopStoryDetails,
          upsideDownTriangularShapeComponent);
    }
    // Resolves the stored id to its full package:type/entry resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
