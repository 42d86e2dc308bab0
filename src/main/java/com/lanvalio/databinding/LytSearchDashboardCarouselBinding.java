/*
 * Binds the lyt_search_dashboard_carousel layout, whose filter_parent_layout child is bound a
 * second time through FilterParentLayoutBinding.bind. That nested binding, not the raw view, is
 * stored. bind looks up the children in a fixed order, casts the root to ConstraintLayout, and
 * builds the instance only if every lookup succeeds. Otherwise it throws a NullPointerException
 * naming the first missing id. The inflate methods create the view tree and feed its root to bind.
 */
package com.lanvalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.R;

public final class LytSearchDashboardCarouselBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A binding object for the included layout rather than a view; reach its root and children
   * through it.
   */
  @NonNull
  public final FilterParentLayoutBinding filterParentLayout;

  @NonNull
  public final ConstraintLayout lytSearchDashboardCarousel;

  @NonNull
  public final RecyclerView rvCarouselItems;

  private LytSearchDashboardCarouselBinding(@NonNull ConstraintLayout rootView,
      @NonNull FilterParentLayoutBinding filterParentLayout,
      @NonNull ConstraintLayout lytSearchDashboardCarousel,
      @NonNull RecyclerView rvCarouselItems) {
    this.rootView = rootView;
    this.filterParentLayout = filterParentLayout;
    this.lytSearchDashboardCarousel = lytSearchDashboardCarousel;
    this.rvCarouselItems = rvCarouselItems;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LytSearchDashboardCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LytSearchDashboardCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only decides the root's layout params here; adding the root to the parent is done
    // explicitly when attachToParent is true.
    View root = inflater.inflate(R.layout.lyt_search_dashboard_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LytSearchDashboardCarouselBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The include is checked for null before the nested bind runs, so an absent include is
      // reported as filter_parent_layout.
      id = R.id.filter_parent_layout;
      View filterParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterParentLayout == null) {
        break missingId;
      }
      FilterParentLayoutBinding binding_filterParentLayout = FilterParentLayoutBinding.bind(filterParentLayout);

      // The root is cast without a lookup, so a root of another type throws ClassCastException
      // rather than the missing-id exception.
      ConstraintLayout lytSearchDashboardCarousel = (ConstraintLayout) rootView;

      id = R.id.rvCarouselItems;
      RecyclerView rvCarouselItems = ViewBindings.findChildViewById(rootView, id);
      if (rvCarouselItems == null) {
        break missingId;
      }

      return new LytSearchDashboardCarouselBinding((ConstraintLayout) rootView,
          binding_filterParentLayout, lytSearchDashboardCarousel, rvCarouselItems);
    }
    // For example, with rvCarouselItems absent, id still holds R.id.rvCarouselItems, and its
    // resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
