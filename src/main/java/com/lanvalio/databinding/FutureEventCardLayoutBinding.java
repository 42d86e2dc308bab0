/*
 * Binds the future event card layout, whose RelativeLayout root contains a CardView, a
 * FrameLayout, two AppCompatImageViews, two texts, a ProgressBar, a RoundRectView and two image
 * buttons. inflate creates the tree and passes the root to bind. bind checks ten children by id in
 * a fixed order and builds the binding only when all are present. The root itself is exposed
 * twice, as rootView and as clItem.
 */
package com.lanvalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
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

import io.github.florent37.shapeofview.shapes.RoundRectView;

public final class FutureEventCardLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardItem;

  @NonNull
  public final RelativeLayout clItem;

  @NonNull
  public final FrameLayout flTopImage;

  @NonNull
  public final ThemedImageButton ibQuickReminder;

  @NonNull
  public final AppCompatImageButton ibQuickShare;

  @NonNull
  public final AppCompatImageView ivChannel;

  @NonNull
  public final AppCompatImageView ivEvent;

  @NonNull
  public final ProgressBar progressBarVideo;

  @NonNull
  public final RoundRectView roundRectView;

  @NonNull
  public final AppCompatTextView tvLeagueName;

  @NonNull
  public final AppCompatTextView tvSportsEventName;

  /**
   * Takes eleven views plus the root; bind supplies them only after every lookup has passed.
   */
  private FutureEventCardLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardItem, @NonNull RelativeLayout clItem, @NonNull FrameLayout flTopImage,
      @NonNull ThemedImageButton ibQuickReminder, @NonNull AppCompatImageButton ibQuickShare,
      @NonNull AppCompatImageView ivChannel, @NonNull AppCompatImageView ivEvent,
      @NonNull ProgressBar progressBarVideo, @NonNull RoundRectView roundRectView,
      @NonNull AppCompatTextView tvLeagueName, @NonNull AppCompatTextView tvSportsEventName) {
    this.rootView = rootView;
    this.cardItem = cardItem;
    this.clItem = clItem;
    this.flTopImage = flTopImage;
    this.ibQuickReminder = ibQuickReminder;
    this.ibQuickShare = ibQuickShare;
    this.ivChannel = ivChannel;
    this.ivEvent = ivEvent;
    this.progressBarVideo = progressBarVideo;
    this.roundRectView = roundRectView;
    this.tvLeagueName = tvLeagueName;
    this.tvSportsEventName = tvSportsEventName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FutureEventCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FutureEventCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below, so passing attachToParent as true with a null parent
    // throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.future_event_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FutureEventCardLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id below.
    int id;
    missingId: {
      // The resource id is card_item while the field is cardItem; a missing card is reported under
      // card_item's resource name.
      id = R.id.card_item;
      CardView cardItem = ViewBindings.findChildViewById(rootView, id);
      if (cardItem == null) {
        break missingId;
      }

      // This cast sits between lookups. A missing card_item is reported first, but a root that is
      // not a RelativeLayout, with the card present, fails here with ClassCastException before
      // flTopImage is checked.
      RelativeLayout clItem = (RelativeLayout) rootView;

      id = R.id.flTopImage;
      FrameLayout flTopImage = ViewBindings.findChildViewById(rootView, id);
      if (flTopImage == null) {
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
      ProgressBar progressBarVideo = ViewBindings.findChildViewById(rootView, id);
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

      // rootView and clItem get the same root object, once through this cast and once through the
      // earlier one.
      return new FutureEventCardLayoutBinding((RelativeLayout) rootView, cardItem, clItem,
          flTopImage, ibQuickReminder, ibQuickShare, ivChannel, ivEvent, progressBarVideo,
          roundRectView, tvLeagueName, tvSportsEventName);
    }
    // Reached only after a break, with id holding the value of the lookup that failed; for example
    // R.id.ivEvent if the card, the top image, both quick buttons and ivChannel were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
