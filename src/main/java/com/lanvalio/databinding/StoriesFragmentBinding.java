/*
 * Holds typed references to the stories_fragment layout's root, its RecyclerView and its
 * SwipeRefreshLayout. inflate inflates the layout, attaches it to the parent only when requested,
 * and hands the root to bind. bind finds the two children by id in a fixed order and throws
 * NullPointerException naming the first one missing.
 */
package com.lanvalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.R;

public final class StoriesFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvStories;

  @NonNull
  public final ConstraintLayout storiesFragment;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  private StoriesFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvStories, @NonNull ConstraintLayout storiesFragment,
      @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.rvStories = rvStories;
    this.storiesFragment = storiesFragment;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoriesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoriesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches after inflating, so bind receives the layout root and not the parent; a true flag
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.stories_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoriesFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvStories;
      // rvStories is checked first, so if both children are missing the error names rvStories.
      RecyclerView rvStories = ViewBindings.findChildViewById(rootView, id);
      if (rvStories == null) {
        break missingId;
      }

      // storiesFragment is the same object as rootView, cast again. It needs no lookup and cannot
      // be reported missing.
      ConstraintLayout storiesFragment = (ConstraintLayout) rootView;

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      return new StoriesFragmentBinding((ConstraintLayout) rootView, rvStories, storiesFragment,
          swipeContainer);
    }
    // Reached only through a break, with id holding the resource id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
