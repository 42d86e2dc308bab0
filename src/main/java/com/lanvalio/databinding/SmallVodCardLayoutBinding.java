/*
 * Holds typed references to the views of the small_vod_card_layout layout. Both inflate overloads
 * inflate that layout, add it to the parent only if asked, and pass the root to bind. bind looks
 * up each required child by id and throws NullPointerException naming the first id not found.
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

public final class SmallVodCardLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardItem;

  @NonNull
  public final RelativeLayout clItem;

  @NonNull
  public final AppCompatImageView ivLock;

  @NonNull
  public final AppCompatImageView ivVodImage;

  @NonNull
  public final RoundRectView roundRectView;

  private SmallVodCardLayoutBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardItem,
      @NonNull RelativeLayout clItem, @NonNull AppCompatImageView ivLock,
      @NonNull AppCompatImageView ivVodImage, @NonNull RoundRectView roundRectView) {
    this.rootView = rootView;
    this.cardItem = cardItem;
    this.clItem = clItem;
    this.ivLock = ivLock;
    this.ivVodImage = ivVodImage;
    this.roundRectView = roundRectView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmallVodCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmallVodCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off and adds the view separately, so bind always gets the layout's
    // own root rather than the parent. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.small_vod_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmallVodCardLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before the null check, so a break leaves id naming the missing
    // view for the error message built after the block.
    missingId: {
      id = R.id.card_item;
      CardView cardItem = ViewBindings.findChildViewById(rootView, id);
      if (cardItem == null) {
        break missingId;
      }

      // clItem is the root itself, not a child lookup, so it can never be missing; a root that is
      // not a RelativeLayout throws ClassCastException instead.
      RelativeLayout clItem = (RelativeLayout) rootView;

      id = R.id.ivLock;
      AppCompatImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.ivVodImage;
      AppCompatImageView ivVodImage = ViewBindings.findChildViewById(rootView, id);
      if (ivVodImage == null) {
        break missingId;
      }

      id = R.id.roundRectView;
      RoundRectView roundRectView = ViewBindings.findChildViewById(rootView, id);
      if (roundRectView == null) {
        break missingId;
      }

      return new SmallVodCardLayoutBinding((RelativeLayout) rootView, cardItem, clItem, ivLock,
          ivVodImage, roundRectView);
    }
    // getResourceName returns the full package:type/entry name, so the message identifies the
    // exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
