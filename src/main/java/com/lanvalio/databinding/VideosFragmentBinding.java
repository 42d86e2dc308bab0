/*
 * Wraps the videos_fragment layout, exposing its RecyclerView, SwipeRefreshLayout and
 * ConstraintLayout root as final fields. The inflate overloads create the tree and pass its root
 * to bind. bind checks that both children exist before building the binding through the private
 * constructor.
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

public final class VideosFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvVideos;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  /**
   * Same object as rootView; the root is exposed under its own id name without a lookup.
   */
  @NonNull
  public final ConstraintLayout videosFragment;

  private VideosFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvVideos, @NonNull SwipeRefreshLayout swipeContainer,
      @NonNull ConstraintLayout videosFragment) {
    this.rootView = rootView;
    this.rvVideos = rvVideos;
    this.swipeContainer = swipeContainer;
    this.videosFragment = videosFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideosFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means nothing is attached and the root receives no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideosFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent lends only layout parameters. With attachToParent true,
    // a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.videos_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideosFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Checks run rvVideos first, then swipeContainer, so if both are missing the message names
    // rvVideos.
    missingId: {
      id = R.id.rvVideos;
      RecyclerView rvVideos = ViewBindings.findChildViewById(rootView, id);
      if (rvVideos == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      // This cast throws ClassCastException when the root is another view type, before the
      // constructor runs.
      ConstraintLayout videosFragment = (ConstraintLayout) rootView;

      return new VideosFragmentBinding((ConstraintLayout) rootView, rvVideos, swipeContainer,
          videosFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
