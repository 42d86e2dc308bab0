/*
 * Gives typed access to the views of the lyt_recent_searches layout, so callers don't repeat id
 * lookups. A caller either inflates the layout through an inflate method, which hands the new root
 * to bind, or passes an already inflated root straight to bind. bind resolves five child views by
 * id in a fixed order and builds an instance only when every one is found. Otherwise it throws,
 * naming the first id that was missing. The root view is held twice, privately for getRoot and
 * publicly as lytRecentSearches.
 */
package com.lanvalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.R;

public final class LytRecentSearchesBinding implements ViewBinding {
  /**
   * Same object as lytRecentSearches, because bind casts the one root view and passes it for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llRecentSearches;

  @NonNull
  public final ConstraintLayout lytRecentSearches;

  @NonNull
  public final RecyclerView rvRecentSearches;

  @NonNull
  public final TextView tvClearAll;

  @NonNull
  public final TextView tvNoRecentSearches;

  @NonNull
  public final TextView tvRecentSearches;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private LytRecentSearchesBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llRecentSearches, @NonNull ConstraintLayout lytRecentSearches,
      @NonNull RecyclerView rvRecentSearches, @NonNull TextView tvClearAll,
      @NonNull TextView tvNoRecentSearches, @NonNull TextView tvRecentSearches) {
    this.rootView = rootView;
    this.llRecentSearches = llRecentSearches;
    this.lytRecentSearches = lytRecentSearches;
    this.rvRecentSearches = rvRecentSearches;
    this.tvClearAll = tvClearAll;
    this.tvNoRecentSearches = tvNoRecentSearches;
    this.tvRecentSearches = tvRecentSearches;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LytRecentSearchesBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflated root no parent-derived layout params, and false leaves it
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LytRecentSearchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit it; attaching is done by
    // hand below. So with attachToParent true the parent must be non-null, or addView fails.
    View root = inflater.inflate(R.layout.lyt_recent_searches, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LytRecentSearchesBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so after a break it names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.llRecentSearches;
      LinearLayout llRecentSearches = ViewBindings.findChildViewById(rootView, id);
      if (llRecentSearches == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException here instead of the missing-id exception.
      ConstraintLayout lytRecentSearches = (ConstraintLayout) rootView;

      id = R.id.rvRecentSearches;
      RecyclerView rvRecentSearches = ViewBindings.findChildViewById(rootView, id);
      if (rvRecentSearches == null) {
        break missingId;
      }

      id = R.id.tvClearAll;
      TextView tvClearAll = ViewBindings.findChildViewById(rootView, id);
      if (tvClearAll == null) {
        break missingId;
      }

      id = R.id.tvNoRecentSearches;
      TextView tvNoRecentSearches = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRecentSearches == null) {
        break missingId;
      }

      id = R.id.tvRecentSearches;
      TextView tvRecentSearches = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentSearches == null) {
        break missingId;
      }

      return new LytRecentSearchesBinding((ConstraintLayout) rootView, llRecentSearches,
          lytRecentSearches, rvRecentSearches, tvClearAll, tvNoRecentSearches, tvRecentSearches);
    }
    // For example, if tvClearAll is absent, id still holds R.id.tvClearAll, and the message ends
    // with a name such as "com.lanvalio:id/tvClearAll".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
