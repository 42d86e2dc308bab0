/*
 * Binds favorite_league_item_layout: a ConstraintLayout root with a CardView, a nested
 * ConstraintLayout, a CheckBox, an ImageView, a RoundRectView from the shapeofview library, a
 * TextView and an UpsideDownTriangularShapeComponent. inflate works as in the other bindings: it
 * inflates detached, optionally adds the root to parent, and then calls bind. bind resolves the
 * seven child ids in field order and throws on the first one not found. The root is held twice, as
 * rootView and as mainView.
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

public final class FavoriteLeagueItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * A child distinct from the root. It is found through R.id.constraintLayout, while the root
   * itself is held in mainView.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * bind assigns the view carrying R.id.ivEmptyCheck to this CheckBox field, so that view must be
   * a CheckBox or a subclass.
   */
  @NonNull
  public final CheckBox ivEmptyCheck;

  @NonNull
  public final ImageView ivTeam;

  @NonNull
  public final ConstraintLayout mainView;

  @NonNull
  public final RoundRectView roundRectView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final UpsideDownTriangularShapeComponent upsideDownTriangularShapeComponent;

  private FavoriteLeagueItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull ConstraintLayout constraintLayout,
      @NonNull CheckBox ivEmptyCheck, @NonNull ImageView ivTeam, @NonNull ConstraintLayout mainView,
      @NonNull RoundRectView roundRectView, @NonNull TextView tvName,
      @NonNull UpsideDownTriangularShapeComponent upsideDownTriangularShapeComponent) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.constraintLayout = constraintLayout;
    this.ivEmptyCheck = ivEmptyCheck;
    this.ivTeam = ivTeam;
    this.mainView = mainView;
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
  public static FavoriteLeagueItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching. The caller places getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteLeagueItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below. Letting the inflater attach as well would make that
    // addView throw IllegalStateException.
    View root = inflater.inflate(R.layout.favorite_league_item_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteLeagueItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each break leaves id at the lookup that just failed. The throw after the block turns that id
    // into its resource name.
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

      // The root is cast, not looked up, so id keeps R.id.ivTeam here. A root that is not a
      // ConstraintLayout throws ClassCastException rather than the missing-view error.
      ConstraintLayout mainView = (ConstraintLayout) rootView;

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
      // This is the last lookup, so when it fails every earlier child was present, and the message
      // names upsideDownTriangularShapeComponent.
      UpsideDownTriangularShapeComponent upsideDownTriangularShapeComponent = ViewBindings.findChildViewById(rootView, id);
      if (upsideDownTriangularShapeComponent == null) {
        break missingId;
      }

      // Argument order must match the private constructor. Three parameters share the
      // ConstraintLayout type, so swapping constraintLayout and mainView would still compile but
      // bind the wrong views.
      return new FavoriteLeagueItemLayoutBinding((ConstraintLayout) rootView, cardView,
          constraintLayout, ivEmptyCheck, ivTeam, mainView, roundRectView, tvName,
          upsideDownTriangularShapeComponent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown only after a break, never after a successful return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
