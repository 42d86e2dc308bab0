/*
 * Binds the browse_all_child_item_layout to typed fields under a ConstraintLayout root. The
 * children are a CardView, two ImageViews, a RoundRectView from the shapeofview library, a
 * TextView and UpsideDownTriangularShapeComponent. Callers either use inflate, which inflates the
 * layout and delegates to bind, or call bind on a view they already inflated. bind checks six
 * children in order and throws with the name of the first missing one. The root itself is also
 * exposed as browseAllChildItemLayout.
 */
package com.lanvalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.R;
import com.lanvalio.ui.components.UpsideDownTriangularShapeComponent;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public final class BrowseAllChildItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same ConstraintLayout as rootView; bind casts the root once and passes it for
   * both.
   */
  @NonNull
  public final ConstraintLayout browseAllChildItemLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivLeague;

  @NonNull
  public final ImageView ivOverlay;

  @NonNull
  public final RoundRectView roundRectView;

  @NonNull
  public final TextView tvLeagueName;

  @NonNull
  public final UpsideDownTriangularShapeComponent upsideDownTriangularShapeComponent;

  /**
   * Private: bind is the only caller and supplies only non-null views.
   */
  private BrowseAllChildItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout browseAllChildItemLayout, @NonNull CardView cardView,
      @NonNull ImageView ivLeague, @NonNull ImageView ivOverlay,
      @NonNull RoundRectView roundRectView, @NonNull TextView tvLeagueName,
      @NonNull UpsideDownTriangularShapeComponent upsideDownTriangularShapeComponent) {
    this.rootView = rootView;
    this.browseAllChildItemLayout = browseAllChildItemLayout;
    this.cardView = cardView;
    this.ivLeague = ivLeague;
    this.ivOverlay = ivOverlay;
    this.roundRectView = roundRectView;
    this.tvLeagueName = tvLeagueName;
    this.upsideDownTriangularShapeComponent = upsideDownTriangularShapeComponent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrowseAllChildItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params for the root and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrowseAllChildItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachToParent alone decides on the addView below,
    // which needs parent non-null.
    View root = inflater.inflate(R.layout.browse_all_child_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrowseAllChildItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast sits inside the labelled block but before any lookup, so a root of another type
      // throws ClassCastException ahead of the missing-view check.
      ConstraintLayout browseAllChildItemLayout = (ConstraintLayout) rootView;

      // Lookups follow declaration order. For example, with cardView and ivLeague present but
      // ivOverlay absent, id stays at R.id.ivOverlay and that view is reported.
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ivLeague;
      ImageView ivLeague = ViewBindings.findChildViewById(rootView, id);
      if (ivLeague == null) {
        break missingId;
      }

      id = R.id.ivOverlay;
      ImageView ivOverlay = ViewBindings.findChildViewById(rootView, id);
      if (ivOverlay == null) {
        break missingId;
      }

      id = R.id.roundRectView;
      // The declared type RoundRectView drives the unchecked cast of the lookup result, so a view
      // with this id of another type fails here with ClassCastException.
      RoundRectView roundRectView = ViewBindings.findChildViewById(rootView, id);
      if (roundRectView == null) {
        break missingId;
      }

      id = R.id.tvLeagueName;
      TextView tvLeagueName = ViewBindings.findChildViewById(rootView, id);
      if (tvLeagueName == null) {
        break missingId;
      }

      id = R.id.upsideDownTriangularShapeComponent;
      UpsideDownTriangularShapeComponent upsideDownTriangularShapeComponent = ViewBindings.findChildViewById(rootView, id);
      if (upsideDownTriangularShapeComponent == null) {
        break missingId;
      }

      // rootView is cast again for the private root field; it is the same object as
      // browseAllChildItemLayout.
      return new BrowseAllChildItemLayoutBinding((ConstraintLayout) rootView,
          browseAllChildItemLayout, cardView, ivLeague, ivOverlay, roundRectView, tvLeagueName,
          upsideDownTriangularShapeComponent);
    }
    // Converts the id left from the failed lookup into its full resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
