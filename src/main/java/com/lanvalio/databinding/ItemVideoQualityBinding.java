/*
 * Binds the item_video_quality layout, whose root is itself the only bound view, so getRoot and
 * tvQuality return the same ThemedTextView object.
 */
package com.lanvalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvalio.R;
import com.lanvalio.ui.components.themes.ThemedTextView;

public final class ItemVideoQualityBinding implements ViewBinding {
  @NonNull
  private final ThemedTextView rootView;

  @NonNull
  public final ThemedTextView tvQuality;

  private ItemVideoQualityBinding(@NonNull ThemedTextView rootView,
      @NonNull ThemedTextView tvQuality) {
    this.rootView = rootView;
    this.tvQuality = tvQuality;
  }

  @Override
  @NonNull
  public ThemedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoQualityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_video_quality, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoQualityBinding bind(@NonNull View rootView) {
    // With no child lookups to fail on, a null root is caught here and reported under the name
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no id lookup: the cast throws ClassCastException if the view passed in is not a
    // ThemedTextView, such as a root inflated from another layout.
    ThemedTextView tvQuality = (ThemedTextView) rootView;

    return new ItemVideoQualityBinding((ThemedTextView) rootView, tvQuality);
  }
}
