/*
 * Inflates or wraps an ad card view tree and keeps references to its card, close button and ad
 * image inside a ConstraintLayout root. Both inflate overloads end in bind. bind finds the three
 * children by id in order and returns the holder only when all exist. Otherwise it throws with the
 * name of the first id it could not find.
 */
package com.lanvalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.R;

public final class FirstAdCardLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from the id card_item; the field name differs from the id's spelling.
   */
  @NonNull
  public final CardView cardItem;

  @NonNull
  public final AppCompatImageButton ibClose;

  @NonNull
  public final AppCompatImageView ivAd;

  private FirstAdCardLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardItem,
      @NonNull AppCompatImageButton ibClose, @NonNull AppCompatImageView ivAd) {
    this.rootView = rootView;
    this.cardItem = cardItem;
    this.ibClose = ibClose;
    this.ivAd = ivAd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FirstAdCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving the caller to place getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FirstAdCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params here; the explicit add below keeps the returned root
    // the card layout itself.
    View root = inflater.inflate(R.layout.first_ad_card_layout, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FirstAdCardLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by name.
    int id;
    // id tracks the current lookup. For example, if card_item and ibClose are found but ivAd is
    // not, the break leaves id at R.id.ivAd for the message.
    missingId: {
      id = R.id.card_item;
      CardView cardItem = ViewBindings.findChildViewById(rootView, id);
      if (cardItem == null) {
        break missingId;
      }

      id = R.id.ibClose;
      AppCompatImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.ivAd;
      AppCompatImageView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      // The root cast is unchecked: a root that is not a ConstraintLayout throws
      // ClassCastException here, after all lookups pass.
      return new FirstAdCardLayoutBinding((ConstraintLayout) rootView, cardItem, ibClose, ivAd);
    }
    // Resolves the id to its package:type/entry name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
