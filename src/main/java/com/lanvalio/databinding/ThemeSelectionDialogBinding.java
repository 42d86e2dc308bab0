/*
 * Gives typed access to the views of the theme_selection_dialog layout, whose root is a
 * ThemedConstraintLayout. inflate builds the view tree and delegates to bind. bind looks up eight
 * required children by id and reuses the root itself as the themeSelectionDialog field. It builds
 * the binding through the private constructor only when every child is present; a missing child
 * makes it throw NullPointerException naming the first absent id.
 */
package com.lanvalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.R;
import com.lanvalio.ui.components.UpsideDownTriangularShapeComponent;
import com.lanvalio.ui.components.themes.ThemedButton;
import com.lanvalio.ui.components.themes.ThemedConstraintLayout;

public final class ThemeSelectionDialogBinding implements ViewBinding {
  @NonNull
  private final ThemedConstraintLayout rootView;

  @NonNull
  public final UpsideDownTriangularShapeComponent bottomTriangle;

  @NonNull
  public final ThemedButton btConfirm;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivPreview;

  /**
   * The same object that getRoot returns, because bind fills both from rootView.
   */
  @NonNull
  public final ThemedConstraintLayout themeSelectionDialog;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTheme;

  @NonNull
  public final UpsideDownTriangularShapeComponent upperTriangle;

  /**
   * Private so that bind is the sole caller, which always passes one view for both rootView and
   * themeSelectionDialog.
   */
  private ThemeSelectionDialogBinding(@NonNull ThemedConstraintLayout rootView,
      @NonNull UpsideDownTriangularShapeComponent bottomTriangle, @NonNull ThemedButton btConfirm,
      @NonNull ImageView ivLogo, @NonNull ImageView ivPreview,
      @NonNull ThemedConstraintLayout themeSelectionDialog, @NonNull TextView tvCancel,
      @NonNull TextView tvDescription, @NonNull TextView tvTheme,
      @NonNull UpsideDownTriangularShapeComponent upperTriangle) {
    this.rootView = rootView;
    this.bottomTriangle = bottomTriangle;
    this.btConfirm = btConfirm;
    this.ivLogo = ivLogo;
    this.ivPreview = ivPreview;
    this.themeSelectionDialog = themeSelectionDialog;
    this.tvCancel = tvCancel;
    this.tvDescription = tvDescription;
    this.tvTheme = tvTheme;
    this.upperTriangle = upperTriangle;
  }

  @Override
  @NonNull
  public ThemedConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemeSelectionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThemeSelectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects. A given
    // parent only supplies layout params until the explicit addView below.
    View root = inflater.inflate(R.layout.theme_selection_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemeSelectionDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each id is assigned before its lookup, so a break leaves id pointing at the first view that
    // was not found.
    missingId: {
      id = R.id.bottomTriangle;
      UpsideDownTriangularShapeComponent bottomTriangle = ViewBindings.findChildViewById(rootView, id);
      if (bottomTriangle == null) {
        break missingId;
      }

      id = R.id.btConfirm;
      ThemedButton btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivPreview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      // No id lookup here, because findChildViewById skips the root itself, so the root is used
      // directly. The cast throws ClassCastException for a root of another type, before the
      // remaining lookups run.
      ThemedConstraintLayout themeSelectionDialog = (ThemedConstraintLayout) rootView;

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTheme;
      TextView tvTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvTheme == null) {
        break missingId;
      }

      id = R.id.upperTriangle;
      UpsideDownTriangularShapeComponent upperTriangle = ViewBindings.findChildViewById(rootView, id);
      if (upperTriangle == null) {
        break missingId;
      }

      // Repeats the cast above, so it cannot fail once control reaches this point.
      return new ThemeSelectionDialogBinding((ThemedConstraintLayout) rootView, bottomTriangle,
          btConfirm, ivLogo, ivPreview, themeSelectionDialog, tvCancel, tvDescription, tvTheme,
          upperTriangle);
    }
    // Example: if only tvTheme is missing, id still holds R.id.tvTheme and the message ends with
    // that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
