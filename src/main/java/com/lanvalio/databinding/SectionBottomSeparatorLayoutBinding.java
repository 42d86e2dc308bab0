/*
 * Binds the bottom section separator layout: a ConstraintLayout root containing one ThemedView
 * separator. Inflation delegates to bind, which requires that separator and throws with its ID
 * when it is absent.
 */
package com.lanvalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.R;
import com.lanvalio.ui.components.themes.ThemedView;

public final class SectionBottomSeparatorLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ThemedView separatorView;

  private SectionBottomSeparatorLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ThemedView separatorView) {
    this.rootView = rootView;
    this.separatorView = separatorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionBottomSeparatorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionBottomSeparatorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false returns the new root rather than the parent and
    // still gives it layout params. addView then attaches the root only when asked.
    View root = inflater.inflate(R.layout.section_bottom_separator_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionBottomSeparatorLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be reported by name.
    int id;
    // The labelled block lets the single failed lookup fall through to the throw below, while a
    // found separator returns from inside the block.
    missingId: {
      id = R.id.separatorView;
      ThemedView separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout root. separatorView is a view found under the
      // root and is distinct from it.
      return new SectionBottomSeparatorLayoutBinding((ConstraintLayout) rootView, separatorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
