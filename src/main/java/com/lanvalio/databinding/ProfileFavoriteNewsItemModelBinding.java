/*
 * Holds typed references to the views of an inflated profile_favorite_news_item_model layout: the
 * ConstraintLayout root and seven child views. An instance comes either from inflate, which builds
 * the view tree from the layout resource and then hands it to bind, or from bind alone for a tree
 * that already exists. bind looks up every child by id in a fixed order. It either returns a
 * binding with every field filled or throws, so a returned instance never holds a null view.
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
 * Instances can only be made through bind because the constructor is private, and every field is
 * final, so the references never change after binding.
 */
public final class ProfileFavoriteNewsItemModelBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same view object that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is filled from a successful lookup in bind, which refuses to construct
   * the binding if any one lookup comes back empty.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageButton ibFavorite;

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

  private ProfileFavoriteNewsItemModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull ImageButton ibFavorite, @NonNull ImageButton ivMore,
      @NonNull ImageView ivTopStory, @NonNull RoundRectView roundRectView,
      @NonNull TextView tvMinutesAgo, @NonNull TextView tvTopStoryDetails) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ibFavorite = ibFavorite;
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
  public static ProfileFavoriteNewsItemModelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent until some caller adds
    // it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileFavoriteNewsItemModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can give the root layout params suited to it, but the
    // attach flag is always false here, so the root is not yet added.
    View root = inflater.inflate(R.layout.profile_favorite_news_item_model, parent, false);
    // Attaching calls addView directly on parent, so a caller asking for attachment must pass a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileFavoriteNewsItemModelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id it is about to search for before the lookup, so a break leaves id
    // holding the first missing view's id, and later lookups are skipped. If cardView and
    // ibFavorite are found but ivMore is not, id is R.id.ivMore when control leaves the block.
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

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all seven lookups have succeeded.
      return new ProfileFavoriteNewsItemModelBinding((ConstraintLayout) rootView, cardView,
          ibFavorite, ivMore, ivTopStory, roundRectView, tvMinutesAgo, tvTopStoryDetails);
    }
    // Reached only through a break; getResourceName turns the recorded id into its
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
