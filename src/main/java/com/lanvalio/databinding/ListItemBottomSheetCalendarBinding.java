/*
 * Binds the list_item_bottom_sheet_calendar layout, whose ConstraintLayout root holds one required
 * themed text view, tvCalendarDay. The inflate overloads create the tree and pass it to bind,
 * which casts the root, looks up that one child and throws if it is absent.
 */
package com.lanvalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.R;
import com.lanvalio.ui.components.themes.ThemedTextView;

public final class ListItemBottomSheetCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the private root returned by getRoot, because bind sets both from the one cast.
   */
  @NonNull
  public final ConstraintLayout listItemBottomSheetCalendar;

  @NonNull
  public final ThemedTextView tvCalendarDay;

  private ListItemBottomSheetCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout listItemBottomSheetCalendar,
      @NonNull ThemedTextView tvCalendarDay) {
    this.rootView = rootView;
    this.listItemBottomSheetCalendar = listItemBottomSheetCalendar;
    this.tvCalendarDay = tvCalendarDay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBottomSheetCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBottomSheetCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the root is attached only through addView and only when
    // requested. A true flag with a null parent fails at that call.
    View root = inflater.inflate(R.layout.list_item_bottom_sheet_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBottomSheetCalendarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The cast happens before any id is assigned, so a root of another type fails here with
      // ClassCastException and never reaches the named-id error.
      ConstraintLayout listItemBottomSheetCalendar = (ConstraintLayout) rootView;

      id = R.id.tvCalendarDay;
      ThemedTextView tvCalendarDay = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarDay == null) {
        break missingId;
      }

      return new ListItemBottomSheetCalendarBinding((ConstraintLayout) rootView,
          listItemBottomSheetCalendar, tvCalendarDay);
    }
    // Reached only through the break, with id equal to R.id.tvCalendarDay, the only view looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
