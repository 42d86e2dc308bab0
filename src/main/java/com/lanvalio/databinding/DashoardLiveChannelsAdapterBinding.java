/*
 * Holds typed references to the views of one dashoard_live_channels_adapter item: a
 * ConstraintLayout root, two AppCompatImageViews, an ImageView, a ThemedImageView and a nested
 * ConstraintLayout. inflate builds the tree detached, attaches it only when asked, and then hands
 * it to bind. bind resolves the five child ids in a fixed order and returns a binding only when
 * all of them are found. Otherwise it throws, naming the id that failed.
 */
package com.lanvalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.R;
import com.lanvalio.ui.components.themes.ThemedImageView;

public final class DashoardLiveChannelsAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivChannel;

  @NonNull
  public final ImageView ivChannelFooter;

  @NonNull
  public final AppCompatImageView ivLock;

  @NonNull
  public final ConstraintLayout liveDashboardChannelItemLayout;

  @NonNull
  public final ThemedImageView lytFooter;

  @NonNull
  public final ConstraintLayout lytSub;

  private DashoardLiveChannelsAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivChannel, @NonNull ImageView ivChannelFooter,
      @NonNull AppCompatImageView ivLock, @NonNull ConstraintLayout liveDashboardChannelItemLayout,
      @NonNull ThemedImageView lytFooter, @NonNull ConstraintLayout lytSub) {
    this.rootView = rootView;
    this.ivChannel = ivChannel;
    this.ivChannelFooter = ivChannelFooter;
    this.ivLock = ivLock;
    this.liveDashboardChannelItemLayout = liveDashboardChannelItemLayout;
    this.lytFooter = lytFooter;
    this.lytSub = lytSub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashoardLiveChannelsAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container from which to build layout params for the
    // root. The view is also not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashoardLiveChannelsAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dashoard_live_channels_adapter, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashoardLiveChannelsAdapterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run from ivChannel to lytSub. When several ids are absent, only the first missing
      // one in that order is reported.
      id = R.id.ivChannel;
      AppCompatImageView ivChannel = ViewBindings.findChildViewById(rootView, id);
      if (ivChannel == null) {
        break missingId;
      }

      id = R.id.ivChannelFooter;
      ImageView ivChannelFooter = ViewBindings.findChildViewById(rootView, id);
      if (ivChannelFooter == null) {
        break missingId;
      }

      id = R.id.ivLock;
      AppCompatImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      // The root gets no id lookup. If it is not a ConstraintLayout, this cast throws
      // ClassCastException rather than the missing-view exception.
      ConstraintLayout liveDashboardChannelItemLayout = (ConstraintLayout) rootView;

      id = R.id.lytFooter;
      // The generic lookup is checked against the declared type at this assignment. A view that
      // has this id but a different class therefore throws ClassCastException.
      ThemedImageView lytFooter = ViewBindings.findChildViewById(rootView, id);
      if (lytFooter == null) {
        break missingId;
      }

      id = R.id.lytSub;
      ConstraintLayout lytSub = ViewBindings.findChildViewById(rootView, id);
      if (lytSub == null) {
        break missingId;
      }

      return new DashoardLiveChannelsAdapterBinding((ConstraintLayout) rootView, ivChannel,
          ivChannelFooter, ivLock, liveDashboardChannelItemLayout, lytFooter, lytSub);
    }
    // Reached only through break. getResourceName turns the numeric id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
