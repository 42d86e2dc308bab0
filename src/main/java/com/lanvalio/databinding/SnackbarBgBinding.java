/*
 * Holds the root and the arrow image of the snackbar_bg layout. inflate inflates the layout,
 * attaches it to the parent only when requested, and passes the root to bind. bind requires the
 * ivArrow child and throws NullPointerException naming its id if the child is absent.
 */
package com.lanvalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.R;
import com.lanvalio.ui.components.themes.ThemedConstraintLayout;

public final class SnackbarBgBinding implements ViewBinding {
  @NonNull
  private final ThemedConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  private SnackbarBgBinding(@NonNull ThemedConstraintLayout rootView,
      @NonNull ImageView ivArrow) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
  }

  @Override
  @NonNull
  public ThemedConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnackbarBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnackbarBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens after inflation so that bind receives the layout root; a true flag with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.snackbar_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnackbarBgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ivArrow is the only required child, so any missing-view error from this layout names this
      // id.
      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      // The root must be a ThemedConstraintLayout, or the cast throws ClassCastException.
      return new SnackbarBgBinding((ThemedConstraintLayout) rootView, ivArrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
