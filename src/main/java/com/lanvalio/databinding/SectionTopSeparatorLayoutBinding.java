/*
 * Binds the top section separator layout, a ConstraintLayout root holding a single ThemedView
 * named separatorView. Whether it is created through inflate or by a direct bind on an existing
 * view, the separator must be present or construction fails.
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

public final class SectionTopSeparatorLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ThemedView separatorView;

  private SectionTopSeparatorLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static SectionTopSeparatorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionTopSeparatorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off so the returned view is the inflated root that bind expects. Parent, if
    // given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.section_top_separator_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionTopSeparatorLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.separatorView;
      // This uses the same R.id.separatorView constant as the bottom separator binding, so each
      // binding checks that ID only within its own root.
      ThemedView separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      return new SectionTopSeparatorLayoutBinding((ConstraintLayout) rootView, separatorView);
    }
    // This is reached only when the separator is missing, and the resource name turns the numeric
    // ID into readable text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
