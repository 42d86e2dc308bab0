/*
 * Binds the search results layout: a ConstraintLayout root holding a tab bar, three themed
 * indicator views, a separators row, a loader progress bar and a RecyclerView for results. Bind
 * checks eight children in a fixed order and breaks out at the first absent one, so the thrown
 * exception names exactly that resource. Otherwise it builds a holder whose final fields are all
 * non-null. The root is stored both as the private rootView returned by getRoot and as the public
 * searchResultFragment field. Inflate only creates the view tree and leaves every lookup to bind.
 */
package com.lanvalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.lanvalio.R;
import com.lanvalio.ui.components.themes.ThemedView;

public final class SearchResultFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final ThemedView firstTabIndicator;

  @NonNull
  public final ProgressBar ivLoader;

  @NonNull
  public final LinearLayout llSeparators;

  @NonNull
  public final RecyclerView rvResults;

  @NonNull
  public final ConstraintLayout searchResultFragment;

  @NonNull
  public final ThemedView secondTabIndicator;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ThemedView thirdTabIndicator;

  private SearchResultFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLayout, @NonNull ThemedView firstTabIndicator,
      @NonNull ProgressBar ivLoader, @NonNull LinearLayout llSeparators,
      @NonNull RecyclerView rvResults, @NonNull ConstraintLayout searchResultFragment,
      @NonNull ThemedView secondTabIndicator, @NonNull TabLayout tabLayout,
      @NonNull ThemedView thirdTabIndicator) {
    this.rootView = rootView;
    this.clLayout = clLayout;
    this.firstTabIndicator = firstTabIndicator;
    this.ivLoader = ivLoader;
    this.llSeparators = llSeparators;
    this.rvResults = rvResults;
    this.searchResultFragment = searchResultFragment;
    this.secondTabIndicator = secondTabIndicator;
    this.tabLayout = tabLayout;
    this.thirdTabIndicator = thirdTabIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root, which bind needs, while parent still
    // supplies matching layout params. The addView below then attaches the root only when the
    // caller asks for it.
    View root = inflater.inflate(R.layout.search_result_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultFragmentBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be reported by name.
    int id;
    // Control leaves this block either by returning a full binding or through a break, after which
    // id identifies the missing view.
    missingId: {
      id = R.id.clLayout;
      ConstraintLayout clLayout = ViewBindings.findChildViewById(rootView, id);
      if (clLayout == null) {
        break missingId;
      }

      id = R.id.firstTabIndicator;
      ThemedView firstTabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (firstTabIndicator == null) {
        break missingId;
      }

      id = R.id.ivLoader;
      ProgressBar ivLoader = ViewBindings.findChildViewById(rootView, id);
      if (ivLoader == null) {
        break missingId;
      }

      id = R.id.llSeparators;
      LinearLayout llSeparators = ViewBindings.findChildViewById(rootView, id);
      if (llSeparators == null) {
        break missingId;
      }

      id = R.id.rvResults;
      RecyclerView rvResults = ViewBindings.findChildViewById(rootView, id);
      if (rvResults == null) {
        break missingId;
      }

      // The root needs no lookup because it is the rootView argument. The cast fails with
      // ClassCastException if the layout root is not a ConstraintLayout, and that happens before
      // the remaining lookups run.
      ConstraintLayout searchResultFragment = (ConstraintLayout) rootView;

      id = R.id.secondTabIndicator;
      ThemedView secondTabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (secondTabIndicator == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // This is the last lookup, so a missing third indicator is reported only after all seven
      // earlier views were found, since each check ends the method on failure.
      id = R.id.thirdTabIndicator;
      ThemedView thirdTabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (thirdTabIndicator == null) {
        break missingId;
      }

      return new SearchResultFragmentBinding((ConstraintLayout) rootView, clLayout,
          firstTabIndicator, ivLoader, llSeparators, rvResults, searchResultFragment,
          secondTabIndicator, tabLayout, thirdTabIndicator);
    }
    // getResourceName turns the numeric ID into its package:type/name string, so a missing
    // tabLayout is reported by its resource name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
