/*
 * Binds the item_drawer layout, whose root is the text view itself: bind does no id lookup and
 * wraps the root as both rootView and tvItem.
 */
package com.lanvalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.lanvalio.R;

public final class ItemDrawerBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvItem;

  private ItemDrawerBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvItem) {
    this.rootView = rootView;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrawerBinding bind(@NonNull View rootView) {
    // An explicit check with the parameter name as message, since no id lookup here would fail
    // first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The single text view is the root, so any AppCompatTextView root binds; a root of another
    // class throws ClassCastException.
    AppCompatTextView tvItem = (AppCompatTextView) rootView;

    return new ItemDrawerBinding((AppCompatTextView) rootView, tvItem);
  }
}
