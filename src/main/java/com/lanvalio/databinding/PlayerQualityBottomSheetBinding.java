/*
 * Binds R.layout.player_quality_bottom_sheet, which holds one RecyclerView under a
 * ConstraintLayout root. inflate delegates to bind, which returns a binding only when rvQuality is
 * found and otherwise throws a NullPointerException naming its id.
 */
package com.lanvalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.R;

public final class PlayerQualityBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Assigned the cast root in bind, so it is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout playerQualityBottomSheet;

  @NonNull
  public final RecyclerView rvQuality;

  private PlayerQualityBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout playerQualityBottomSheet, @NonNull RecyclerView rvQuality) {
    this.rootView = rootView;
    this.playerQualityBottomSheet = playerQualityBottomSheet;
    this.rvQuality = rvQuality;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerQualityBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerQualityBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's root is returned. When attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.player_quality_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a ConstraintLayout throws ClassCastException here, before rvQuality is
   * searched.
   */
  @NonNull
  public static PlayerQualityBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    ConstraintLayout playerQualityBottomSheet = (ConstraintLayout) rootView;

    // Only one lookup, so on a break id can only be R.id.rvQuality.
    int id;
    missingId: {
      id = R.id.rvQuality;
      RecyclerView rvQuality = ViewBindings.findChildViewById(rootView, id);
      if (rvQuality == null) {
        break missingId;
      }

      return new PlayerQualityBottomSheetBinding((ConstraintLayout) rootView,
          playerQualityBottomSheet, rvQuality);
    }
    // Converts that id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
