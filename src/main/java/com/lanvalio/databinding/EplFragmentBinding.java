/*
 * Binds the epl_fragment layout, a ConstraintLayout root containing a RecyclerView and a
 * SwipeRefreshLayout. inflate produces the tree detached, adds it to parent only when asked, and
 * then passes it to bind. bind casts the root, looks up the two children by id, and throws with
 * the failing id's resource name if either is absent.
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

public final class EplFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout epgFragment;

  @NonNull
  public final RecyclerView rvEpl;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  private EplFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout epgFragment, @NonNull RecyclerView rvEpl,
      @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.epgFragment = epgFragment;
    this.rvEpl = rvEpl;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EplFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EplFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the addView below cannot be a second add of the
    // same view.
    View root = inflater.inflate(R.layout.epl_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EplFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // id is still unassigned here. The compiler accepts this because every break comes after an
      // id assignment. A wrong root type throws ClassCastException, never the missing-view error.
      ConstraintLayout epgFragment = (ConstraintLayout) rootView;

      id = R.id.rvEpl;
      RecyclerView rvEpl = ViewBindings.findChildViewById(rootView, id);
      if (rvEpl == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      // rvEpl is checked first, so if both are missing the message names rvEpl. The lookup
      // searches below the root, so the swipe container need not be a direct child.
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      return new EplFragmentBinding((ConstraintLayout) rootView, epgFragment, rvEpl, swipeContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
