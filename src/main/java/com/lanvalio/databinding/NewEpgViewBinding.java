/*
 * Gives typed access to the views of the new_epg_view layout: the EpgChannels and EpgRowsView
 * components, a NestedScrollView, and two AppCompatTextViews. The inflate methods create the view
 * tree and pass its root to bind. bind finds the five children in a fixed order and casts the root
 * to ConstraintLayout. It builds the instance only when every lookup succeeds. Otherwise it
 * throws, naming the first id that was not found.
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

public final class NewEpgViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EpgChannels epgChannels;

  @NonNull
  public final EpgRowsView epgRowsView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * The root view itself, the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout newEpgView;

  @NonNull
  public final AppCompatTextView tvCalendarDayTablet;

  @NonNull
  public final AppCompatTextView tvTimeFake;

  /**
   * Private, so every instance comes from bind, after each child has been found.
   */
  private NewEpgViewBinding(@NonNull ConstraintLayout rootView, @NonNull EpgChannels epgChannels,
      @NonNull EpgRowsView epgRowsView, @NonNull NestedScrollView nestedScrollView,
      @NonNull ConstraintLayout newEpgView, @NonNull AppCompatTextView tvCalendarDayTablet,
      @NonNull AppCompatTextView tvTimeFake) {
    this.rootView = rootView;
    this.epgChannels = epgChannels;
    this.epgRowsView = epgRowsView;
    this.nestedScrollView = nestedScrollView;
    this.newEpgView = newEpgView;
    this.tvCalendarDayTablet = tvCalendarDayTablet;
    this.tvTimeFake = tvTimeFake;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewEpgViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-specific layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewEpgViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the root is attached in the next step, so a
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.new_epg_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewEpgViewBinding bind(@NonNull View rootView) {
    // Updated before each lookup so it names the view that caused a break.
    int id;
    missingId: {
      id = R.id.epg_channels;
      EpgChannels epgChannels = ViewBindings.findChildViewById(rootView, id);
      if (epgChannels == null) {
        break missingId;
      }

      id = R.id.epg_rows_view;
      EpgRowsView epgRowsView = ViewBindings.findChildViewById(rootView, id);
      if (epgRowsView == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // The cast sits between the lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException only after the first three children are found.
      ConstraintLayout newEpgView = (ConstraintLayout) rootView;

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

      return new NewEpgViewBinding((ConstraintLayout) rootView, epgChannels, epgRowsView,
          nestedScrollView, newEpgView, tvCalendarDayTablet, tvTimeFake);
    }
    // If epg_rows_view is absent, the break leaves id at R.id.epg_rows_view, and getResourceName
    // turns it into a name such as "com.lanvalio:id/epg_rows_view" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
