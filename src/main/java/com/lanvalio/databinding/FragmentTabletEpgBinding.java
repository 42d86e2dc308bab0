/*
 * Binds the tablet EPG layout and exposes its ConstraintLayout root, a SwipeRefreshLayout and a
 * NewEPGView. inflate creates the tree and hands the root to bind. bind resolves the two children
 * by id and builds the binding, or throws naming the first id it could not find.
 */
package com.lanvalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.R;
import com.lanvalio.ui.components.epg.NewEPGView;

public final class FragmentTabletEpgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout fragmentTabletEpg;

  @NonNull
  public final NewEPGView newEpgView;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  private FragmentTabletEpgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fragmentTabletEpg, @NonNull NewEPGView newEpgView,
      @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.fragmentTabletEpg = fragmentTabletEpg;
    this.newEpgView = newEpgView;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabletEpgBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabletEpgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attaching is done by hand, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tablet_epg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabletEpgBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id below.
    int id;
    missingId: {
      // The root cast comes first, before any id is assigned, so a root of another type throws
      // ClassCastException instead of the missing-view error.
      ConstraintLayout fragmentTabletEpg = (ConstraintLayout) rootView;

      // The resource id is new_epg_view while the field is newEpgView; a failure here reports the
      // resource name.
      id = R.id.new_epg_view;
      NewEPGView newEpgView = ViewBindings.findChildViewById(rootView, id);
      if (newEpgView == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      return new FragmentTabletEpgBinding((ConstraintLayout) rootView, fragmentTabletEpg,
          newEpgView, swipeContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
