/*
 * Holds typed references to the views of an inflated profile_favorite_video_item_model layout: a
 * ConstraintLayout root and eight child views. Both inflate overloads build the view tree from
 * that layout and route it through bind, which can also be called directly on an existing tree.
 * bind resolves the children one by one in declaration order. It returns a fully filled binding
 * only when every lookup succeeds, and otherwise throws naming the first id it could not find.
 */
package com.lanvalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import io.github.florent37.shapeofview.shapes.RoundRectView;

/**
 * Immutable holder whose private constructor is reached only from bind, so every instance has
 * passed the full set of lookups.
 */
public final class ProfileFavoriteVideoItemModelBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view bind was called with, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like the other view fields, set once from a non-null lookup result and never reassigned.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageButton ibFavorite;

  /**
   * The one view this binding holds beyond the news item binding's set; bind searches for it
   * third, between ibFavorite and ivMore.
   */
  @NonNull
  public final ImageButton ibPlay;

  @NonNull
  public final ImageButton ivMore;

  @NonNull
  public final ImageView ivTopStory;

  @NonNull
  public final RoundRectView roundRectView;

  @NonNull
  public final TextView tvMinutesAgo;

  @NonNull
  public final TextView tvTopStoryDetails;

  private ProfileFavoriteVideoItemModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull ImageButton ibFavorite, @NonNull ImageButton ibPlay,
      @NonNull ImageButton ivMore, @NonNull ImageView ivTopStory,
      @NonNull RoundRectView roundRectView, @NonNull TextView tvMinutesAgo,
      @NonNull TextView tvTopStoryDetails) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ibFavorite = ibFavorite;
    this.ibPlay = ibPlay;
    this.ivMore = ivMore;
    this.ivTopStory = ivTopStory;
    this.roundRectView = roundRectView;
    this.tvMinutesAgo = tvMinutesAgo;
    this.tvTopStoryDetails = tvTopStoryDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileFavoriteVideoItemModelBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileFavoriteVideoItemModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can produce fitting layout params; attachment is
    // decided by the flag below, not by the inflater.
    View root = inflater.inflate(R.layout.profile_favorite_video_item_model, parent, false);
    // When attaching, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileFavoriteVideoItemModelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned just before each search, so on a break it names the lookup that failed. With
    // all views present except ibPlay, id ends as R.id.ibPlay, and ivMore onward are never
    // searched.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ibFavorite;
      ImageButton ibFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ibFavorite == null) {
        break missingId;
      }

      id = R.id.ibPlay;
      ImageButton ibPlay = ViewBindings.findChildViewById(rootView, id);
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

      // Casting the root to ConstraintLayout throws ClassCastException if the layout root has
      // another type, even when every child was found.
      return new ProfileFavoriteVideoItemModelBinding((ConstraintLayout) rootView, cardView,
          ibFavorite, ibPlay, ivMore, ivTopStory, roundRectView, tvMinutesAgo, tvTopStoryDetails);
    }
    // Only a break reaches this point; the resource name of the recorded id goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
