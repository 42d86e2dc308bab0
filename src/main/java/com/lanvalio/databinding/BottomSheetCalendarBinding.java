/*
 * Binds the bottom_sheet_calendar layout, exposing its ConstraintLayout root and the rvDays
 * RecyclerView. inflate inflates the layout and hands it to bind, which checks that rvDays exists
 * and otherwise throws with its name.
 */
package com.lanvalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.R;

public final class BottomSheetCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, because bind assigns both from the one root view.
   */
  @NonNull
  public final ConstraintLayout bottomSheetCalendar;

  @NonNull
  public final RecyclerView rvDays;

  private BottomSheetCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheetCalendar, @NonNull RecyclerView rvDays) {
    this.rootView = rootView;
    this.bottomSheetCalendar = bottomSheetCalendar;
    this.rvDays = rvDays;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching by hand lets parent supply layout params while attachToParent
    // alone decides whether addView runs; parent must be non-null when it is true.
    View root = inflater.inflate(R.layout.bottom_sheet_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetCalendarBinding bind(@NonNull View rootView) {
    // The cast comes before the labelled block, so a root that is not a ConstraintLayout throws
    // ClassCastException before rvDays is looked up.
    ConstraintLayout bottomSheetCalendar = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.rvDays;
      RecyclerView rvDays = ViewBindings.findChildViewById(rootView, id);
      // rvDays is the only required child, so this is the only id the error path can report.
      if (rvDays == null) {
        break missingId;
      }

      return new BottomSheetCalendarBinding((ConstraintLayout) rootView, bottomSheetCalendar, rvDays
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
