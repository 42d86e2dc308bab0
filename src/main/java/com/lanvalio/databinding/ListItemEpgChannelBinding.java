/*
 * Binds the list_item_epg_channel layout: a channel logo image, a lock image and two themed views,
 * selectedBgView and selectedIndicatorView, all under a ConstraintLayout root. inflate produces
 * the tree, and bind resolves the four children by id and aliases the root as listItemEpgChannel.
 * bind throws a NullPointerException naming the first id it cannot find. The finished binding only
 * holds references and sets no view state.
 */
package com.lanvalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.R;
import com.lanvalio.ui.components.themes.ThemedView;

public final class ListItemEpgChannelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivChannelLogo;

  @NonNull
  public final AppCompatImageView ivLock;

  /**
   * The root itself, also returned by getRoot, assigned in bind without an id lookup.
   */
  @NonNull
  public final ConstraintLayout listItemEpgChannel;

  @NonNull
  public final ThemedView selectedBgView;

  @NonNull
  public final ThemedView selectedIndicatorView;

  private ListItemEpgChannelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivChannelLogo, @NonNull AppCompatImageView ivLock,
      @NonNull ConstraintLayout listItemEpgChannel, @NonNull ThemedView selectedBgView,
      @NonNull ThemedView selectedIndicatorView) {
    this.rootView = rootView;
    this.ivChannelLogo = ivChannelLogo;
    this.ivLock = ivLock;
    this.listItemEpgChannel = listItemEpgChannel;
    this.selectedBgView = selectedBgView;
    this.selectedIndicatorView = selectedIndicatorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemEpgChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemEpgChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The root is added with addView below only
    // when the flag is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_epg_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemEpgChannelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // id tracks the current lookup, so breaking out of this labelled block lands on the throw with
    // the failing id. For example, id holds ivLock when the logo is found but the lock image is
    // not.
    missingId: {
      id = R.id.ivChannelLogo;
      AppCompatImageView ivChannelLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivChannelLogo == null) {
        break missingId;
      }

      id = R.id.ivLock;
      AppCompatImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      // The cast sits between lookups but needs no id. A root of another type throws
      // ClassCastException here, after the first two lookups have passed.
      ConstraintLayout listItemEpgChannel = (ConstraintLayout) rootView;

      id = R.id.selectedBgView;
      ThemedView selectedBgView = ViewBindings.findChildViewById(rootView, id);
      if (selectedBgView == null) {
        break missingId;
      }

      id = R.id.selectedIndicatorView;
      ThemedView selectedIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (selectedIndicatorView == null) {
        break missingId;
      }

      return new ListItemEpgChannelBinding((ConstraintLayout) rootView, ivChannelLogo, ivLock,
          listItemEpgChannel, selectedBgView, selectedIndicatorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
