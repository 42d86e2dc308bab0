/*
 * Binds the live channel view-all layout to typed fields under a RelativeLayout root. It has the
 * same views as the event card layout plus an icon container. inflate creates the views and passes
 * the root to bind. bind resolves card_item, clIcon, ivLiveChannel, ivLock and roundRectView in
 * that order and builds the binding only when each one is found.
 */
package com.lanvalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.R;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public final class LiveChannelViewAllLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardItem;

  @NonNull
  public final ConstraintLayout clIcon;

  /**
   * Not a child view: bind sets this to the root itself, so clItem and getRoot return the same
   * view.
   */
  @NonNull
  public final RelativeLayout clItem;

  @NonNull
  public final AppCompatImageView ivLiveChannel;

  @NonNull
  public final AppCompatImageView ivLock;

  @NonNull
  public final RoundRectView roundRectView;

  private LiveChannelViewAllLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardItem, @NonNull ConstraintLayout clIcon, @NonNull RelativeLayout clItem,
      @NonNull AppCompatImageView ivLiveChannel, @NonNull AppCompatImageView ivLock,
      @NonNull RoundRectView roundRectView) {
    this.rootView = rootView;
    this.cardItem = cardItem;
    this.clIcon = clIcon;
    this.clItem = clItem;
    this.ivLiveChannel = ivLiveChannel;
    this.ivLock = ivLock;
    this.roundRectView = roundRectView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveChannelViewAllLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, leaving the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveChannelViewAllLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach; a non-null parent only supplies layout params. The view is
    // added by hand when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.live_channel_view_all_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveChannelViewAllLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break leaves id naming the view that failed. For
    // example, if clIcon is absent, card_item passes, clIcon breaks out, and the later views are
    // never checked.
    missingId: {
      id = R.id.card_item;
      CardView cardItem = ViewBindings.findChildViewById(rootView, id);
      if (cardItem == null) {
        break missingId;
      }

      id = R.id.clIcon;
      ConstraintLayout clIcon = ViewBindings.findChildViewById(rootView, id);
      if (clIcon == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of another type throws
      // ClassCastException instead of the missing-view exception.
      RelativeLayout clItem = (RelativeLayout) rootView;

      id = R.id.ivLiveChannel;
      AppCompatImageView ivLiveChannel = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveChannel == null) {
        break missingId;
      }

      id = R.id.ivLock;
      AppCompatImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.roundRectView;
      RoundRectView roundRectView = ViewBindings.findChildViewById(rootView, id);
      if (roundRectView == null) {
        break missingId;
      }

      return new LiveChannelViewAllLayoutBinding((RelativeLayout) rootView, cardItem, clIcon,
          clItem, ivLiveChannel, ivLock, roundRectView);
    }
    // The numeric id is turned into its resource name so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
