/*
 * Binds the layout_exoplayer_control_views tree to twenty-two typed public fields: twenty-one
 * children found by id and the ConstraintLayout root itself. The children include a media3
 * DefaultTimeBar, a MediaRouteButton, image buttons, text views and two Barrier helpers, found
 * under exo_ ids such as exo_play and exo_progress and under custom ones such as ivVolume and
 * tvTitle. inflate builds the tree and hands it to bind. bind checks every child in the
 * alphabetical order of the field names and throws on the first absent one, so a returned binding
 * never holds a null view.
 */
package com.lanvalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.DefaultTimeBar;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.R;
import com.lanvalio.ui.components.themes.ThemedView;

public final class LayoutExoplayerControlViewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier is a ConstraintLayout helper, yet bind looks it up and requires it like any other
   * view, so the layout must declare both barrier_left and barrier_right.
   */
  @NonNull
  public final Barrier barrierLeft;

  @NonNull
  public final Barrier barrierRight;

  @NonNull
  public final AppCompatImageView crossIm;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final ImageButton exoFfwd;

  @NonNull
  public final FrameLayout exoFullscreenButton;

  @NonNull
  public final ImageView exoFullscreenIcon;

  @NonNull
  public final AppCompatTextView exoGoLive;

  /**
   * exoPause and exoPlay are separate buttons, and bind requires both to exist in the layout.
   */
  @NonNull
  public final ImageButton exoPause;

  @NonNull
  public final ImageButton exoPlay;

  @NonNull
  public final TextView exoPosition;

  @NonNull
  public final DefaultTimeBar exoProgress;

  @NonNull
  public final ImageButton exoRew;

  @NonNull
  public final AppCompatImageView ibCloseFullScreen;

  @NonNull
  public final ImageView ivVolume;

  /**
   * Same object as rootView, assigned by cast in bind rather than found by id.
   */
  @NonNull
  public final ConstraintLayout layoutExoplayerControlViews;

  @NonNull
  public final ThemedView liveProgress;

  @NonNull
  public final LinearLayout llSeekbar;

  @NonNull
  public final MediaRouteButton mediaRouteButton;

  @NonNull
  public final TextView playerSeparator;

  @NonNull
  public final TextView tvTitle;

  /**
   * A ConstraintLayout nested inside the root and found by id like the other children. It is
   * distinct from both rootView and layoutExoplayerControlViews.
   */
  @NonNull
  public final ConstraintLayout videoTimeContainer;

  /**
   * Private; bind creates instances only once all twenty-one lookups have returned a view.
   */
  private LayoutExoplayerControlViewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierLeft, @NonNull Barrier barrierRight,
      @NonNull AppCompatImageView crossIm, @NonNull TextView exoDuration,
      @NonNull ImageButton exoFfwd, @NonNull FrameLayout exoFullscreenButton,
      @NonNull ImageView exoFullscreenIcon, @NonNull AppCompatTextView exoGoLive,
      @NonNull ImageButton exoPause, @NonNull ImageButton exoPlay, @NonNull TextView exoPosition,
      @NonNull DefaultTimeBar exoProgress, @NonNull ImageButton exoRew,
      @NonNull AppCompatImageView ibCloseFullScreen, @NonNull ImageView ivVolume,
      @NonNull ConstraintLayout layoutExoplayerControlViews, @NonNull ThemedView liveProgress,
      @NonNull LinearLayout llSeekbar, @NonNull MediaRouteButton mediaRouteButton,
      @NonNull TextView playerSeparator, @NonNull TextView tvTitle,
      @NonNull ConstraintLayout videoTimeContainer) {
    this.rootView = rootView;
    this.barrierLeft = barrierLeft;
    this.barrierRight = barrierRight;
    this.crossIm = crossIm;
    this.exoDuration = exoDuration;
    this.exoFfwd = exoFfwd;
    this.exoFullscreenButton = exoFullscreenButton;
    this.exoFullscreenIcon = exoFullscreenIcon;
    this.exoGoLive = exoGoLive;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.exoRew = exoRew;
    this.ibCloseFullScreen = ibCloseFullScreen;
    this.ivVolume = ivVolume;
    this.layoutExoplayerControlViews = layoutExoplayerControlViews;
    this.liveProgress = liveProgress;
    this.llSeekbar = llSeekbar;
    this.mediaRouteButton = mediaRouteButton;
    this.playerSeparator = playerSeparator;
    this.tvTitle = tvTitle;
    this.videoTimeContainer = videoTimeContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root ConstraintLayout, the same instance exposed as layoutExoplayerControlViews.
    return rootView;
  }

  @NonNull
  public static LayoutExoplayerControlViewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so layout params on the root element are dropped and the root is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExoplayerControlViewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to inflate only for layout params. Attaching is a separate addView step,
    // which throws when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.layout_exoplayer_control_views, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExoplayerControlViewsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Returns null when no child of rootView carries this id. The generic result is cast to
      // Barrier at this assignment, so an id bound to another view type throws ClassCastException
      // instead of the missing-id message.
      id = R.id.barrier_left;
      Barrier barrierLeft = ViewBindings.findChildViewById(rootView, id);
      if (barrierLeft == null) {
        break missingId;
      }

      id = R.id.barrier_right;
      Barrier barrierRight = ViewBindings.findChildViewById(rootView, id);
      if (barrierRight == null) {
        break missingId;
      }

      id = R.id.cross_im;
      AppCompatImageView crossIm = ViewBindings.findChildViewById(rootView, id);
      if (crossIm == null) {
        break missingId;
      }

      id = R.id.exo_duration;
      TextView exoDuration = ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_ffwd;
      ImageButton exoFfwd = ViewBindings.findChildViewById(rootView, id);
      if (exoFfwd == null) {
        break missingId;
      }

      id = R.id.exo_fullscreen_button;
      FrameLayout exoFullscreenButton = ViewBindings.findChildViewById(rootView, id);
      if (exoFullscreenButton == null) {
        break missingId;
      }

      id = R.id.exo_fullscreen_icon;
      ImageView exoFullscreenIcon = ViewBindings.findChildViewById(rootView, id);
      if (exoFullscreenIcon == null) {
        break missingId;
      }

      id = R.id.exo_go_live;
      AppCompatTextView exoGoLive = ViewBindings.findChildViewById(rootView, id);
      if (exoGoLive == null) {
        break missingId;
      }

      id = R.id.exo_pause;
      ImageButton exoPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPause == null) {
        break missingId;
      }

      id = R.id.exo_play;
      ImageButton exoPlay = ViewBindings.findChildViewById(rootView, id);
      if (exoPlay == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView exoPosition = ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      // Typed as the concrete media3 DefaultTimeBar, so a layout that puts a different view class
      // under exo_progress fails the cast here.
      DefaultTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.exo_rew;
      ImageButton exoRew = ViewBindings.findChildViewById(rootView, id);
      if (exoRew == null) {
        break missingId;
      }

      id = R.id.ibCloseFullScreen;
      AppCompatImageView ibCloseFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (ibCloseFullScreen == null) {
        break missingId;
      }

      id = R.id.ivVolume;
      ImageView ivVolume = ViewBindings.findChildViewById(rootView, id);
      if (ivVolume == null) {
        break missingId;
      }

      // There is no id lookup for the root, so id still holds R.id.ivVolume. A root that is not a
      // ConstraintLayout throws ClassCastException here before the remaining lookups run.
      ConstraintLayout layoutExoplayerControlViews = (ConstraintLayout) rootView;

      id = R.id.liveProgress;
      ThemedView liveProgress = ViewBindings.findChildViewById(rootView, id);
      if (liveProgress == null) {
        break missingId;
      }

      id = R.id.llSeekbar;
      LinearLayout llSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (llSeekbar == null) {
        break missingId;
      }

      id = R.id.media_route_button;
      MediaRouteButton mediaRouteButton = ViewBindings.findChildViewById(rootView, id);
      if (mediaRouteButton == null) {
        break missingId;
      }

      id = R.id.playerSeparator;
      TextView playerSeparator = ViewBindings.findChildViewById(rootView, id);
      if (playerSeparator == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.videoTimeContainer;
      ConstraintLayout videoTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoTimeContainer == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeeded. rootView appears twice in the call,
      // as the private root and as layoutExoplayerControlViews.
      return new LayoutExoplayerControlViewsBinding((ConstraintLayout) rootView, barrierLeft,
          barrierRight, crossIm, exoDuration, exoFfwd, exoFullscreenButton, exoFullscreenIcon,
          exoGoLive, exoPause, exoPlay, exoPosition, exoProgress, exoRew, ibCloseFullScreen, ivVolume,
          layoutExoplayerControlViews, liveProgress, llSeekbar, mediaRouteButton, playerSeparator,
          tvTitle, videoTimeContainer);
    }
    // id holds the first id whose lookup returned null, since every earlier check passed and later
    // ones never ran. For example, if exo_rew and tvTitle are both missing, exo_rew is checked
    // first and the message ends with the resource name of R.id.exo_rew.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
