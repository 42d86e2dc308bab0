/*
 * Binds R.layout.player_view, keeping a media3 PlayerView, two ProgressBars, image views, a
 * LinearLayout, a TextView and a nested ConstraintLayout found under the root ConstraintLayout.
 * Callers inflate through inflate or hand an already inflated root to bind. bind resolves the nine
 * children by id in a fixed order and creates the binding only when all are present, so every
 * field is non-null afterwards. A missing id raises a NullPointerException with that id's resource
 * name.
 */
package com.lanvalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.R;

public final class PlayerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar castProgress;

  @NonNull
  public final ConstraintLayout clPlaceHolder;

  @NonNull
  public final AppCompatImageView ibClosePreview;

  @NonNull
  public final ImageButton ibPlay;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llCast;

  /**
   * Filled by bind with the root view itself rather than a child, so it is the same object as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout playerContainer;

  /**
   * bind requires the view with this id to be a media3 PlayerView; a view of another class fails
   * with ClassCastException when assigned.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvCastStatus;

  /**
   * The constructor is private, so every instance comes through bind, after each view has passed a
   * null check.
   */
  private PlayerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar castProgress, @NonNull ConstraintLayout clPlaceHolder,
      @NonNull AppCompatImageView ibClosePreview, @NonNull ImageButton ibPlay,
      @NonNull ImageView ivImage, @NonNull LinearLayout llCast,
      @NonNull ConstraintLayout playerContainer, @NonNull PlayerView playerView,
      @NonNull ProgressBar progressBar, @NonNull TextView tvCastStatus) {
    this.rootView = rootView;
    this.castProgress = castProgress;
    this.clPlaceHolder = clPlaceHolder;
    this.ibClosePreview = ibClosePreview;
    this.ibPlay = ibPlay;
    this.ivImage = ivImage;
    this.llCast = llCast;
    this.playerContainer = playerContainer;
    this.playerView = playerView;
    this.progressBar = progressBar;
    this.tvCastStatus = tvCastStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root itself. Passing parent
    // still lets the inflater derive layout parameters from it.
    View root = inflater.inflate(R.layout.player_view, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each search, so a break leaves it naming the first missing view. For
    // example, if castProgress is found but clPlaceHolder is not, the exception names
    // clPlaceHolder and the remaining seven lookups never run.
    missingId: {
      id = R.id.castProgress;
      ProgressBar castProgress = ViewBindings.findChildViewById(rootView, id);
      if (castProgress == null) {
        break missingId;
      }

      id = R.id.clPlaceHolder;
      ConstraintLayout clPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (clPlaceHolder == null) {
        break missingId;
      }

      id = R.id.ibClosePreview;
      AppCompatImageView ibClosePreview = ViewBindings.findChildViewById(rootView, id);
      if (ibClosePreview == null) {
        break missingId;
      }

      id = R.id.ibPlay;
      ImageButton ibPlay = ViewBindings.findChildViewById(rootView, id);
      if (ibPlay == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.llCast;
      LinearLayout llCast = ViewBindings.findChildViewById(rootView, id);
      if (llCast == null) {
        break missingId;
      }

      // Cast from the root instead of searched for, so it cannot be missing.
      ConstraintLayout playerContainer = (ConstraintLayout) rootView;

      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvCastStatus;
      TextView tvCastStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCastStatus == null) {
        break missingId;
      }

      // All nine lookups succeeded by this point, so no argument is null.
      return new PlayerViewBinding((ConstraintLayout) rootView, castProgress, clPlaceHolder,
          ibClosePreview, ibPlay, ivImage, llCast, playerContainer, playerView, progressBar,
          tvCastStatus);
    }
    // getResourceName turns the numeric id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
