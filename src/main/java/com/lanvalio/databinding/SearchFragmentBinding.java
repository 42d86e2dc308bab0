/*
 * Binds the search screen layout: a ConstraintLayout root holding the search bar container, its
 * icon and clear button, the text field and a FrameLayout content area. Callers get an instance
 * from either inflate overload or by calling bind on an existing view. Bind resolves five children
 * in field order and stops at the first missing one, throwing an exception that names its
 * resource. The root itself is exposed twice, through getRoot and as searchFragment.
 */
package com.lanvalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.R;

public final class SearchFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSearchView;

  @NonNull
  public final ImageButton ibRemoveSearchText;

  @NonNull
  public final ImageView ivSearchIcon;

  @NonNull
  public final FrameLayout lytContent;

  @NonNull
  public final ConstraintLayout searchFragment;

  @NonNull
  public final EditText searchView;

  private SearchFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSearchView, @NonNull ImageButton ibRemoveSearchText,
      @NonNull ImageView ivSearchIcon, @NonNull FrameLayout lytContent,
      @NonNull ConstraintLayout searchFragment, @NonNull EditText searchView) {
    this.rootView = rootView;
    this.clSearchView = clSearchView;
    this.ibRemoveSearchText = ibRemoveSearchText;
    this.ivSearchIcon = ivSearchIcon;
    this.lytContent = lytContent;
    this.searchFragment = searchFragment;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only. Attaching separately means this call returns the
    // inflated root, which bind must receive, rather than the parent.
    View root = inflater.inflate(R.layout.search_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFragmentBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block. The code after the block runs only in
    // that case, since a full match returns inside it.
    missingId: {
      id = R.id.clSearchView;
      ConstraintLayout clSearchView = ViewBindings.findChildViewById(rootView, id);
      if (clSearchView == null) {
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

      id = R.id.lytContent;
      FrameLayout lytContent = ViewBindings.findChildViewById(rootView, id);
      if (lytContent == null) {
        break missingId;
      }

      // searchFragment is the root view itself, so it needs no lookup and no id update. The cast
      // throws ClassCastException if the root is not a ConstraintLayout. Here id still holds the
      // lytContent value, which does no harm because nothing breaks before the next assignment.
      ConstraintLayout searchFragment = (ConstraintLayout) rootView;

      id = R.id.searchView;
      EditText searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      return new SearchFragmentBinding((ConstraintLayout) rootView, clSearchView, ibRemoveSearchText,
          ivSearchIcon, lytContent, searchFragment, searchView);
    }
    // This is reached only through a break, and id holds the first missing child. For example, if
    // the icon is absent but the two earlier views were found, id is R.id.ivSearchIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
