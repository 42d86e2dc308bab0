/*
 * Inflates or wraps a layout with a ConstraintLayout root and exposes three views found inside it:
 * a ProgressBar, a RecyclerView and a SwipeRefreshLayout. inflate always goes through bind, which
 * either finds all three or throws naming the first missing one, so a constructed binding holds no
 * null view.
 */
package com.lanvalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.R;

public final class ContentFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind passes the one cast root for both fields.
   */
  @NonNull
  public final ConstraintLayout contentFragment;

  @NonNull
  public final ProgressBar ivLoader;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  private ContentFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentFragment, @NonNull ProgressBar ivLoader,
      @NonNull RecyclerView rvContent, @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.contentFragment = contentFragment;
    this.ivLoader = ivLoader;
    this.rvContent = rvContent;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the inflated root, not the parent, is returned for bind; a true
    // attachToParent then requires a non-null parent.
    View root = inflater.inflate(R.layout.content_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in the order ivLoader, rvContent, swipeContainer; if rvContent is absent, id is
    // left at R.id.rvContent, the block is exited and swipeContainer is never looked up.
    missingId: {
      ConstraintLayout contentFragment = (ConstraintLayout) rootView;

      id = R.id.ivLoader;
      ProgressBar ivLoader = ViewBindings.findChildViewById(rootView, id);
      if (ivLoader == null) {
        break missingId;
      }

      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      return new ContentFragmentBinding((ConstraintLayout) rootView, contentFragment, ivLoader,
          rvContent, swipeContainer);
    }
    // Only reached after a break; the message carries the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
