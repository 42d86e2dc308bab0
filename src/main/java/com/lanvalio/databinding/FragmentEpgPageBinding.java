/*
 * Binds the fragment_epg_page layout, a LinearLayout root holding three RecyclerViews, to typed
 * fields. inflate creates the tree, optionally adds it to a parent and passes the root to bind.
 * bind finds the three lists by ID in order and then either builds the binding or throws naming
 * the first list that is missing.
 */
package com.lanvalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.R;

public final class FragmentEpgPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvPrograms;

  @NonNull
  public final RecyclerView rvPrograms2;

  @NonNull
  public final RecyclerView rvPrograms3;

  private FragmentEpgPageBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvPrograms,
      @NonNull RecyclerView rvPrograms2, @NonNull RecyclerView rvPrograms3) {
    this.rootView = rootView;
    this.rvPrograms = rvPrograms;
    this.rvPrograms2 = rvPrograms2;
    this.rvPrograms3 = rvPrograms3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEpgPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEpgPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout's root, which bind
    // requires. A true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_epg_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEpgPageBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the throw below with id still set to the view not found. For
    // example, if rvPrograms is found but rvPrograms2 is not, the message names rvPrograms2 and
    // rvPrograms3 is never searched.
    missingId: {
      id = R.id.rvPrograms;
      RecyclerView rvPrograms = ViewBindings.findChildViewById(rootView, id);
      if (rvPrograms == null) {
        break missingId;
      }

      id = R.id.rvPrograms2;
      RecyclerView rvPrograms2 = ViewBindings.findChildViewById(rootView, id);
      if (rvPrograms2 == null) {
        break missingId;
      }

      id = R.id.rvPrograms3;
      RecyclerView rvPrograms3 = ViewBindings.findChildViewById(rootView, id);
      if (rvPrograms3 == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all three
      // lookups have succeeded.
      return new FragmentEpgPageBinding((LinearLayout) rootView, rvPrograms, rvPrograms2,
          rvPrograms3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
