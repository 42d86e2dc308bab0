/*
 * Binds the item_available_purchase layout, whose root must be a ConstraintLayout. bind looks up
 * seven child views by id and stores them with the root in an immutable instance; both inflate
 * overloads inflate the layout and then call bind. Every field except the root comes from an id
 * lookup, so all seven ids must exist in the layout or binding fails.
 */
package com.lanvalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.R;
import com.lanvalio.ui.components.UpsideDownTriangularShapeComponent;
import com.lanvalio.ui.components.themes.ThemedButton;
import com.lanvalio.ui.components.themes.ThemedTextView;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public final class ItemAvailablePurchaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ThemedButton btSubscribe;

  /**
   * Typed as a plain View, so a view of any class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View llSubscribeSeparator;

  /**
   * The generic lookup takes its type from this assignment, so a view of another class under this
   * id fails with ClassCastException instead of returning null.
   */
  @NonNull
  public final RoundRectView roundRectView;

  @NonNull
  public final AppCompatTextView tvPurchaseDescription;

  @NonNull
  public final AppCompatTextView tvPurchasePrice;

  @NonNull
  public final ThemedTextView tvPurchaseTitle;

  @NonNull
  public final UpsideDownTriangularShapeComponent upsideDownTriangularShapeComponent;

  private ItemAvailablePurchaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ThemedButton btSubscribe, @NonNull View llSubscribeSeparator,
      @NonNull RoundRectView roundRectView, @NonNull AppCompatTextView tvPurchaseDescription,
      @NonNull AppCompatTextView tvPurchasePrice, @NonNull ThemedTextView tvPurchaseTitle,
      @NonNull UpsideDownTriangularShapeComponent upsideDownTriangularShapeComponent) {
    this.rootView = rootView;
    this.btSubscribe = btSubscribe;
    this.llSubscribeSeparator = llSubscribeSeparator;
    this.roundRectView = roundRectView;
    this.tvPurchaseDescription = tvPurchaseDescription;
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
  public static ItemAvailablePurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root's XML layout params are not built
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAvailablePurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the item root, not the parent, comes back and can be bound.
    View root = inflater.inflate(R.layout.item_available_purchase, parent, false);
    // A true flag with a null parent throws NullPointerException here, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAvailablePurchaseBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // Lookups run in field order, and each one sets id first; the first null breaks out with that
    // id still set, and later views are not searched.
    missingId: {
      id = R.id.btSubscribe;
      ThemedButton btSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btSubscribe == null) {
        break missingId;
      }

      id = R.id.llSubscribeSeparator;
      View llSubscribeSeparator = ViewBindings.findChildViewById(rootView, id);
      if (llSubscribeSeparator == null) {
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
      UpsideDownTriangularShapeComponent upsideDownTriangularShapeComponent = ViewBindings.findChildViewById(rootView, id);
      if (upsideDownTriangularShapeComponent == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view, so no constructor argument is null.
      return new ItemAvailablePurchaseBinding((ConstraintLayout) rootView, btSubscribe,
          llSubscribeSeparator, roundRectView, tvPurchaseDescription, tvPurchasePrice,
          tvPurchaseTitle, upsideDownTriangularShapeComponent);
    }
    // For a missing tvPurchasePrice, getResourceName gives "<package>:id/tvPurchasePrice", which
    // is added to the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
