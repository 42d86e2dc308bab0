/*
 * Exposes the view_epg layout's channel view, rows view, scroll container and two text views, all
 * under a ConstraintLayout root. Each inflate overload builds the tree and hands its root to bind.
 * bind requires all five children before calling the private constructor. The root has no named
 * field of its own and is reachable only through getRoot.
 */
package com.lanvalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.R;
import com.lanvalio.ui.components.epg.channels.EpgChannels;
import com.lanvalio.ui.components.epg.rows.EpgRowsView;

public final class ViewEpgBinding implements ViewBinding {
  /**
   * Only handle to the root ConstraintLayout, set from the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EpgChannels epgChannelsView;

  @NonNull
  public final EpgRowsView epgRowsView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final AppCompatTextView tvCalendarDayTablet;

  @NonNull
  public final AppCompatTextView tvTimeFake;

  private ViewEpgBinding(@NonNull ConstraintLayout rootView,
      @NonNull EpgChannels epgChannelsView, @NonNull EpgRowsView epgRowsView,
      @NonNull NestedScrollView nestedScrollView, @NonNull AppCompatTextView tvCalendarDayTablet,
      @NonNull AppCompatTextView tvTimeFake) {
    this.rootView = rootView;
    this.epgChannelsView = epgChannelsView;
    this.epgRowsView = epgRowsView;
    this.nestedScrollView = nestedScrollView;
    this.tvCalendarDayTablet = tvCalendarDayTablet;
    this.tvTimeFake = tvTimeFake;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEpgBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the tree is built detached, and its root receives no layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEpgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only lends layout parameters. When attachToParent is
    // true the parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_epg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEpgBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookups run in field order from epgChannelsView to tvTimeFake, and the first null wins. For
    // example, with both nestedScrollView and tvTimeFake absent, the message names
    // nestedScrollView.
    missingId: {
      id = R.id.epgChannelsView;
      // Searches descendants only, so an id placed on the root itself is not found. A child of
      // another class raises ClassCastException at this assignment.
      EpgChannels epgChannelsView = ViewBindings.findChildViewById(rootView, id);
      if (epgChannelsView == null) {
        break missingId;
      }

      id = R.id.epgRowsView;
      EpgRowsView epgRowsView = ViewBindings.findChildViewById(rootView, id);
      if (epgRowsView == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.tvCalendarDayTablet;
      AppCompatTextView tvCalendarDayTablet = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarDayTablet == null) {
        break missingId;
      }

      id = R.id.tvTimeFake;
      AppCompatTextView tvTimeFake = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeFake == null) {
        break missingId;
      }

      // The root is cast only here, after every child is found, so a wrong root type shows up as
      // ClassCastException only when all five children exist.
      return new ViewEpgBinding((ConstraintLayout) rootView, epgChannelsView, epgRowsView,
          nestedScrollView, tvCalendarDayTablet, tvTimeFake);
    }
    // Reached only through a break; it converts the id left by the failed lookup into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
