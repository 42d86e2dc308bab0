/*
 * Binds the four TextViews of the timing_list_item layout under a LinearLayout root. inflate
 * delegates to bind, which looks each one up by id and builds the binding only when all four
 * exist. Otherwise it throws NullPointerException with the resource name of the first missing id.
 */
package com.lanvalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.R;

public final class TimingListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView timeUnit;

  @NonNull
  public final TextView timeUnit2;

  @NonNull
  public final TextView timeUnit3;

  @NonNull
  public final TextView timeUnit4;

  /**
   * Private; bind is the only caller, so all four fields hold views that were found.
   */
  private TimingListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView timeUnit,
      @NonNull TextView timeUnit2, @NonNull TextView timeUnit3, @NonNull TextView timeUnit4) {
    this.rootView = rootView;
    this.timeUnit = timeUnit;
    this.timeUnit2 = timeUnit2;
    this.timeUnit3 = timeUnit3;
    this.timeUnit4 = timeUnit4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimingListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind receives the LinearLayout itself; the parent only
    // provides layout params.
    View root = inflater.inflate(R.layout.timing_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimingListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Checks run time_unit, time_unit2, time_unit3, time_unit4 in turn. If the last two were both
    // absent, the message would name time_unit3.
    missingId: {
      id = R.id.time_unit;
      TextView timeUnit = ViewBindings.findChildViewById(rootView, id);
      if (timeUnit == null) {
        break missingId;
      }

      id = R.id.time_unit2;
      TextView timeUnit2 = ViewBindings.findChildViewById(rootView, id);
      if (timeUnit2 == null) {
        break missingId;
      }

      id = R.id.time_unit3;
      TextView timeUnit3 = ViewBindings.findChildViewById(rootView, id);
      if (timeUnit3 == null) {
        break missingId;
      }

      id = R.id.time_unit4;
      TextView timeUnit4 = ViewBindings.findChildViewById(rootView, id);
      if (timeUnit4 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even after all four lookups
      // succeed.
      return new TimingListItemBinding((LinearLayout) rootView, timeUnit, timeUnit2, timeUnit3,
          timeUnit4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
