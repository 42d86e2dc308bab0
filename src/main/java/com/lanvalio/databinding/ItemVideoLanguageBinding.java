/*
 * Binds the item_video_language layout, whose root is a ConstraintLayout, to typed fields for its
 * three child views so callers reach them without further lookups. Both inflate overloads create
 * the view tree and then hand it to bind. bind resolves each child by id and either returns a
 * fully populated binding or throws naming the first id it could not find.
 */
package com.lanvalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.R;
import com.lanvalio.ui.components.themes.ThemedImageButton;
import com.lanvalio.ui.components.themes.ThemedTextView;

public final class ItemVideoLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ThemedImageButton ivSelected;

  @NonNull
  public final LinearLayout llLanguage;

  @NonNull
  public final ThemedTextView tvLanguage;

  /**
   * Private, so instances come only from bind, after every view argument has been found.
   */
  private ItemVideoLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ThemedImageButton ivSelected, @NonNull LinearLayout llLanguage,
      @NonNull ThemedTextView tvLanguage) {
    this.rootView = rootView;
    this.ivSelected = ivSelected;
    this.llLanguage = llLanguage;
    this.tvLanguage = tvLanguage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so parent only supplies the root's
    // layout params, and attaching is done afterwards by addView. With attachToParent true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.item_video_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoLanguageBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.ivSelected;
      ThemedImageButton ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.llLanguage;
      LinearLayout llLanguage = ViewBindings.findChildViewById(rootView, id);
      if (llLanguage == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      ThemedTextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      return new ItemVideoLanguageBinding((ConstraintLayout) rootView, ivSelected, llLanguage,
          tvLanguage);
    }
    // id still holds the last id tried, so if tvLanguage is absent the message ends with the
    // resource name of R.id.tvLanguage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
