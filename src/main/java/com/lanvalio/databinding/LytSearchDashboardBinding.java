/*
 * Binds the lyt_search_dashboard layout by casting its root to a ConstraintLayout and finding the
 * NestedScrollView and the SearchDashboardView by id. inflate creates the view tree and passes its
 * root to bind. A missing child stops bind with a NullPointerException that names the id, so every
 * field of a returned binding is non-null. lytSearchDashboard and the private rootView refer to
 * the same root object.
 */
package com.lanvalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.R;
import com.lanvalio.ui.components.searchDashboard.SearchDashboardView;

public final class LytSearchDashboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout lytSearchDashboard;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final SearchDashboardView rvSearchDashboard;

  private LytSearchDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout lytSearchDashboard, @NonNull NestedScrollView nestedScrollView,
      @NonNull SearchDashboardView rvSearchDashboard) {
    this.rootView = rootView;
    this.lytSearchDashboard = lytSearchDashboard;
    this.nestedScrollView = nestedScrollView;
    this.rvSearchDashboard = rvSearchDashboard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LytSearchDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LytSearchDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; the inflater never attaches it. Attaching
    // happens in the next step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.lyt_search_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LytSearchDashboardBinding bind(@NonNull View rootView) {
    // Holds the last id looked up, which is the one named if a lookup fails.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type fails with ClassCastException
      // before any child is checked.
      ConstraintLayout lytSearchDashboard = (ConstraintLayout) rootView;

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rvSearchDashboard;
      SearchDashboardView rvSearchDashboard = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchDashboard == null) {
        break missingId;
      }

      return new LytSearchDashboardBinding((ConstraintLayout) rootView, lytSearchDashboard,
          nestedScrollView, rvSearchDashboard);
    }
    // If rvSearchDashboard is missing, the break leaves id at R.id.rvSearchDashboard, and that
    // entry's resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
