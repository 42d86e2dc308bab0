/*
 * Binds the home_fragment layout: inflate produces the view tree and bind resolves the swipe
 * container and the RecyclerView by id before building the object. The root is exposed twice,
 * through getRoot and as homeFragment, and both refer to the same ConstraintLayout.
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

public final class HomeFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout homeFragment;

  @NonNull
  public final SwipeRefreshLayout homeSwipeContainer;

  @NonNull
  public final RecyclerView rvTopHome;

  private HomeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout homeFragment, @NonNull SwipeRefreshLayout homeSwipeContainer,
      @NonNull RecyclerView rvTopHome) {
    this.rootView = rootView;
    this.homeFragment = homeFragment;
    this.homeSwipeContainer = homeSwipeContainer;
    this.rvTopHome = rvTopHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not parent, is returned for binding; parent only
    // lends layout parameters here.
    View root = inflater.inflate(R.layout.home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // homeFragment is the root itself, so it needs no lookup and can never take the missing-id
      // path; a root of another class fails this cast with ClassCastException before any child is
      // checked.
      ConstraintLayout homeFragment = (ConstraintLayout) rootView;

      id = R.id.homeSwipeContainer;
      SwipeRefreshLayout homeSwipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeSwipeContainer == null) {
        break missingId;
      }

      id = R.id.rvTopHome;
      RecyclerView rvTopHome = ViewBindings.findChildViewById(rootView, id);
      if (rvTopHome == null) {
        break missingId;
      }

      return new HomeFragmentBinding((ConstraintLayout) rootView, homeFragment, homeSwipeContainer,
          rvTopHome);
    }
    // Reached only through a break, when id holds homeSwipeContainer or rvTopHome, whichever was
    // tested first and not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
