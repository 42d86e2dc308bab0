/*
 * Wraps an inflated add_teams_leagues_fragment layout in typed, non-null view references. Callers
 * can use either inflate method, and both end in bind, or they can pass an already inflated root
 * straight to bind. bind looks up each required child in turn and builds the binding only when
 * every one is found. Otherwise it throws a NullPointerException naming the first missing id.
 * Every field is final and set once in the private constructor, so a binding stays tied to one
 * view tree.
 */
package com.lanvalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.R;

/**
 * Holds the views of add_teams_leagues_fragment: the add teams and leagues screen: its header, the
 * search field with its icon and clear button, and the results list inside clLayout.
 */
public final class AddTeamsLeaguesFragmentBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind casts the root it is given to ConstraintLayout, so
   * this is the very view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final ImageButton ibRemoveSearchText;

  @NonNull
  public final ImageView ivSearchIcon;

  @NonNull
  public final RecyclerView rvResults;

  @NonNull
  public final EditText searchView;

  @NonNull
  public final TextView tvHeader;

  private AddTeamsLeaguesFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLayout, @NonNull ImageButton ibRemoveSearchText,
      @NonNull ImageView ivSearchIcon, @NonNull RecyclerView rvResults,
      @NonNull EditText searchView, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.clLayout = clLayout;
    this.ibRemoveSearchText = ibRemoveSearchText;
    this.ivSearchIcon = ivSearchIcon;
    this.rvResults = rvResults;
    this.searchView = searchView;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static AddTeamsLeaguesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddTeamsLeaguesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can build layout params from it, with attaching always
    // false. Attaching here would make inflate return parent instead of the layout root, which
    // bind needs. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.add_teams_leagues_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddTeamsLeaguesFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so that a missing view is reported by name.
    int id;
    // A missing view breaks out of this labeled block, skipping the return and falling through to
    // the throw with id still holding the id that failed.
    missingId: {
      id = R.id.clLayout;
      ConstraintLayout clLayout = ViewBindings.findChildViewById(rootView, id);
      if (clLayout == null) {
        break missingId;
      }

      id = R.id.ibRemoveSearchText;
      ImageButton ibRemoveSearchText = ViewBindings.findChildViewById(rootView, id);
      if (ibRemoveSearchText == null) {
        break missingId;
      }

      id = R.id.ivSearchIcon;
      ImageView ivSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchIcon == null) {
        break missingId;
      }

      id = R.id.rvResults;
      RecyclerView rvResults = ViewBindings.findChildViewById(rootView, id);
      if (rvResults == null) {
        break missingId;
      }

      id = R.id.searchView;
      EditText searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast throws ClassCastException if the
      // root passed in is not a ConstraintLayout.
      return new AddTeamsLeaguesFragmentBinding((ConstraintLayout) rootView, clLayout,
          ibRemoveSearchText, ivSearchIcon, rvResults, searchView, tvHeader);
    }
    // getResourceName gives the package:type/entry form, so a missing search field yields a
    // message ending in id/searchView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
