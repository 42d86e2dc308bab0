/*
 * Binds the check icon and label of a region list item, whose root ConstraintLayout is exposed
 * both as rootView and as lytMain. inflate creates the layout, optionally adds it to a parent, and
 * hands the root to bind. bind fails with NullPointerException naming whichever of the two
 * looked-up views is missing first.
 */
package com.lanvalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.R;
import com.lanvalio.ui.components.themes.ThemedTextView;

public final class LytChooseRegionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  /**
   * The same object as getRoot, so changing its layout params or visibility affects the whole
   * item.
   */
  @NonNull
  public final ConstraintLayout lytMain;

  @NonNull
  public final ThemedTextView tvLanguage;

  private LytChooseRegionItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCheck,
      @NonNull ConstraintLayout lytMain, @NonNull ThemedTextView tvLanguage) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.lytMain = lytMain;
    this.tvLanguage = tvLanguage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LytChooseRegionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LytChooseRegionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params. Attaching is done
    // separately, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.lyt_choose_region_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LytChooseRegionItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      // Taken from the root without a lookup. id keeps ivCheck's value, but no break can happen
      // before it is reassigned, so the error message stays accurate.
      ConstraintLayout lytMain = (ConstraintLayout) rootView;

      id = R.id.tvLanguage;
      ThemedTextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      return new LytChooseRegionItemBinding((ConstraintLayout) rootView, ivCheck, lytMain,
          tvLanguage);
    }
    // For example, a layout lacking tvLanguage reaches here with id equal to R.id.tvLanguage, and
    // the message ends with a name of the form package:id/tvLanguage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
