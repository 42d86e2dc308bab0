/*
 * Binds the region screen layout, a ConstraintLayout with an app bar, toolbar, title texts and a
 * RecyclerView, to typed final fields. inflate builds R.layout.fragment_region and passes it to
 * bind, which finds six required children by id, casts the root for the fragmentRegion field and
 * fails with a NullPointerException naming the first missing id.
 */
package com.lanvalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.lanvalio.R;
import com.lanvalio.ui.components.themes.ThemedTextView;
import com.lanvalio.ui.components.themes.ThemedView;

public final class FragmentRegionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ThemedView appBarSeparator;

  /**
   * Same object as the root returned by getRoot; bind gets it by casting rootView, not by an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout fragmentRegion;

  @NonNull
  public final RecyclerView rvList;

  /**
   * The appcompat Toolbar, so the layout must use that class under R.id.toolbar, not the platform
   * android.widget.Toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ThemedTextView toolbarTitle;

  @NonNull
  public final TextView tvTitle;

  private FragmentRegionBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ThemedView appBarSeparator, @NonNull ConstraintLayout fragmentRegion,
      @NonNull RecyclerView rvList, @NonNull Toolbar toolbar, @NonNull ThemedTextView toolbarTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.appBarSeparator = appBarSeparator;
    this.fragmentRegion = fragmentRegion;
    this.rvList = rvList;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attaching is done by addView below when asked, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Falls through to the error only by break, and id then names the lookup that failed. Example:
    // if rvList is missing, appBar and appBarSeparator are found, the root is cast, id becomes
    // R.id.rvList and the message names it.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.appBarSeparator;
      ThemedView appBarSeparator = ViewBindings.findChildViewById(rootView, id);
      if (appBarSeparator == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, but only if appBar
      // and appBarSeparator were found first.
      ConstraintLayout fragmentRegion = (ConstraintLayout) rootView;

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      ThemedTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentRegionBinding((ConstraintLayout) rootView, appBar, appBarSeparator,
          fragmentRegion, rvList, toolbar, toolbarTitle, tvTitle);
    }
    // Converts the numeric id to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
