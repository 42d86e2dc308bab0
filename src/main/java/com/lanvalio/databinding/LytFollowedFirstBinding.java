/*
 * Binds the first followed block's layout: an add button, a list, a title text and an empty-state
 * text. inflate builds the view tree and forwards it to bind. bind finds the four views in order
 * and returns a binding holding them with the root, or throws a NullPointerException naming the
 * first id it could not find.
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
 * Holds the views of lyt_followed_first: the first followed block of the followings tab (leagues):
 * title, add button, list and empty text.
 */
public final class LytFollowedFirstBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddFirst;

  @NonNull
  public final RecyclerView rvFollowedFirst;

  @NonNull
  public final TextView tvFollowedFirst;

  @NonNull
  public final TextView tvNoFollowedFirst;

  /**
   * Private, so bind is the only way to create a binding, and each field is set from a successful
   * lookup.
   */
  private LytFollowedFirstBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAddFirst,
      @NonNull RecyclerView rvFollowedFirst, @NonNull TextView tvFollowedFirst,
      @NonNull TextView tvNoFollowedFirst) {
    this.rootView = rootView;
    this.btnAddFirst = btnAddFirst;
    this.rvFollowedFirst = rvFollowedFirst;
    this.tvFollowedFirst = tvFollowedFirst;
    this.tvNoFollowedFirst = tvNoFollowedFirst;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LytFollowedFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params only. Attaching is a separate addView step so that bind receives
   * the layout root, and that step fails on a null parent.
   */
  @NonNull
  public static LytFollowedFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lyt_followed_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LytFollowedFirstBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so that a missing view is reported by name.
    int id;
    // Lookups run button, list, title, then empty text; if the list and the empty text were both
    // absent, the error would name rvFollowedFirst.
    missingId: {
      id = R.id.btnAddFirst;
      Button btnAddFirst = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFirst == null) {
        break missingId;
      }

      id = R.id.rvFollowedFirst;
      RecyclerView rvFollowedFirst = ViewBindings.findChildViewById(rootView, id);
      if (rvFollowedFirst == null) {
        break missingId;
      }

      id = R.id.tvFollowedFirst;
      TextView tvFollowedFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowedFirst == null) {
        break missingId;
      }

      id = R.id.tvNoFollowedFirst;
      TextView tvNoFollowedFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvNoFollowedFirst == null) {
        break missingId;
      }

      return new LytFollowedFirstBinding((ConstraintLayout) rootView, btnAddFirst, rvFollowedFirst,
          tvFollowedFirst, tvNoFollowedFirst);
    }
    // The id is converted to a readable resource name only on this failure path, so successful
    // binds do no name lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
