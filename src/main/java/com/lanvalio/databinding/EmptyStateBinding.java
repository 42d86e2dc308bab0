/*
 * Binds the empty_state layout: a ConstraintLayout root holding a ThemedButton, a ThemedImageView,
 * two AppCompatTextViews and five Guidelines. Both inflate overloads inflate the tree detached,
 * optionally add the root to the given parent, and finish in bind. bind checks the nine child ids
 * one after another, while the root itself is cast rather than looked up. The first absent id
 * aborts the labeled block and is reported by its resource name.
 */
package com.lanvalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.R;
import com.lanvalio.ui.components.themes.ThemedButton;
import com.lanvalio.ui.components.themes.ThemedImageView;

public final class EmptyStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ThemedButton btRefresh;

  @NonNull
  public final ConstraintLayout emptyState;

  @NonNull
  public final ThemedImageView imageView;

  /**
   * Guidelines are bound like any other child, so each of the five must exist in the layout even
   * though a Guideline only positions other views.
   */
  @NonNull
  public final Guideline subtitleEndGuideline;

  @NonNull
  public final Guideline subtitleStartGuideline;

  @NonNull
  public final Guideline titleEndGuideline;

  @NonNull
  public final Guideline titleStartGuideline;

  @NonNull
  public final Guideline topHorizontalGuideline;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  private EmptyStateBinding(@NonNull ConstraintLayout rootView, @NonNull ThemedButton btRefresh,
      @NonNull ConstraintLayout emptyState, @NonNull ThemedImageView imageView,
      @NonNull Guideline subtitleEndGuideline, @NonNull Guideline subtitleStartGuideline,
      @NonNull Guideline titleEndGuideline, @NonNull Guideline titleStartGuideline,
      @NonNull Guideline topHorizontalGuideline, @NonNull AppCompatTextView tvSubtitle,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btRefresh = btRefresh;
    this.emptyState = emptyState;
    this.imageView = imageView;
    this.subtitleEndGuideline = subtitleEndGuideline;
    this.subtitleStartGuideline = subtitleStartGuideline;
    this.titleEndGuideline = titleEndGuideline;
    this.titleStartGuideline = titleStartGuideline;
    this.topHorizontalGuideline = topHorizontalGuideline;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching. The caller adds the root, from getRoot, wherever it
    // belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded here. Attaching through the inflater and then calling
    // addView would throw IllegalStateException, because the view would already have a parent.
    View root = inflater.inflate(R.layout.empty_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyStateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block gives every failed lookup one shared exit: break skips the constructor and
    // falls through to the throw below.
    missingId: {
      id = R.id.btRefresh;
      ThemedButton btRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btRefresh == null) {
        break missingId;
      }

      // This cast sits between lookups but does not change id. A ClassCastException here is
      // therefore not reported through the missing-view message.
      ConstraintLayout emptyState = (ConstraintLayout) rootView;

      id = R.id.imageView;
      ThemedImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.subtitleEndGuideline;
      Guideline subtitleEndGuideline = ViewBindings.findChildViewById(rootView, id);
      if (subtitleEndGuideline == null) {
        break missingId;
      }

      id = R.id.subtitleStartGuideline;
      Guideline subtitleStartGuideline = ViewBindings.findChildViewById(rootView, id);
      if (subtitleStartGuideline == null) {
        break missingId;
      }

      id = R.id.titleEndGuideline;
      Guideline titleEndGuideline = ViewBindings.findChildViewById(rootView, id);
      if (titleEndGuideline == null) {
        break missingId;
      }

      id = R.id.titleStartGuideline;
      Guideline titleStartGuideline = ViewBindings.findChildViewById(rootView, id);
      if (titleStartGuideline == null) {
        break missingId;
      }

      // Example: if only this guideline is absent, the six earlier lookups succeed, id becomes
      // R.id.topHorizontalGuideline, and break reports that name.
      id = R.id.topHorizontalGuideline;
      Guideline topHorizontalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topHorizontalGuideline == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      AppCompatTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views, so every @NonNull field is non-null.
      return new EmptyStateBinding((ConstraintLayout) rootView, btRefresh, emptyState, imageView,
          subtitleEndGuideline, subtitleStartGuideline, titleEndGuideline, titleStartGuideline,
          topHorizontalGuideline, tvSubtitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the full resource name, for instance one ending in id/tvTitle when the
    // title view is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
