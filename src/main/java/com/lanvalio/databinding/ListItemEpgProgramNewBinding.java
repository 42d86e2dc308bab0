/*
 * Binds the list_item_epg_program_new layout, a LinearLayout root holding two nested
 * LinearLayouts, a themed progress bar, name and time text views and a separator view. inflate
 * builds the tree, and bind resolves the six children by id and aliases the root as
 * listItemEpgProgramNew. bind either returns a complete binding or throws a NullPointerException
 * naming the first id it could not find.
 */
package com.lanvalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.R;
import com.lanvalio.ui.components.themes.ThemedProgressBar;

public final class ListItemEpgProgramNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up as a LinearLayout. findChildViewById returns its generic type unchecked, so a view
   * of another type with this id fails with ClassCastException at this assignment in bind.
   */
  @NonNull
  public final LinearLayout clParent;

  @NonNull
  public final LinearLayout containerProgress;

  /**
   * Same object as the private root that getRoot returns.
   */
  @NonNull
  public final LinearLayout listItemEpgProgramNew;

  @NonNull
  public final ThemedProgressBar pbProgramProgress;

  @NonNull
  public final AppCompatTextView tvProgramName;

  @NonNull
  public final AppCompatTextView tvProgramTime;

  @NonNull
  public final View verticalSeparator;

  private ListItemEpgProgramNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clParent, @NonNull LinearLayout containerProgress,
      @NonNull LinearLayout listItemEpgProgramNew, @NonNull ThemedProgressBar pbProgramProgress,
      @NonNull AppCompatTextView tvProgramName, @NonNull AppCompatTextView tvProgramTime,
      @NonNull View verticalSeparator) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.containerProgress = containerProgress;
    this.listItemEpgProgramNew = listItemEpgProgramNew;
    this.pbProgramProgress = pbProgramProgress;
    this.tvProgramName = tvProgramName;
    this.tvProgramTime = tvProgramTime;
    this.verticalSeparator = verticalSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemEpgProgramNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the returned root has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemEpgProgramNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. When attachToParent is true the root is added
    // below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_epg_program_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemEpgProgramNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each lookup stores its id before searching, so a break leaves the failing id for the
    // message, and checking stops at the first failure.
    missingId: {
      id = R.id.clParent;
      LinearLayout clParent = ViewBindings.findChildViewById(rootView, id);
      if (clParent == null) {
        break missingId;
      }

      id = R.id.container_progress;
      LinearLayout containerProgress = ViewBindings.findChildViewById(rootView, id);
      if (containerProgress == null) {
        break missingId;
      }

      // Cast without a lookup: a root that is not a LinearLayout throws ClassCastException here
      // instead of the named-id error.
      LinearLayout listItemEpgProgramNew = (LinearLayout) rootView;

      id = R.id.pbProgramProgress;
      ThemedProgressBar pbProgramProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgramProgress == null) {
        break missingId;
      }

      id = R.id.tvProgramName;
      AppCompatTextView tvProgramName = ViewBindings.findChildViewById(rootView, id);
      if (tvProgramName == null) {
        break missingId;
      }

      id = R.id.tvProgramTime;
      AppCompatTextView tvProgramTime = ViewBindings.findChildViewById(rootView, id);
      if (tvProgramTime == null) {
        break missingId;
      }

      id = R.id.verticalSeparator;
      View verticalSeparator = ViewBindings.findChildViewById(rootView, id);
      if (verticalSeparator == null) {
        break missingId;
      }

      return new ListItemEpgProgramNewBinding((LinearLayout) rootView, clParent, containerProgress,
          listItemEpgProgramNew, pbProgramProgress, tvProgramName, tvProgramTime, verticalSeparator);
    }
    // For example, if only verticalSeparator is absent, every earlier lookup passes, id ends as
    // R.id.verticalSeparator and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
