/*
 * Binds the views of the live video event card layout to typed public fields, so callers can use
 * them without looking each one up. A caller gets an instance either from inflate, which builds
 * the layout and passes its root to bind, or by calling bind on a view that is already inflated.
 * bind resolves the views in a fixed order and casts the root to RelativeLayout for both rootView
 * and clItem. It throws NullPointerException naming the first id it cannot find, so a binding it
 * returns holds every one of the twelve public views.
 */
package com.lanvalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.R;
import com.lanvalio.ui.components.themes.ThemedImageButton;
import com.lanvalio.ui.components.themes.ThemedProgressBar;
import com.lanvalio.ui.components.themes.ThemedTextView;

import io.github.florent37.shapeofview.shapes.RoundRectView;

/**
 * Instances hold only final references and can be created only by bind through the private
 * constructor, so the view set of a binding never changes after creation.
 */
public final class LiveVideoEventCardLayoutBinding implements ViewBinding {
  /**
   * The same object as the clItem field, kept separately so getRoot can satisfy the ViewBinding
   * contract with the layout's root type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardItem;

  @NonNull
  public final RelativeLayout clItem;

  @NonNull
  public final FrameLayout flTopImage;

  @NonNull
  public final AppCompatImageButton ibQuickShare;

  @NonNull
  public final ThemedImageButton ibVideoThumbnail;

  @NonNull
  public final AppCompatImageView ivChannel;

  @NonNull
  public final AppCompatImageView ivEvent;

  @NonNull
  public final ThemedProgressBar progressBarVideo;

  @NonNull
  public final RoundRectView roundRectView;

  @NonNull
  public final AppCompatTextView tvLeagueName;

  @NonNull
  public final AppCompatTextView tvSportsEventName;

  @NonNull
  public final ThemedTextView tvVideoTime;

  /**
   * Arguments are stored exactly as given, and bind passes them in field order. Reordering
   * parameters here means changing the call in bind to match.
   */
  private LiveVideoEventCardLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardItem, @NonNull RelativeLayout clItem, @NonNull FrameLayout flTopImage,
      @NonNull AppCompatImageButton ibQuickShare, @NonNull ThemedImageButton ibVideoThumbnail,
      @NonNull AppCompatImageView ivChannel, @NonNull AppCompatImageView ivEvent,
      @NonNull ThemedProgressBar progressBarVideo, @NonNull RoundRectView roundRectView,
      @NonNull AppCompatTextView tvLeagueName, @NonNull AppCompatTextView tvSportsEventName,
      @NonNull ThemedTextView tvVideoTime) {
    this.rootView = rootView;
    this.cardItem = cardItem;
    this.clItem = clItem;
    this.flTopImage = flTopImage;
    this.ibQuickShare = ibQuickShare;
    this.ibVideoThumbnail = ibVideoThumbnail;
    this.ivChannel = ivChannel;
    this.ivEvent = ivEvent;
    this.progressBarVideo = progressBarVideo;
    this.roundRectView = roundRectView;
    this.tvLeagueName = tvLeagueName;
    this.tvSportsEventName = tvSportsEventName;
    this.tvVideoTime = tvVideoTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot resolve the root's layout_ attributes against a parent
   * type, so the caller must supply layout params when it adds the view later.
   */
  @NonNull
  public static LiveVideoEventCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveVideoEventCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, while a non-null parent still lets
    // it build fitting layout params for the root. Attaching here with true would make inflate
    // return parent instead of the card root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.live_video_event_card_layout, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must be non-null or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveVideoEventCardLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Each lookup writes its id into id before it searches, so any break leaves id naming the
    // missing view. Falling out of this labeled block is the only way to reach the throw below,
    // because every success path returns inside the block.
    missingId: {
      id = R.id.card_item;
      // findChildViewById searches below rootView. Its result is cast to the declared type, so a
      // view with this id but of another class fails with ClassCastException rather than returning
      // null.
      CardView cardItem = ViewBindings.findChildViewById(rootView, id);
      if (cardItem == null) {
        break missingId;
      }

      // No lookup happens here because the root itself serves as clItem. A root that is not a
      // RelativeLayout throws ClassCastException at this point.
      RelativeLayout clItem = (RelativeLayout) rootView;

      id = R.id.flTopImage;
      FrameLayout flTopImage = ViewBindings.findChildViewById(rootView, id);
      if (flTopImage == null) {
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

      id = R.id.progressBarVideo;
      ThemedProgressBar progressBarVideo = ViewBindings.findChildViewById(rootView, id);
      if (progressBarVideo == null) {
        break missingId;
      }

      id = R.id.roundRectView;
      RoundRectView roundRectView = ViewBindings.findChildViewById(rootView, id);
      if (roundRectView == null) {
        break missingId;
      }

      id = R.id.tvLeagueName;
      AppCompatTextView tvLeagueName = ViewBindings.findChildViewById(rootView, id);
      if (tvLeagueName == null) {
        break missingId;
      }

      id = R.id.tvSportsEventName;
      AppCompatTextView tvSportsEventName = ViewBindings.findChildViewById(rootView, id);
      if (tvSportsEventName == null) {
        break missingId;
      }

      id = R.id.tvVideoTime;
      ThemedTextView tvVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTime == null) {
        break missingId;
      }

      return new LiveVideoEventCardLayoutBinding((RelativeLayout) rootView, cardItem, clItem,
          flTopImage, ibQuickShare, ibVideoThumbnail, ivChannel, ivEvent, progressBarVideo,
          roundRectView, tvLeagueName, tvSportsEventName, tvVideoTime);
    }
    // Turns the int id into its full resource name. For example, if card_item is found but
    // flTopImage is not, id still holds R.id.flTopImage, and the message ends with a name of the
    // form package:id/flTopImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
