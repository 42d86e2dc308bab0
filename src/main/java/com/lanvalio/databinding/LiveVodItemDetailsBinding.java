/*
 * Binds the five views of the live VOD item details layout, typed as a ConstraintLayout root, to
 * public fields. inflate builds the layout without attaching it, optionally adds it to the given
 * parent, and always ends in bind. bind looks up each child by id in a fixed order and throws
 * NullPointerException with the resource name of the first missing one.
 */
package com.lanvalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.R;
import com.lanvalio.ui.components.themes.ThemedImageView;

public final class LiveVodItemDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ibMenu;

  @NonNull
  public final ThemedImageView ivLive;

  @NonNull
  public final TextView tvEventName;

  @NonNull
  public final TextView tvLeagueName;

  @NonNull
  public final TextView tvVideoTime;

  private LiveVodItemDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton ibMenu,
      @NonNull ThemedImageView ivLive, @NonNull TextView tvEventName,
      @NonNull TextView tvLeagueName, @NonNull TextView tvVideoTime) {
    this.rootView = rootView;
    this.ibMenu = ibMenu;
    this.ivLive = ivLive;
    this.tvEventName = tvEventName;
    this.tvLeagueName = tvLeagueName;
    this.tvVideoTime = tvVideoTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveVodItemDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. The view is added after inflation so
   * that bind still receives the item root rather than the parent.
   */
  @NonNull
  public static LiveVodItemDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_vod_item_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveVodItemDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // On any break, id holds the id of the view whose lookup just failed, and that id is what the
    // code after this block reports.
    missingId: {
      id = R.id.ibMenu;
      ImageButton ibMenu = ViewBindings.findChildViewById(rootView, id);
      if (ibMenu == null) {
        break missingId;
      }

      id = R.id.ivLive;
      ThemedImageView ivLive = ViewBindings.findChildViewById(rootView, id);
      if (ivLive == null) {
        break missingId;
      }

      id = R.id.tvEventName;
      TextView tvEventName = ViewBindings.findChildViewById(rootView, id);
      if (tvEventName == null) {
        break missingId;
      }

      id = R.id.tvLeagueName;
      TextView tvLeagueName = ViewBindings.findChildViewById(rootView, id);
      if (tvLeagueName == null) {
        break missingId;
      }

      id = R.id.tvVideoTime;
      TextView tvVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTime == null) {
        break missingId;
      }

      // The root is cast only here, after all five lookups succeed, so a root that is not a
      // ConstraintLayout surfaces as ClassCastException rather than as a missing-view error.
      return new LiveVodItemDetailsBinding((ConstraintLayout) rootView, ibMenu, ivLive, tvEventName,
          tvLeagueName, tvVideoTime);
    }
    // getResourceName yields a name such as package:id/tvEventName, which is more readable than
    // the raw int in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
