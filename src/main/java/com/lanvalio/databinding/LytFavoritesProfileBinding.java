/*
 * Binds the profile favourites layout: the favourite videos section's own views plus the included
 * favourite stories block, bound as a nested LytFavoriteStoriesBinding. inflate creates the tree
 * and calls bind, which checks the videos views and the include in order. The include is bound
 * through the nested class's bind as soon as it is found. A missing view at either level throws a
 * NullPointerException and no binding is returned, so every field of a binding a caller holds,
 * nested ones included, is non-null.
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
 * Holds the views of lyt_favorites_profile: the favourites tab of the profile: the favourite
 * videos block with its see-more link and remove bar, and the included favourite stories block.
 */
public final class LytFavoritesProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btRemoveFavoriteVideo;

  /**
   * A nested binding whose own favoriteStoriesLayout field and getRoot both give the included
   * root.
   */
  @NonNull
  public final LytFavoriteStoriesBinding favoriteStoriesLayout;

  @NonNull
  public final ConstraintLayout lytFavoriteVideos;

  @NonNull
  public final ConstraintLayout lytRemoveFavoriteVideos;

  @NonNull
  public final LinearLayout lytSeeMoreFavoriteVideos;

  @NonNull
  public final RecyclerView rvFavoriteVideos;

  @NonNull
  public final TextView tvCancelFavoriteVideos;

  private LytFavoritesProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btRemoveFavoriteVideo,
      @NonNull LytFavoriteStoriesBinding favoriteStoriesLayout,
      @NonNull ConstraintLayout lytFavoriteVideos,
      @NonNull ConstraintLayout lytRemoveFavoriteVideos,
      @NonNull LinearLayout lytSeeMoreFavoriteVideos, @NonNull RecyclerView rvFavoriteVideos,
      @NonNull TextView tvCancelFavoriteVideos) {
    this.rootView = rootView;
    this.btRemoveFavoriteVideo = btRemoveFavoriteVideo;
    this.favoriteStoriesLayout = favoriteStoriesLayout;
    this.lytFavoriteVideos = lytFavoriteVideos;
    this.lytRemoveFavoriteVideos = lytRemoveFavoriteVideos;
    this.lytSeeMoreFavoriteVideos = lytSeeMoreFavoriteVideos;
    this.rvFavoriteVideos = rvFavoriteVideos;
    this.tvCancelFavoriteVideos = tvCancelFavoriteVideos;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LytFavoritesProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent gives the root no layout params from a parent and leaves the view
    // unattached; the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LytFavoritesProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the inflated root. When attachToParent is true, the root is
    // then added to parent manually, and parent must be non-null.
    View root = inflater.inflate(R.layout.lyt_favorites_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LytFavoritesProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so that a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.btRemoveFavoriteVideo;
      Button btRemoveFavoriteVideo = ViewBindings.findChildViewById(rootView, id);
      if (btRemoveFavoriteVideo == null) {
        break missingId;
      }

      id = R.id.favoriteStoriesLayout;
      // Kept as a plain View so it can be handed to the nested bind, which needs the root of the
      // included block.
      View favoriteStoriesLayout = ViewBindings.findChildViewById(rootView, id);
      if (favoriteStoriesLayout == null) {
        break missingId;
      }
      // Any lookup failure inside the nested bind throws from there, naming the stories child, and
      // this method's remaining lookups never run.
      LytFavoriteStoriesBinding binding_favoriteStoriesLayout =
          LytFavoriteStoriesBinding.bind(favoriteStoriesLayout);

      id = R.id.lytFavoriteVideos;
      ConstraintLayout lytFavoriteVideos = ViewBindings.findChildViewById(rootView, id);
      if (lytFavoriteVideos == null) {
        break missingId;
      }

      id = R.id.lytRemoveFavoriteVideos;
      ConstraintLayout lytRemoveFavoriteVideos = ViewBindings.findChildViewById(rootView, id);
      if (lytRemoveFavoriteVideos == null) {
        break missingId;
      }

      id = R.id.lytSeeMoreFavoriteVideos;
      LinearLayout lytSeeMoreFavoriteVideos = ViewBindings.findChildViewById(rootView, id);
      if (lytSeeMoreFavoriteVideos == null) {
        break missingId;
      }

      id = R.id.rvFavoriteVideos;
      RecyclerView rvFavoriteVideos = ViewBindings.findChildViewById(rootView, id);
      if (rvFavoriteVideos == null) {
        break missingId;
      }

      id = R.id.tvCancelFavoriteVideos;
      TextView tvCancelFavoriteVideos = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelFavoriteVideos == null) {
        break missingId;
      }

      // Reached only after the include and all five of this layout's own views were found; the
      // root must be a ConstraintLayout for the cast.
      return new LytFavoritesProfileBinding((ConstraintLayout) rootView, btRemoveFavoriteVideo,
          binding_favoriteStoriesLayout, lytFavoriteVideos, lytRemoveFavoriteVideos,
          lytSeeMoreFavoriteVideos, rvFavoriteVideos, tvCancelFavoriteVideos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
