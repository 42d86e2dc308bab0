/*
 * Binds the bottom_sheet_vertical_item_action layout under a ConstraintLayout root. It holds three
 * groups named favorite, reminder and share, each bound as a LinearLayout, an icon view and a
 * TextView. inflate passes the inflated layout to bind. bind resolves nine children in declaration
 * order and throws on the first missing one, so every public field of a returned instance is
 * non-null.
 */
package com.lanvalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.R;
import com.lanvalio.ui.components.themes.ThemedImageButton;

public final class BottomSheetVerticalItemActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The favorite and reminder icons use ThemedImageButton while the share icon is a plain
   * ImageView. If the layout changes one of these types, the matching lookup in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final ThemedImageButton ivFavorite;

  @NonNull
  public final ThemedImageButton ivReminder;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llFavorite;

  @NonNull
  public final LinearLayout llReminder;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final TextView tvFavorite;

  @NonNull
  public final TextView tvReminder;

  @NonNull
  public final TextView tvShare;

  /**
   * Private: instances come only from bind, after all nine views have been found.
   */
  private BottomSheetVerticalItemActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ThemedImageButton ivFavorite, @NonNull ThemedImageButton ivReminder,
      @NonNull ImageView ivShare, @NonNull LinearLayout llFavorite,
      @NonNull LinearLayout llReminder, @NonNull LinearLayout llShare,
      @NonNull TextView tvFavorite, @NonNull TextView tvReminder, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.ivFavorite = ivFavorite;
    this.ivReminder = ivReminder;
    this.ivShare = ivShare;
    this.llFavorite = llFavorite;
    this.llReminder = llReminder;
    this.llShare = llShare;
    this.tvFavorite = tvFavorite;
    this.tvReminder = tvReminder;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetVerticalItemActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetVerticalItemActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told false so that parent only contributes layout params; the addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_vertical_item_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetVerticalItemActionBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the failure path can name the first view that was
    // absent.
    int id;
    missingId: {
      // Order matters for the report. With ivFavorite present and ivReminder absent, the block
      // stops at R.id.ivReminder and later views such as tvShare are never looked up.
      id = R.id.ivFavorite;
      ThemedImageButton ivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.ivReminder;
      ThemedImageButton ivReminder = ViewBindings.findChildViewById(rootView, id);
      if (ivReminder == null) {
        break missingId;
      }

      id = R.id.ivShare;
      // The result type of findChildViewById is inferred from this variable, so a view with this
      // id that is not an ImageView fails here with ClassCastException before the null check.
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.llFavorite;
      LinearLayout llFavorite = ViewBindings.findChildViewById(rootView, id);
      if (llFavorite == null) {
        break missingId;
      }

      id = R.id.llReminder;
      LinearLayout llReminder = ViewBindings.findChildViewById(rootView, id);
      if (llReminder == null) {
        break missingId;
      }

      id = R.id.llShare;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.tvFavorite;
      TextView tvFavorite = ViewBindings.findChildViewById(rootView, id);
      if (tvFavorite == null) {
        break missingId;
      }

      id = R.id.tvReminder;
      TextView tvReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvReminder == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not a ConstraintLayout is only detected
      // after all nine children are found.
      return new BottomSheetVerticalItemActionBinding((ConstraintLayout) rootView, ivFavorite,
          ivReminder, ivShare, llFavorite, llReminder, llShare, tvFavorite, tvReminder, tvShare);
    }
    // Resolves the id left from the failed lookup into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
