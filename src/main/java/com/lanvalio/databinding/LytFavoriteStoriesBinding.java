/*
 * Binds the favourite stories block, a layout that other bindings in this package include and bind
 * as a unit. inflate builds it on its own, while LytActiveDevicesBinding and
 * LytFavoritesProfileBinding call bind on the included view they found. bind checks five children
 * in order and takes a sixth, favoriteStoriesLayout, from the root itself. The binding therefore
 * exposes the root under two names: getRoot and that field.
 */
package com.lanvalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.R;

/**
 * Holds the views of lyt_favorite_stories: the favourite stories block that lyt_favorites_profile
 * and lyt_active_devices include: its list, the see-more link and the remove bar.
 */
public final class LytFavoriteStoriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btRemoveFavoriteStories;

  /**
   * Same object as rootView: bind assigns the root to both.
   */
  @NonNull
  public final ConstraintLayout favoriteStoriesLayout;

  @NonNull
  public final ConstraintLayout lytRemoveFavoriteStories;

  @NonNull
  public final LinearLayout lytSeeMoreFavoriteStories;

  @NonNull
  public final RecyclerView rvFavoriteStories;

  @NonNull
  public final TextView tvCancelFavoriteStories;

  private LytFavoriteStoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btRemoveFavoriteStories, @NonNull ConstraintLayout favoriteStoriesLayout,
      @NonNull ConstraintLayout lytRemoveFavoriteStories,
      @NonNull LinearLayout lytSeeMoreFavoriteStories, @NonNull RecyclerView rvFavoriteStories,
      @NonNull TextView tvCancelFavoriteStories) {
    this.rootView = rootView;
    this.btRemoveFavoriteStories = btRemoveFavoriteStories;
    this.favoriteStoriesLayout = favoriteStoriesLayout;
    this.lytRemoveFavoriteStories = lytRemoveFavoriteStories;
    this.lytSeeMoreFavoriteStories = lytSeeMoreFavoriteStories;
    this.rvFavoriteStories = rvFavoriteStories;
    this.tvCancelFavoriteStories = tvCancelFavoriteStories;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LytFavoriteStoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LytFavoriteStoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. The root is attached by hand afterward if asked,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.lyt_favorite_stories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LytFavoriteStoriesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so that a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.btRemoveFavoriteStories;
      Button btRemoveFavoriteStories = ViewBindings.findChildViewById(rootView, id);
      if (btRemoveFavoriteStories == null) {
        break missingId;
      }

      // The root itself is this view, and findChildViewById only searches below the root, so it is
      // taken by casting rootView instead of by id. A root that is not a ConstraintLayout throws
      // ClassCastException here, before the remaining lookups.
      ConstraintLayout favoriteStoriesLayout = (ConstraintLayout) rootView;

      id = R.id.lytRemoveFavoriteStories;
      ConstraintLayout lytRemoveFavoriteStories = ViewBindings.findChildViewById(rootView, id);
      if (lytRemoveFavoriteStories == null) {
        break missingId;
      }

      id = R.id.lytSeeMoreFavoriteStories;
      LinearLayout lytSeeMoreFavoriteStories = ViewBindings.findChildViewById(rootView, id);
      if (lytSeeMoreFavoriteStories == null) {
        break missingId;
      }

      id = R.id.rvFavoriteStories;
      RecyclerView rvFavoriteStories = ViewBindings.findChildViewById(rootView, id);
      if (rvFavoriteStories == null) {
        break missingId;
      }

      id = R.id.tvCancelFavoriteStories;
      TextView tvCancelFavoriteStories = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelFavoriteStories == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field, so both arguments end up as the same
      // view.
      return new LytFavoriteStoriesBinding((ConstraintLayout) rootView, btRemoveFavoriteStories,
          favoriteStoriesLayout, lytRemoveFavoriteStories, lytSeeMoreFavoriteStories,
          rvFavoriteStories, tvCancelFavoriteStories);
    }
    // When an including binding calls bind, this throw propagates out of that binding's bind. The
    // message names the child inside this block, for example ending in id/rvFavoriteStories.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
