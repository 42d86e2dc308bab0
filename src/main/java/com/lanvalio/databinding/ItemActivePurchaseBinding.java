/*
 * Maps the item_active_purchase layout onto typed fields: a ThemedButton, a LinearLayoutCompat, a
 * RoundRectView, three AppCompatTextViews, a ThemedTextView and an
 * UpsideDownTriangularShapeComponent. inflate builds the tree and passes its root to bind, which
 * resolves all eight children by id in a fixed order and hands them to the private constructor.
 * Callers therefore get either a fully populated object or an exception, and the root must be a
 * ConstraintLayout because bind casts it.
 */
package com.lanvalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.R;
import com.lanvalio.ui.components.UpsideDownTriangularShapeComponent;
import com.lanvalio.ui.components.themes.ThemedButton;
import com.lanvalio.ui.components.themes.ThemedTextView;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public final class ItemActivePurchaseBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ThemedButton btSubscribed;

  @NonNull
  public final LinearLayoutCompat llDurations;

  @NonNull
  public final RoundRectView roundRectView;

  @NonNull
  public final AppCompatTextView tvPurchaseDescription;

  @NonNull
  public final AppCompatTextView tvPurchaseDuration;

  @NonNull
  public final AppCompatTextView tvPurchasePrice;

  @NonNull
  public final ThemedTextView tvPurchaseTitle;

  @NonNull
  public final UpsideDownTriangularShapeComponent upsideDownTriangularShapeComponent;

  private ItemActivePurchaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ThemedButton btSubscribed, @NonNull LinearLayoutCompat llDurations,
      @NonNull RoundRectView roundRectView, @NonNull AppCompatTextView tvPurchaseDescription,
      @NonNull AppCompatTextView tvPurchaseDuration, @NonNull AppCompatTextView tvPurchasePrice,
      @NonNull ThemedTextView tvPurchaseTitle,
      @NonNull UpsideDownTriangularShapeComponent upsideDownTriangularShapeComponent) {
    this.rootView = rootView;
    this.btSubscribed = btSubscribed;
    this.llDurations = llDurations;
    this.roundRectView = roundRectView;
    this.tvPurchaseDescription = tvPurchaseDescription;
    this.tvPurchaseDuration = tvPurchaseDuration;
    this.tvPurchasePrice = tvPurchasePrice;
    this.tvPurchaseTitle = tvPurchaseTitle;
    this.upsideDownTriangularShapeComponent = upsideDownTriangularShapeComponent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivePurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActivePurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, because LayoutInflater would then
    // return the parent and bind would search the wrong view; the explicit addView gives the same
    // attachment and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_active_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivePurchaseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned just before each lookup and a failed check breaks out with it intact.
    // Example: if tvPurchasePrice is absent, the first five lookups succeed, id equals
    // R.id.tvPurchasePrice at the break, and the last two ids are never searched.
    missingId: {
      id = R.id.btSubscribed;
      ThemedButton btSubscribed = ViewBindings.findChildViewById(rootView, id);
      if (btSubscribed == null) {
        break missingId;
      }

      id = R.id.llDurations;
      LinearLayoutCompat llDurations = ViewBindings.findChildViewById(rootView, id);
      if (llDurations == null) {
        break missingId;
      }

      id = R.id.roundRectView;
      RoundRectView roundRectView = ViewBindings.findChildViewById(rootView, id);
      if (roundRectView == null) {
        break missingId;
      }

      id = R.id.tvPurchaseDescription;
      AppCompatTextView tvPurchaseDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseDescription == null) {
        break missingId;
      }

      id = R.id.tvPurchaseDuration;
      AppCompatTextView tvPurchaseDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseDuration == null) {
        break missingId;
      }

      id = R.id.tvPurchasePrice;
      AppCompatTextView tvPurchasePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchasePrice == null) {
        break missingId;
      }

      id = R.id.tvPurchaseTitle;
      ThemedTextView tvPurchaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseTitle == null) {
        break missingId;
      }

      id = R.id.upsideDownTriangularShapeComponent;
      // A view with this id but another class causes ClassCastException here rather than the
      // missing-view error.
      UpsideDownTriangularShapeComponent upsideDownTriangularShapeComponent = ViewBindings.findChildViewById(rootView, id);
      if (upsideDownTriangularShapeComponent == null) {
        break missingId;
      }

      return new ItemActivePurchaseBinding((ConstraintLayout) rootView, btSubscribed, llDurations,
          roundRectView, tvPurchaseDescription, tvPurchaseDuration, tvPurchasePrice, tvPurchaseTitle,
          upsideDownTriangularShapeComponent);
    }
    // getResourceName yields a name such as <package>:id/tvPurchasePrice, which becomes part of
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
