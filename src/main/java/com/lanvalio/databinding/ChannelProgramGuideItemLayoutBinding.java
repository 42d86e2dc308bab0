/*
 * Inflates or wraps one item layout whose root is a ConstraintLayout, and holds typed references
 * to thirteen child views found in it, so callers can reach each view without their own lookups.
 * Both inflate overloads end in bind, which is the single place that resolves the views. bind
 * fails fast on the first missing view, so a binding object never exists with a null view. The
 * binding keeps no other state and does nothing to the views beyond finding them; every field is
 * final and set once by the private constructor.
 */
package com.lanvalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.R;
import com.lanvalio.ui.components.UpsideDownTriangularShapeComponent;
import com.lanvalio.ui.components.themes.ThemedConstraintLayout;
import com.lanvalio.ui.components.themes.ThemedTextView;
import com.lanvalio.ui.components.themes.ThemedView;

public final class ChannelProgramGuideItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout channelProgramGuideItemLayout;

  @NonNull
  public final ImageButton ibMenu;

  @NonNull
  public final ImageView ivChannelIcon;

  @NonNull
  public final ConstraintLayout lytChannelLeft;

  @NonNull
  public final ConstraintLayout lytEpgTitle;

  @NonNull
  public final ConstraintLayout lytMenu;

  @NonNull
  public final ThemedConstraintLayout lytState;

  @NonNull
  public final ThemedTextView tvAmPm;

  @NonNull
  public final TextView tvVodLeague;

  @NonNull
  public final ThemedTextView tvVodStatus;

  @NonNull
  public final ThemedTextView tvVodTime;

  @NonNull
  public final TextView tvVodTitle;

  @NonNull
  public final UpsideDownTriangularShapeComponent upsideDownTriangularShapeComponent;

  @NonNull
  public final ThemedView viewHighlightedNext;

  /**
   * Private so that instances come only from bind, after every required view has been found
   * non-null.
   */
  private ChannelProgramGuideItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout channelProgramGuideItemLayout, @NonNull ImageButton ibMenu,
      @NonNull ImageView ivChannelIcon, @NonNull ConstraintLayout lytChannelLeft,
      @NonNull ConstraintLayout lytEpgTitle, @NonNull ConstraintLayout lytMenu,
      @NonNull ThemedConstraintLayout lytState, @NonNull ThemedTextView tvAmPm,
      @NonNull TextView tvVodLeague, @NonNull ThemedTextView tvVodStatus,
      @NonNull ThemedTextView tvVodTime, @NonNull TextView tvVodTitle,
      @NonNull UpsideDownTriangularShapeComponent upsideDownTriangularShapeComponent,
      @NonNull ThemedView viewHighlightedNext) {
    this.rootView = rootView;
    this.channelProgramGuideItemLayout = channelProgramGuideItemLayout;
    this.ibMenu = ibMenu;
    this.ivChannelIcon = ivChannelIcon;
    this.lytChannelLeft = lytChannelLeft;
    this.lytEpgTitle = lytEpgTitle;
    this.lytMenu = lytMenu;
    this.lytState = lytState;
    this.tvAmPm = tvAmPm;
    this.tvVodLeague = tvVodLeague;
    this.tvVodStatus = tvVodStatus;
    this.tvVodTime = tvVodTime;
    this.tvVodTitle = tvVodTitle;
    this.upsideDownTriangularShapeComponent = upsideDownTriangularShapeComponent;
    this.viewHighlightedNext = viewHighlightedNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelProgramGuideItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout
    // attributes from XML are dropped until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelProgramGuideItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value as the inflated root, which bind needs;
    // attaching here would return the parent instead. Passing parent still lets the inflater
    // create matching layout params for the root.
    View root = inflater.inflate(R.layout.channel_program_guide_item_layout, parent, false);
    // Callers passing true must also pass a non-null parent, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelProgramGuideItemLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // A failed lookup skips the return, and id still holds the id being searched. For example, if
    // ibMenu is found but ivChannelIcon is not, id is R.id.ivChannelIcon and the remaining eleven
    // lookups never run, so only the first missing view is reported.
    missingId: {
      // The root itself must be a ConstraintLayout, otherwise this cast throws ClassCastException
      // before any child lookup runs.
      ConstraintLayout channelProgramGuideItemLayout = (ConstraintLayout) rootView;

      id = R.id.ibMenu;
      // findChildViewById searches below rootView and returns null when no view has the id;
      // assigning to the declared type casts the result, so a view of another class throws
      // ClassCastException.
      ImageButton ibMenu = ViewBindings.findChildViewById(rootView, id);
      if (ibMenu == null) {
        break missingId;
      }

      id = R.id.ivChannelIcon;
      ImageView ivChannelIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivChannelIcon == null) {
        break missingId;
      }

      id = R.id.lytChannelLeft;
      ConstraintLayout lytChannelLeft = ViewBindings.findChildViewById(rootView, id);
      if (lytChannelLeft == null) {
        break missingId;
      }

      id = R.id.lytEpgTitle;
      ConstraintLayout lytEpgTitle = ViewBindings.findChildViewById(rootView, id);
      if (lytEpgTitle == null) {
        break missingId;
      }

      id = R.id.lytMenu;
      ConstraintLayout lytMenu = ViewBindings.findChildViewById(rootView, id);
      if (lytMenu == null) {
        break missingId;
      }

      id = R.id.lytState;
      ThemedConstraintLayout lytState = ViewBindings.findChildViewById(rootView, id);
      if (lytState == null) {
        break missingId;
      }

      id = R.id.tvAmPm;
      ThemedTextView tvAmPm = ViewBindings.findChildViewById(rootView, id);
      if (tvAmPm == null) {
        break missingId;
      }

      id = R.id.tvVodLeague;
      TextView tvVodLeague = ViewBindings.findChildViewById(rootView, id);
      if (tvVodLeague == null) {
        break missingId;
      }

      id = R.id.tvVodStatus;
      ThemedTextView tvVodStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvVodStatus == null) {
        break missingId;
      }

      id = R.id.tvVodTime;
      ThemedTextView tvVodTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVodTime == null) {
        break missingId;
      }

      id = R.id.tvVodTitle;
      TextView tvVodTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVodTitle == null) {
        break missingId;
      }

      id = R.id.upsideDownTriangularShapeComponent;
      UpsideDownTriangularShapeComponent upsideDownTriangularShapeComponent = ViewBindings.findChildViewById(rootView, id);
      if (upsideDownTriangularShapeComponent == null) {
        break missingId;
      }

      id = R.id.viewHighlightedNext;
      ThemedView viewHighlightedNext = ViewBindings.findChildViewById(rootView, id);
      if (viewHighlightedNext == null) {
        break missingId;
      }

      return new ChannelProgramGuideItemLayoutBinding((ConstraintLayout) rootView,
          channelProgramGuideItemLayout, ibMenu, ivChannelIcon, lytChannelLeft, lytEpgTitle,
          lytMenu, lytState, tvAmPm, tvVodLeague, tvVodStatus, tvVodTime, tvVodTitle,
          upsideDownTriangularShapeComponent, viewHighlightedNext);
    }
    // getResourceName turns the numeric id into its full resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
