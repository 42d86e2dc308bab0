/*
 * Holds typed references to the views of an inflated profile_following_item_model layout: a
 * ConstraintLayout root and five child views. inflate builds the view tree from the layout
 * resource and passes its root to bind, which is also usable on a tree inflated elsewhere. bind
 * finds each child by id in a set order and only constructs the binding when all five exist. If
 * any is missing, it throws with that view's resource name.
 */
package com.lanvalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.R;

import io.github.florent37.shapeofview.shapes.RoundRectView;

/**
 * Constructed solely by bind, so holding an instance means all five child views were present under
 * the root.
 */
public final class ProfileFollowingItemModelBinding implements ViewBinding {
  /**
   * Reachable from outside only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field comes from a lookup that bind has already checked for null.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageButton ibAdd;

  @NonNull
  public final ImageView ivTopStory;

  @NonNull
  public final RoundRectView roundRectView;

  @NonNull
  public final TextView tvTitle;

  private ProfileFollowingItemModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull ImageButton ibAdd, @NonNull ImageView ivTopStory,
      @NonNull RoundRectView roundRectView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ibAdd = ibAdd;
    this.ivTopStory = ivTopStory;
    this.roundRectView = roundRectView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileFollowingItemModelBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileFollowingItemModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the flag is honoured separately below with addView.
    View root = inflater.inflate(R.layout.profile_following_item_model, parent, false);
    // Requires a non-null parent when true, since addView is called on parent without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileFollowingItemModelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is recorded before its lookup; breaking out keeps that id for the error below. If
    // ibAdd is missing, id stays R.id.ibAdd, and ivTopStory, roundRectView and tvTitle are not
    // searched.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ibAdd;
      ImageButton ibAdd = ViewBindings.findChildViewById(rootView, id);
      if (ibAdd == null) {
        break missingId;
      }

      id = R.id.ivTopStory;
      ImageView ivTopStory = ViewBindings.findChildViewById(rootView, id);
      if (ivTopStory == null) {
        break missingId;
      }

      id = R.id.roundRectView;
      RoundRectView roundRectView = ViewBindings.findChildViewById(rootView, id);
      if (roundRectView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a ConstraintLayout.
      return new ProfileFollowingItemModelBinding((ConstraintLayout) rootView, cardView, ibAdd,
          ivTopStory, roundRectView, tvTitle);
    }
    // Runs only after a break; the numeric id is turned into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
