/*
 * Holds typed references to the views of an inflated recent_search_item layout: the
 * ConstraintLayout root and four child views. inflate builds the tree from the layout resource and
 * delegates to bind, which also works on an existing tree. bind resolves the children by id in
 * order. It returns a binding only when all four are found, and otherwise throws naming the first
 * missing id.
 */
package com.lanvalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.R;

/**
 * Immutable holder created only through bind, so each instance refers to a complete set of views.
 */
public final class RecentSearchItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ibRemoveRecentSearch;

  @NonNull
  public final ImageView ivSearchIcon;

  /**
   * Found by a child lookup, so it is a different view from rootView even though both are
   * ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout llItem;

  @NonNull
  public final TextView tvRecentSearch;

  private RecentSearchItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ibRemoveRecentSearch, @NonNull ImageView ivSearchIcon,
      @NonNull ConstraintLayout llItem, @NonNull TextView tvRecentSearch) {
    this.rootView = rootView;
    this.ibRemoveRecentSearch = ibRemoveRecentSearch;
    this.ivSearchIcon = ivSearchIcon;
    this.llItem = llItem;
    this.tvRecentSearch = tvRecentSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment is handled by the flag below.
    View root = inflater.inflate(R.layout.recent_search_item, parent, false);
    // Needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentSearchItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored just before its lookup, so a break leaves the failing id behind. If only
    // tvRecentSearch is missing, the first three lookups succeed and id ends as
    // R.id.tvRecentSearch.
    missingId: {
      id = R.id.ibRemoveRecentSearch;
      ImageButton ibRemoveRecentSearch = ViewBindings.findChildViewById(rootView, id);
      if (ibRemoveRecentSearch == null) {
        break missingId;
      }

      id = R.id.ivSearchIcon;
      ImageView ivSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchIcon == null) {
        break missingId;
      }

      id = R.id.llItem;
      // findChildViewById searches the root's descendants, not the root itself, so a view with
      // this id must sit below the root.
      ConstraintLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.tvRecentSearch;
      TextView tvRecentSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentSearch == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new RecentSearchItemBinding((ConstraintLayout) rootView, ibRemoveRecentSearch,
          ivSearchIcon, llItem, tvRecentSearch);
    }
    // Reached only after a break; the id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
