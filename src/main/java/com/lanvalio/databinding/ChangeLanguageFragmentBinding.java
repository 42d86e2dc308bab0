/*
 * Binds the change_language_fragment layout: a ConstraintLayout root holding the rvLanguages
 * RecyclerView, the scrollView NestedScrollView and the tvProfileTitle TextView. inflate inflates
 * the layout and delegates to bind. bind looks up the three children in a fixed order and throws
 * with the name of the first missing one, so a returned instance never has a null field.
 */
package com.lanvalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.R;

public final class ChangeLanguageFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvLanguages;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvProfileTitle;

  /**
   * Private: only bind constructs instances, after its null checks.
   */
  private ChangeLanguageFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvLanguages, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvProfileTitle) {
    this.rootView = rootView;
    this.rvLanguages = rvLanguages;
    this.scrollView = scrollView;
    this.tvProfileTitle = tvProfileTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeLanguageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeLanguageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the optional attach below calls addView and so needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.change_language_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeLanguageFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of lookups fixes which id is reported: with rvLanguages present and scrollView
      // absent, id stays at R.id.scrollView.
      id = R.id.rvLanguages;
      RecyclerView rvLanguages = ViewBindings.findChildViewById(rootView, id);
      if (rvLanguages == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // The variable's type sets the unchecked cast, so a view with this id that is not a
      // NestedScrollView throws ClassCastException here.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvProfileTitle;
      TextView tvProfileTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three children are found.
      return new ChangeLanguageFragmentBinding((ConstraintLayout) rootView, rvLanguages, scrollView,
          tvProfileTitle);
    }
    // Resolves the id of the failed lookup to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
