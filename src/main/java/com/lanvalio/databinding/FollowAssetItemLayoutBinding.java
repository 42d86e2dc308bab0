/*
 * Inflates or wraps a follow-asset item view tree and keeps references to its card, check box,
 * image, name text and shape views. The two inflate overloads both call bind. bind searches for
 * each child by id in a fixed order, builds the holder only when every search succeeds, and
 * otherwise throws naming the first missing id. The root must be a ConstraintLayout, and it is
 * also stored as followAssetItemLayout.
 */
package com.lanvalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

public final class FollowAssetItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Assigned the root itself in bind, so it is the same object getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout followAssetItemLayout;

  @NonNull
  public final CheckBox ivEmptyCheck;

  /**
   * The field and id are ivTeam even in this layout; callers reach the image through that name.
   */
  @NonNull
  public final ImageView ivTeam;

  @NonNull
  public final RoundRectView roundRectView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final UpsideDownTriangularShapeComponent upsideDownTriangularShapeComponent;

  private FollowAssetItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull ConstraintLayout constraintLayout,
      @NonNull ConstraintLayout followAssetItemLayout, @NonNull CheckBox ivEmptyCheck,
      @NonNull ImageView ivTeam, @NonNull RoundRectView roundRectView, @NonNull TextView tvName,
      @NonNull UpsideDownTriangularShapeComponent upsideDownTriangularShapeComponent) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.constraintLayout = constraintLayout;
    this.followAssetItemLayout = followAssetItemLayout;
    this.ivEmptyCheck = ivEmptyCheck;
    this.ivTeam = ivTeam;
    this.roundRectView = roundRectView;
    this.tvName = tvName;
    this.upsideDownTriangularShapeComponent = upsideDownTriangularShapeComponent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowAssetItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are ignored, and the view is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowAssetItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false yields layout params for parent's type while still
    // returning the item root to bind.
    View root = inflater.inflate(R.layout.follow_asset_item_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowAssetItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by name.
    int id;
    // Every break carries the id of the failed lookup. For example, if cardView, constraintLayout
    // and ivEmptyCheck are found but ivTeam is not, id is R.id.ivTeam at the throw.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      // Unchecked cast: a non-ConstraintLayout root fails with ClassCastException after only the
      // first two lookups.
      ConstraintLayout followAssetItemLayout = (ConstraintLayout) rootView;

      id = R.id.ivEmptyCheck;
      CheckBox ivEmptyCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyCheck == null) {
        break missingId;
      }

      id = R.id.ivTeam;
      ImageView ivTeam = ViewBindings.findChildViewById(rootView, id);
      if (ivTeam == null) {
        break missingId;
      }

      id = R.id.roundRectView;
      RoundRectView roundRectView = ViewBindings.findChildViewById(rootView, id);
      if (roundRectView == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.upsideDownTriangularShapeComponent;
      UpsideDownTriangularShapeComponent upsideDownTriangularShapeComponent = ViewBindings.findChildViewById(rootView, id);
      if (upsideDownTriangularShapeComponent == null) {
        break missingId;
      }

      // Runs only after all six id lookups returned non-null views, so every @NonNull field is
      // filled.
      return new FollowAssetItemLayoutBinding((ConstraintLayout) rootView, cardView, constraintLayout,
          followAssetItemLayout, ivEmptyCheck, ivTeam, roundRectView, tvName,
          upsideDownTriangularShapeComponent);
    }
    // Converts the failed id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
