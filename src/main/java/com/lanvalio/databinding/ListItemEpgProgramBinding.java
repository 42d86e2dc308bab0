/*
 * Binds the list_item_epg_program layout, whose ConstraintLayout root holds two nested
 * ConstraintLayouts, a themed progress bar, name and time text views and a separator view. inflate
 * creates the tree, and bind finds the six children by id and aliases the root as highParentCL.
 * The first missing child stops the lookup and produces a NullPointerException carrying its
 * resource name.
 */
package com.lanvalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.R;
import com.lanvalio.ui.components.themes.ThemedProgressBar;

public final class ListItemEpgProgramBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final ConstraintLayout containerInside;

  /**
   * Same object as the private root, set from the cast in bind rather than from an id lookup.
   */
  @NonNull
  public final ConstraintLayout highParentCL;

  @NonNull
  public final ThemedProgressBar pbProgramProgress;

  @NonNull
  public final AppCompatTextView tvProgramName;

  @NonNull
  public final AppCompatTextView tvProgramTime;

  /**
   * Typed as plain View, so a view of any class carrying this id binds here.
   */
  @NonNull
  public final View verticalSeparator;

  private ListItemEpgProgramBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clParent, @NonNull ConstraintLayout containerInside,
      @NonNull ConstraintLayout highParentCL, @NonNull ThemedProgressBar pbProgramProgress,
      @NonNull AppCompatTextView tvProgramName, @NonNull AppCompatTextView tvProgramTime,
      @NonNull View verticalSeparator) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.containerInside = containerInside;
    this.highParentCL = highParentCL;
    this.pbProgramProgress = pbProgramProgress;
    this.tvProgramName = tvProgramName;
    this.tvProgramTime = tvProgramTime;
    this.verticalSeparator = verticalSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemEpgProgramBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), so the caller attaches the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemEpgProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attachment gives the root layout params from that
    // parent. Attachment then happens only through addView below.
    View root = inflater.inflate(R.layout.list_item_epg_program, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemEpgProgramBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run clParent, container_inside, pbProgramProgress, tvProgramName, tvProgramTime,
    // verticalSeparator. On a missing one, the break leaves that id in id, so the later views are
    // never searched.
    missingId: {
      id = R.id.clParent;
      ConstraintLayout clParent = ViewBindings.findChildViewById(rootView, id);
      if (clParent == null) {
        break missingId;
      }

      id = R.id.container_inside;
      ConstraintLayout containerInside = ViewBindings.findChildViewById(rootView, id);
      if (containerInside == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after clParent and
      // container_inside were found.
      ConstraintLayout highParentCL = (ConstraintLayout) rootView;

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

      return new ListItemEpgProgramBinding((ConstraintLayout) rootView, clParent, containerInside,
          highParentCL, pbProgramProgress, tvProgramName, tvProgramTime, verticalSeparator);
    }
    // For example, with every view present except tvProgramName, id holds R.id.tvProgramName and
    // the message ends with that entry's package:id/ name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
