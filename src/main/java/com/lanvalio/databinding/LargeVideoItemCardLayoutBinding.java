/*
 * Binds the large_video_item_card_layout tree, whose root is a RelativeLayout, to sixteen typed
 * public fields: fifteen child views found by id plus the root itself. inflate creates the tree
 * and passes it to bind, and bind can also be called on a tree inflated elsewhere. bind looks up
 * each child in the alphabetical order of the field names and stops at the first one that is
 * absent. A binding therefore exists only when every view was found, and any field can be used
 * without a null check.
 */
package com.lanvalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.R;
import com.lanvalio.ui.components.UpsideDownTriangularShapeComponent;
import com.lanvalio.ui.components.themes.ThemedImageButton;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public final class LargeVideoItemCardLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardItem;

  @NonNull
  public final ThemedImageButton ibQuickLikeVideo;

  @NonNull
  public final ThemedImageButton ibQuickReminder;

  @NonNull
  public final AppCompatImageButton ibQuickShare;

  @NonNull
  public final ThemedImageButton ibVideoThumbnail;

  @NonNull
  public final AppCompatImageView ivChannel;

  @NonNull
  public final AppCompatImageView ivEvent;

  @NonNull
  public final AppCompatImageView ivOverlay;

  /**
   * Same object as rootView: bind assigns it by casting the root rather than by an id lookup, so
   * it can never be the view reported missing.
   */
  @NonNull
  public final RelativeLayout largeVideoItemCardLayout;

  @NonNull
  public final LinearLayout lytInfo;

  @NonNull
  public final RoundRectView roundRectView;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final AppCompatTextView tvSportsEventName;

  @NonNull
  public final TextView tvStoryTeaser;

  @NonNull
  public final AppCompatTextView tvVideoTime;

  @NonNull
  public final UpsideDownTriangularShapeComponent upsideDownTriangularShapeComponent;

  /**
   * Private; bind calls it only after every view argument has passed its null check.
   */
  private LargeVideoItemCardLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardItem, @NonNull ThemedImageButton ibQuickLikeVideo,
      @NonNull ThemedImageButton ibQuickReminder, @NonNull AppCompatImageButton ibQuickShare,
      @NonNull ThemedImageButton ibVideoThumbnail, @NonNull AppCompatImageView ivChannel,
      @NonNull AppCompatImageView ivEvent, @NonNull AppCompatImageView ivOverlay,
      @NonNull RelativeLayout largeVideoItemCardLayout, @NonNull LinearLayout lytInfo,
      @NonNull RoundRectView roundRectView, @NonNull TextView tvCategory,
      @NonNull AppCompatTextView tvSportsEventName, @NonNull TextView tvStoryTeaser,
      @NonNull AppCompatTextView tvVideoTime,
      @NonNull UpsideDownTriangularShapeComponent upsideDownTriangularShapeComponent) {
    this.rootView = rootView;
    this.cardItem = cardItem;
    this.ibQuickLikeVideo = ibQuickLikeVideo;
    this.ibQuickReminder = ibQuickReminder;
    this.ibQuickShare = ibQuickShare;
    this.ibVideoThumbnail = ibVideoThumbnail;
    this.ivChannel = ivChannel;
    this.ivEvent = ivEvent;
    this.ivOverlay = ivOverlay;
    this.largeVideoItemCardLayout = largeVideoItemCardLayout;
    this.lytInfo = lytInfo;
    this.roundRectView = roundRectView;
    this.tvCategory = tvCategory;
    this.tvSportsEventName = tvSportsEventName;
    this.tvStoryTeaser = tvStoryTeaser;
    this.tvVideoTime = tvVideoTime;
    this.upsideDownTriangularShapeComponent = upsideDownTriangularShapeComponent;
  }

  /**
   * Returns the RelativeLayout root of the layout, the view to attach when inflate was called
   * without attaching.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout params declared on the root element are not applied and
   * nothing is attached.
   */
  @NonNull
  public static LargeVideoItemCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LargeVideoItemCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to inflate; the parent only supplies layout params, and
    // attaching happens afterwards by addView, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.large_video_item_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LargeVideoItemCardLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.card_item;
      // findChildViewById searches the children of rootView and their descendants for
      // R.id.card_item and returns null when nothing matches. The assignment also casts to
      // CardView, so a view with that id of another type throws ClassCastException.
      CardView cardItem = ViewBindings.findChildViewById(rootView, id);
      if (cardItem == null) {
        break missingId;
      }

      id = R.id.ibQuickLikeVideo;
      ThemedImageButton ibQuickLikeVideo = ViewBindings.findChildViewById(rootView, id);
      if (ibQuickLikeVideo == null) {
        break missingId;
      }

      id = R.id.ibQuickReminder;
      ThemedImageButton ibQuickReminder = ViewBindings.findChildViewById(rootView, id);
      if (ibQuickReminder == null) {
        break missingId;
      }

      id = R.id.ibQuickShare;
      AppCompatImageButton ibQuickShare = ViewBindings.findChildViewById(rootView, id);
      if (ibQuickShare == null) {
        break missingId;
      }

      id = R.id.ibVideoThumbnail;
      ThemedImageButton ibVideoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ibVideoThumbnail == null) {
        break missingId;
      }

      id = R.id.ivChannel;
      AppCompatImageView ivChannel = ViewBindings.findChildViewById(rootView, id);
      if (ivChannel == null) {
        break missingId;
      }

      id = R.id.ivEvent;
      AppCompatImageView ivEvent = ViewBindings.findChildViewById(rootView, id);
      if (ivEvent == null) {
        break missingId;
      }

      id = R.id.ivOverlay;
      AppCompatImageView ivOverlay = ViewBindings.findChildViewById(rootView, id);
      if (ivOverlay == null) {
        break missingId;
      }

      // Taken from the root by cast, not looked up, so id keeps R.id.ivOverlay here. A root that
      // is not a RelativeLayout fails with ClassCastException rather than the missing-id message.
      RelativeLayout largeVideoItemCardLayout = (RelativeLayout) rootView;

      id = R.id.lytInfo;
      LinearLayout lytInfo = ViewBindings.findChildViewById(rootView, id);
      if (lytInfo == null) {
        break missingId;
      }

      id = R.id.roundRectView;
      RoundRectView roundRectView = ViewBindings.findChildViewById(rootView, id);
      if (roundRectView == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvSportsEventName;
      AppCompatTextView tvSportsEventName = ViewBindings.findChildViewById(rootView, id);
      if (tvSportsEventName == null) {
        break missingId;
      }

      id = R.id.tvStoryTeaser;
      TextView tvStoryTeaser = ViewBindings.findChildViewById(rootView, id);
      if (tvStoryTeaser == null) {
        break missingId;
      }

      id = R.id.tvVideoTime;
      AppCompatTextView tvVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTime == null) {
        break missingId;
      }

      id = R.id.upsideDownTriangularShapeComponent;
      UpsideDownTriangularShapeComponent upsideDownTriangularShapeComponent = ViewBindings.findChildViewById(rootView, id);
      if (upsideDownTriangularShapeComponent == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned a view. The root is passed twice, once as
      // the private rootView and once as largeVideoItemCardLayout.
      return new LargeVideoItemCardLayoutBinding((RelativeLayout) rootView, cardItem,
          ibQuickLikeVideo, ibQuickReminder, ibQuickShare, ibVideoThumbnail, ivChannel, ivEvent,
          ivOverlay, largeVideoItemCardLayout, lytInfo, roundRectView, tvCategory, tvSportsEventName,
          tvStoryTeaser, tvVideoTime, upsideDownTriangularShapeComponent);
    }
    // Each lookup overwrites id before its check, so only the first missing view is named even
    // when several are absent. With ivEvent and tvCategory both missing, the chain breaks at
    // ivEvent and the message ends with the resource name of R.id.ivEvent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
