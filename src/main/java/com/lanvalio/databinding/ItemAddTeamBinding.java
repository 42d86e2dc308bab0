/*
 * Binds the item_add_team layout to ten typed fields: two ConstraintLayouts, a CardView, a
 * ThemedImageButton, an ImageView, two Guidelines, a RoundRectView, an
 * UpsideDownTriangularShapeComponent and a TextView. inflate creates the tree and bind resolves
 * nine of them by id below the root, while clSliderItem is the root itself. All must be present,
 * or bind throws a NullPointerException naming the first missing id.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.R;
import com.lanvalio.ui.components.UpsideDownTriangularShapeComponent;
import com.lanvalio.ui.components.themes.ThemedImageButton;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public final class ItemAddTeamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardItem;

  @NonNull
  public final ConstraintLayout clItem;

  /**
   * Same object as rootView and getRoot; bind takes it from the root rather than searching for it.
   */
  @NonNull
  public final ConstraintLayout clSliderItem;

  @NonNull
  public final ThemedImageButton ibAddRemove;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final Guideline logoGuideline;

  @NonNull
  public final RoundRectView roundRectView;

  @NonNull
  public final UpsideDownTriangularShapeComponent traingle;

  @NonNull
  public final Guideline triangleGuideline;

  @NonNull
  public final TextView tvAsset;

  private ItemAddTeamBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardItem,
      @NonNull ConstraintLayout clItem, @NonNull ConstraintLayout clSliderItem,
      @NonNull ThemedImageButton ibAddRemove, @NonNull ImageView ivLogo,
      @NonNull Guideline logoGuideline, @NonNull RoundRectView roundRectView,
      @NonNull UpsideDownTriangularShapeComponent traingle, @NonNull Guideline triangleGuideline,
      @NonNull TextView tvAsset) {
    this.rootView = rootView;
    this.cardItem = cardItem;
    this.clItem = clItem;
    this.clSliderItem = clSliderItem;
    this.ibAddRemove = ibAddRemove;
    this.ivLogo = ivLogo;
    this.logoGuideline = logoGuideline;
    this.roundRectView = roundRectView;
    this.traingle = traingle;
    this.triangleGuideline = triangleGuideline;
    this.tvAsset = tvAsset;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the item root; when attachToParent is true the view is
    // added to parent afterwards, which then must not be null.
    View root = inflater.inflate(R.layout.item_add_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddTeamBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The lookup uses the layout id card_item while the field is named cardItem, so a missing
      // card is reported as id/card_item.
      id = R.id.card_item;
      CardView cardItem = ViewBindings.findChildViewById(rootView, id);
      if (cardItem == null) {
        break missingId;
      }

      id = R.id.clItem;
      ConstraintLayout clItem = ViewBindings.findChildViewById(rootView, id);
      if (clItem == null) {
        break missingId;
      }

      // This cast runs after the first two lookups: a root that is not a ConstraintLayout still
      // has card_item and clItem checked, then fails here with ClassCastException before
      // ibAddRemove is searched.
      ConstraintLayout clSliderItem = (ConstraintLayout) rootView;

      id = R.id.ibAddRemove;
      ThemedImageButton ibAddRemove = ViewBindings.findChildViewById(rootView, id);
      if (ibAddRemove == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.logoGuideline;
      // Guidelines are looked up like any other child; a layout without logoGuideline stops bind
      // here with id equal to R.id.logoGuideline, and the remaining four ids are not checked.
      Guideline logoGuideline = ViewBindings.findChildViewById(rootView, id);
      if (logoGuideline == null) {
        break missingId;
      }

      id = R.id.roundRectView;
      RoundRectView roundRectView = ViewBindings.findChildViewById(rootView, id);
      if (roundRectView == null) {
        break missingId;
      }

      id = R.id.traingle;
      UpsideDownTriangularShapeComponent traingle = ViewBindings.findChildViewById(rootView, id);
      if (traingle == null) {
        break missingId;
      }

      id = R.id.triangleGuideline;
      Guideline triangleGuideline = ViewBindings.findChildViewById(rootView, id);
      if (triangleGuideline == null) {
        break missingId;
      }

      id = R.id.tvAsset;
      TextView tvAsset = ViewBindings.findChildViewById(rootView, id);
      if (tvAsset == null) {
        break missingId;
      }

      return new ItemAddTeamBinding((ConstraintLayout) rootView, cardItem, clItem, clSliderItem,
          ibAddRemove, ivLogo, logoGuideline, roundRectView, traingle, triangleGuideline, tvAsset);
    }
    // Only reached by a break, so id always names a lookup that returned null; resources resolve
    // it to a name like <package>:id/tvAsset for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
