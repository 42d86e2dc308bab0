/*
 * Holds typed references to the views of the story_event_card_layout resource, so callers use
 * fields instead of id lookups. Both inflate overloads inflate that layout and pass its root to
 * bind. bind finds eleven required child views by id and hands them, with the root, to the private
 * constructor. A binding exists only when every view was found; otherwise bind throws before any
 * object is built. The root must be a ConstraintLayout, because bind casts it to that type and
 * getRoot returns it as one.
 */
package com.lanvalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.R;
import com.lanvalio.ui.components.themes.ThemedImageButton;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public final class StoryEventCardLayoutBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which narrows the ViewBinding root type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardItem;

  @NonNull
  public final ConstraintLayout clStoryDetails;

  @NonNull
  public final FrameLayout flTopImage;

  @NonNull
  public final ThemedImageButton ibQuickLikeStory;

  @NonNull
  public final AppCompatImageButton ibQuickShare;

  @NonNull
  public final AppCompatImageView ivEvent;

  @NonNull
  public final RoundRectView roundRectView;

  @NonNull
  public final AppCompatTextView tvCompetitionName;

  @NonNull
  public final AppCompatTextView tvLeagueName;

  @NonNull
  public final AppCompatTextView tvSportsEventName;

  @NonNull
  public final TextView tvStoryTeaser;

  /**
   * Only bind calls this constructor, so every field is filled with a view that was found,
   * matching the NonNull annotations.
   */
  private StoryEventCardLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardItem, @NonNull ConstraintLayout clStoryDetails,
      @NonNull FrameLayout flTopImage, @NonNull ThemedImageButton ibQuickLikeStory,
      @NonNull AppCompatImageButton ibQuickShare, @NonNull AppCompatImageView ivEvent,
      @NonNull RoundRectView roundRectView, @NonNull AppCompatTextView tvCompetitionName,
      @NonNull AppCompatTextView tvLeagueName, @NonNull AppCompatTextView tvSportsEventName,
      @NonNull TextView tvStoryTeaser) {
    this.rootView = rootView;
    this.cardItem = cardItem;
    this.clStoryDetails = clStoryDetails;
    this.flTopImage = flTopImage;
    this.ibQuickLikeStory = ibQuickLikeStory;
    this.ibQuickShare = ibQuickShare;
    this.ivEvent = ivEvent;
    this.roundRectView = roundRectView;
    this.tvCompetitionName = tvCompetitionName;
    this.tvLeagueName = tvLeagueName;
    this.tvSportsEventName = tvSportsEventName;
    this.tvStoryTeaser = tvStoryTeaser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoryEventCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from XML do not become layout params. Use the
    // three-argument form when the view will sit in a known ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoryEventCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the inflater returns the layout's own root
    // rather than parent, and bind needs that root. A given parent still supplies layout params,
    // and the view is added by hand only when asked.
    View root = inflater.inflate(R.layout.story_event_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoryEventCardLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in field order and stop at the first null. If both ivEvent and tvStoryTeaser
    // were absent, the message would name only ivEvent. findChildViewById searches below rootView
    // and skips rootView itself.
    missingId: {
      id = R.id.card_item;
      CardView cardItem = ViewBindings.findChildViewById(rootView, id);
      if (cardItem == null) {
        break missingId;
      }

      id = R.id.clStoryDetails;
      ConstraintLayout clStoryDetails = ViewBindings.findChildViewById(rootView, id);
      if (clStoryDetails == null) {
        break missingId;
      }

      id = R.id.flTopImage;
      FrameLayout flTopImage = ViewBindings.findChildViewById(rootView, id);
      if (flTopImage == null) {
        break missingId;
      }

      id = R.id.ibQuickLikeStory;
      // The generic result is assigned without a check. A view of another class under this id
      // therefore fails here with ClassCastException rather than returning null.
      ThemedImageButton ibQuickLikeStory = ViewBindings.findChildViewById(rootView, id);
      if (ibQuickLikeStory == null) {
        break missingId;
      }

      id = R.id.ibQuickShare;
      AppCompatImageButton ibQuickShare = ViewBindings.findChildViewById(rootView, id);
      if (ibQuickShare == null) {
        break missingId;
      }

      id = R.id.ivEvent;
      AppCompatImageView ivEvent = ViewBindings.findChildViewById(rootView, id);
      if (ivEvent == null) {
        break missingId;
      }

      id = R.id.roundRectView;
      RoundRectView roundRectView = ViewBindings.findChildViewById(rootView, id);
      if (roundRectView == null) {
        break missingId;
      }

      id = R.id.tvCompetitionName;
      AppCompatTextView tvCompetitionName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompetitionName == null) {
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

      id = R.id.tvStoryTeaser;
      TextView tvStoryTeaser = ViewBindings.findChildViewById(rootView, id);
      if (tvStoryTeaser == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even when all eleven
      // children were found.
      return new StoryEventCardLayoutBinding((ConstraintLayout) rootView, cardItem,
          clStoryDetails, flTopImage, ibQuickLikeStory, ibQuickShare, ivEvent, roundRectView,
          tvCompetitionName, tvLeagueName, tvSportsEventName, tvStoryTeaser);
    }
    // Reached only through a break, with id still holding the lookup that failed. getResourceName
    // turns it into package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
