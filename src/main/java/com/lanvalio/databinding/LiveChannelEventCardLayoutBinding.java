/*
 * Binds the live channel event card layout to typed fields: a card, a channel image, a lock image
 * and a rounded shape view, all under a RelativeLayout root. Callers either call inflate, which
 * passes the new root to bind, or call bind on an existing root. bind looks up each child in a
 * fixed order and throws on the first missing id, so a returned binding holds every view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.R;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public final class LiveChannelEventCardLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardItem;

  /**
   * The same object as the root view: bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout clItem;

  @NonNull
  public final AppCompatImageView ivLiveChannel;

  @NonNull
  public final AppCompatImageView ivLock;

  @NonNull
  public final RoundRectView roundRectView;

  private LiveChannelEventCardLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardItem, @NonNull RelativeLayout clItem,
      @NonNull AppCompatImageView ivLiveChannel, @NonNull AppCompatImageView ivLock,
      @NonNull RoundRectView roundRectView) {
    this.rootView = rootView;
    this.cardItem = cardItem;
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
  public static LiveChannelEventCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveChannelEventCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view by hand only when asked. When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.live_channel_event_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveChannelEventCardLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card_item;
      CardView cardItem = ViewBindings.findChildViewById(rootView, id);
      if (cardItem == null) {
        break missingId;
      }

      // Cast instead of looked up, so a root that is not a RelativeLayout throws
      // ClassCastException rather than the missing-view exception.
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

      return new LiveChannelEventCardLayoutBinding((RelativeLayout) rootView, cardItem, clItem,
          ivLiveChannel, ivLock, roundRectView);
    }
    // Reached only through a break, with id holding the first id whose lookup returned null, in
    // the order card_item, ivLiveChannel, ivLock, roundRectView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
