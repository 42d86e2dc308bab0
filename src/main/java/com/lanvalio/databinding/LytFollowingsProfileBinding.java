/*
 * Wraps the followings tab of the profile in typed view references. inflate builds the view tree
 * from lyt_followings_profile and hands its root to bind. bind looks up each required child by id
 * and binds the two included followed blocks through their own binding classes. It then returns
 * one holder whose final fields keep those references for its life. The lookups run in a fixed
 * order and stop at the first missing view, which is reported by its resource name.
 */
package com.lanvalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.R;

/**
 * Holds the views of lyt_followings_profile: the followings tab of the profile: the two included
 * followed blocks and the remove bar.
 */
public final class LytFollowingsProfileBinding implements ViewBinding {
  /**
   * The inflated layout's top view. It is private and final and is reached only through getRoot,
   * which the caller uses to place the tab on screen.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btRemoveFollowedAssets;

  /**
   * Holds the binding of the included block rather than a bare view, so its inner views are
   * reached through lytFollowedFirst's own fields.
   */
  @NonNull
  public final LytFollowedFirstBinding lytFollowedFirst;

  @NonNull
  public final LytFollowedSecondBinding lytFollowedSecond;

  @NonNull
  public final ConstraintLayout lytRemoveFollowedAssets;

  @NonNull
  public final TextView tvCancelFollowedAssets;

  private LytFollowingsProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btRemoveFollowedAssets, @NonNull LytFollowedFirstBinding lytFollowedFirst,
      @NonNull LytFollowedSecondBinding lytFollowedSecond,
      @NonNull ConstraintLayout lytRemoveFollowedAssets, @NonNull TextView tvCancelFollowedAssets) {
    this.rootView = rootView;
    this.btRemoveFollowedAssets = btRemoveFollowedAssets;
    this.lytFollowedFirst = lytFollowedFirst;
    this.lytFollowedSecond = lytFollowedSecond;
    this.lytRemoveFollowedAssets = lytRemoveFollowedAssets;
    this.tvCancelFollowedAssets = tvCancelFollowedAssets;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LytFollowingsProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to resolve against until the
    // caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LytFollowingsProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout parameters can be built, and attach is false here. The
    // view is therefore added once, by addView below. A null parent with attachToParent true fails
    // at that addView.
    View root = inflater.inflate(R.layout.lyt_followings_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LytFollowingsProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so that a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.btRemoveFollowedAssets;
      Button btRemoveFollowedAssets = ViewBindings.findChildViewById(rootView, id);
      if (btRemoveFollowedAssets == null) {
        break missingId;
      }

      id = R.id.lytFollowedFirst;
      View lytFollowedFirst = ViewBindings.findChildViewById(rootView, id);
      if (lytFollowedFirst == null) {
        break missingId;
      }
      // The included block is bound right after its lookup. A view missing inside it throws from
      // its own bind before the ids after it here are checked.
      LytFollowedFirstBinding binding_lytFollowedFirst =
          LytFollowedFirstBinding.bind(lytFollowedFirst);

      id = R.id.lytFollowedSecond;
      View lytFollowedSecond = ViewBindings.findChildViewById(rootView, id);
      if (lytFollowedSecond == null) {
        break missingId;
      }
      LytFollowedSecondBinding binding_lytFollowedSecond =
          LytFollowedSecondBinding.bind(lytFollowedSecond);

      id = R.id.lytRemoveFollowedAssets;
      ConstraintLayout lytRemoveFollowedAssets = ViewBindings.findChildViewById(rootView, id);
      if (lytRemoveFollowedAssets == null) {
        break missingId;
      }

      id = R.id.tvCancelFollowedAssets;
      TextView tvCancelFollowedAssets = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelFollowedAssets == null) {
        break missingId;
      }

      return new LytFollowingsProfileBinding((ConstraintLayout) rootView, btRemoveFollowedAssets,
          binding_lytFollowedFirst, binding_lytFollowedSecond, lytRemoveFollowedAssets,
          tvCancelFollowedAssets);
    }
    // id still holds the last id tried, which is the first one not found. For example, if only
    // tvCancelFollowedAssets is absent, the four earlier lookups pass and the message carries that
    // id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
