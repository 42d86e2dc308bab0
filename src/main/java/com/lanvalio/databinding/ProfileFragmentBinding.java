/*
 * Holds typed references to the views of an inflated profile_fragment layout, whose
 * ConstraintLayout root also serves as one of the public fields. inflate builds the view tree and
 * hands its root to bind, and bind can also be applied to a tree that already exists. bind
 * searches for six child views by id in a fixed order, takes the seventh field from the root
 * itself, and throws on the first child it cannot find.
 */
package com.lanvalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.lanvalio.R;
import com.lanvalio.ui.components.themes.ThemedView;

/**
 * Only bind can construct an instance, after every required child view has been located.
 */
public final class ProfileFragmentBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; it refers to the same object as profileFragment.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ThemedView firstTabIndicator;

  @NonNull
  public final LinearLayout llSeparators;

  /**
   * The root view itself rather than a child; it gives public typed access to the object that
   * getRoot also returns.
   */
  @NonNull
  public final ConstraintLayout profileFragment;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ThemedView secondTabIndicator;

  @NonNull
  public final FrameLayout tabContainer;

  @NonNull
  public final TabLayout tabLayout;

  private ProfileFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ThemedView firstTabIndicator, @NonNull LinearLayout llSeparators,
      @NonNull ConstraintLayout profileFragment, @NonNull NestedScrollView scrollView,
      @NonNull ThemedView secondTabIndicator, @NonNull FrameLayout tabContainer,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.firstTabIndicator = firstTabIndicator;
    this.llSeparators = llSeparators;
    this.profileFragment = profileFragment;
    this.scrollView = scrollView;
    this.secondTabIndicator = secondTabIndicator;
    this.tabContainer = tabContainer;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while the fixed false
    // keeps it from attaching here.
    View root = inflater.inflate(R.layout.profile_fragment, parent, false);
    // addView is called on parent with no null check, so attaching needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each search, id is set to that search's target, so a break carries the id of the
    // first missing child. If llSeparators is absent, id is R.id.llSeparators, and the remaining
    // lookups never run.
    missingId: {
      id = R.id.firstTabIndicator;
      ThemedView firstTabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (firstTabIndicator == null) {
        break missingId;
      }

      id = R.id.llSeparators;
      LinearLayout llSeparators = ViewBindings.findChildViewById(rootView, id);
      if (llSeparators == null) {
        break missingId;
      }

      // Taken from the root directly, with no lookup and no null check, and id is not updated. A
      // root that is not a ConstraintLayout throws ClassCastException here, before scrollView is
      // searched.
      ConstraintLayout profileFragment = (ConstraintLayout) rootView;

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.secondTabIndicator;
      ThemedView secondTabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (secondTabIndicator == null) {
        break missingId;
      }

      id = R.id.tabContainer;
      FrameLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The same root object is cast again for the private rootView field, so rootView and
      // profileFragment are one view.
      return new ProfileFragmentBinding((ConstraintLayout) rootView, firstTabIndicator,
          llSeparators, profileFragment, scrollView, secondTabIndicator, tabContainer, tabLayout);
    }
    // Only reached by a break; the stored id is resolved to its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
