/*
 * Binds the second followed block's layout, which carries two buttons, a list, a title text and an
 * empty-state text. Either inflate overload inflates the layout and passes its root to bind. bind
 * finds the five views in order and either builds the binding or throws a NullPointerException for
 * the first absent id. Every field is final and non-null once a binding exists.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.R;

/**
 * Holds the views of lyt_followed_second: the second followed block of the followings tab (teams):
 * title, add button, list, empty text and the add button shown when it is empty.
 */
public final class LytFollowedSecondBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Distinct from btnAddSecond; bind requires both, so the layout must contain both ids.
   */
  @NonNull
  public final Button btEmptySecond;

  @NonNull
  public final Button btnAddSecond;

  @NonNull
  public final RecyclerView rvFollowedSecond;

  @NonNull
  public final TextView tvFollowedSecond;

  @NonNull
  public final TextView tvNoFollowedSecond;

  private LytFollowedSecondBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btEmptySecond, @NonNull Button btnAddSecond,
      @NonNull RecyclerView rvFollowedSecond, @NonNull TextView tvFollowedSecond,
      @NonNull TextView tvNoFollowedSecond) {
    this.rootView = rootView;
    this.btEmptySecond = btEmptySecond;
    this.btnAddSecond = btnAddSecond;
    this.rvFollowedSecond = rvFollowedSecond;
    this.tvFollowedSecond = tvFollowedSecond;
    this.tvNoFollowedSecond = tvNoFollowedSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LytFollowedSecondBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent layout params; the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LytFollowedSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by addView after inflating keeps bind working on the layout root; with
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.lyt_followed_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LytFollowedSecondBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so that a missing view is reported by name.
    int id;
    // Example: if btnAddSecond is absent, btEmptySecond is found first, then id becomes
    // btnAddSecond and the block is left with that id.
    missingId: {
      id = R.id.btEmptySecond;
      Button btEmptySecond = ViewBindings.findChildViewById(rootView, id);
      if (btEmptySecond == null) {
        break missingId;
      }

      id = R.id.btnAddSecond;
      Button btnAddSecond = ViewBindings.findChildViewById(rootView, id);
      if (btnAddSecond == null) {
        break missingId;
      }

      id = R.id.rvFollowedSecond;
      RecyclerView rvFollowedSecond = ViewBindings.findChildViewById(rootView, id);
      if (rvFollowedSecond == null) {
        break missingId;
      }

      id = R.id.tvFollowedSecond;
      TextView tvFollowedSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowedSecond == null) {
        break missingId;
      }

      id = R.id.tvNoFollowedSecond;
      TextView tvNoFollowedSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvNoFollowedSecond == null) {
        break missingId;
      }

      // The root view passed in is the binding's root and must be a ConstraintLayout, or the cast
      // throws.
      return new LytFollowedSecondBinding((ConstraintLayout) rootView, btEmptySecond, btnAddSecond,
          rvFollowedSecond, tvFollowedSecond, tvNoFollowedSecond);
    }
    // The message gives the full resource name, for example ending in id/rvFollowedSecond.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
