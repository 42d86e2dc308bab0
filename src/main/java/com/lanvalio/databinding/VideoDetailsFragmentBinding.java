/*
 * Binds the video details fragment layout and exposes its player, close control, related list,
 * information view and containers as public fields. inflate loads the layout, attaches it only
 * when asked, and gives the root to bind. bind finds each child by ID, uses the FrameLayout root
 * itself as videoDetailsFragment, and either returns a complete instance or throws naming the
 * first ID it could not find.
 */
package com.lanvalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.R;
import com.lanvalio.ui.components.related.RelatedListView;
import com.lanvalio.ui.components.video_information.VideoInformationView;
import com.lanvalio.ui.components.video_player.PlayerView;

/**
 * The constructor is private, so instances come only from bind, with every field set once and
 * non-null.
 */
public final class VideoDetailsFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clParentView;

  @NonNull
  public final AppCompatImageView ibClosePage;

  @NonNull
  public final PlayerView playerComponent;

  @NonNull
  public final RelatedListView relatedListView;

  /**
   * Set by bind to the root view itself, not found by an ID search.
   */
  @NonNull
  public final FrameLayout videoDetailsFragment;

  @NonNull
  public final VideoInformationView videoInformationView;

  private VideoDetailsFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clParentView, @NonNull AppCompatImageView ibClosePage,
      @NonNull PlayerView playerComponent, @NonNull RelatedListView relatedListView,
      @NonNull FrameLayout videoDetailsFragment,
      @NonNull VideoInformationView videoInformationView) {
    this.rootView = rootView;
    this.clParentView = clParentView;
    this.ibClosePage = ibClosePage;
    this.playerComponent = playerComponent;
    this.relatedListView = relatedListView;
    this.videoDetailsFragment = videoDetailsFragment;
    this.videoInformationView = videoInformationView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root without layout params from a parent and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. A non-null parent only determines the layout
    // params built from the root's layout attributes.
    View root = inflater.inflate(R.layout.video_details_fragment, parent, false);
    // A true flag needs a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoDetailsFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // id always holds the ID of the current lookup, so a break leaves the failing one in place for
    // the message. If clParentView is found but ibClosePage is not, the block exits with id equal
    // to R.id.ibClosePage.
    missingId: {
      id = R.id.clParentView;
      // findChildViewById checks only descendants of the root and returns null when nothing
      // carries the ID.
      ConstraintLayout clParentView = ViewBindings.findChildViewById(rootView, id);
      if (clParentView == null) {
        break missingId;
      }

      id = R.id.ibClosePage;
      AppCompatImageView ibClosePage = ViewBindings.findChildViewById(rootView, id);
      if (ibClosePage == null) {
        break missingId;
      }

      id = R.id.playerComponent;
      PlayerView playerComponent = ViewBindings.findChildViewById(rootView, id);
      if (playerComponent == null) {
        break missingId;
      }

      id = R.id.relatedListView;
      RelatedListView relatedListView = ViewBindings.findChildViewById(rootView, id);
      if (relatedListView == null) {
        break missingId;
      }

      // Cast, not searched, since the child lookup never matches the root. This happens between
      // lookups, so a wrong root type throws ClassCastException before videoInformationView is
      // checked.
      FrameLayout videoDetailsFragment = (FrameLayout) rootView;

      id = R.id.videoInformationView;
      VideoInformationView videoInformationView = ViewBindings.findChildViewById(rootView, id);
      if (videoInformationView == null) {
        break missingId;
      }

      // Reached only after all five child lookups succeed.
      return new VideoDetailsFragmentBinding((FrameLayout) rootView, clParentView, ibClosePage,
          playerComponent, relatedListView, videoDetailsFragment, videoInformationView);
    }
    // Converts the stored ID into its package:type/entry name, so the ibClosePage case gives a
    // name ending in id/ibClosePage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
