/*
 * Holds direct references to the views of the video_information_details layout so callers read
 * them as fields instead of searching the tree. Either inflate overload builds the tree and hands
 * its root to bind, which finds each required child by id, casts the root, and passes everything
 * to the private constructor. bind can also be called on a tree inflated elsewhere. All references
 * are final and fixed at construction, so a binding stays tied to one tree for its whole life.
 */
package com.lanvalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.R;
import com.lanvalio.ui.components.themes.ThemedImageButton;
import com.lanvalio.ui.components.themes.ThemedTextView;

public final class VideoInformationDetailsBinding implements ViewBinding {
  /**
   * The inflated layout's root, returned by getRoot; bind stores this same object here and in
   * videoInformationDetails.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ThemedImageButton ibFavorite;

  @NonNull
  public final ImageButton ibMenu;

  @NonNull
  public final ThemedImageButton ibReminder;

  @NonNull
  public final LinearLayout llOptions;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvEventName;

  @NonNull
  public final TextView tvLongDescription;

  @NonNull
  public final ThemedTextView tvStatus;

  @NonNull
  public final ThemedTextView tvVideoTime;

  /**
   * Same object as rootView, exposed under the root's own id name; no separate lookup is made for
   * it.
   */
  @NonNull
  public final ConstraintLayout videoInformationDetails;

  /**
   * Private so instances come only from bind, after every child view has been found.
   */
  private VideoInformationDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ThemedImageButton ibFavorite, @NonNull ImageButton ibMenu,
      @NonNull ThemedImageButton ibReminder, @NonNull LinearLayout llOptions,
      @NonNull TextView tvCategory, @NonNull TextView tvEventName,
      @NonNull TextView tvLongDescription, @NonNull ThemedTextView tvStatus,
      @NonNull ThemedTextView tvVideoTime, @NonNull ConstraintLayout videoInformationDetails) {
    this.rootView = rootView;
    this.ibFavorite = ibFavorite;
    this.ibMenu = ibMenu;
    this.ibReminder = ibReminder;
    this.llOptions = llOptions;
    this.tvCategory = tvCategory;
    this.tvEventName = tvEventName;
    this.tvLongDescription = tvLongDescription;
    this.tvStatus = tvStatus;
    this.tvVideoTime = tvVideoTime;
    this.videoInformationDetails = videoInformationDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoInformationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the tree is built detached and its root gets no layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoInformationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout parameters, and attaching is done
    // by addView below. When attachToParent is true the parent must be non-null, or addView throws
    // a NullPointerException.
    View root = inflater.inflate(R.layout.video_information_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoInformationDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Any null lookup breaks out of this block with id still holding the failed lookup's id,
    // skipping the constructor. For example, if ibMenu is absent, id is R.id.ibMenu when the
    // message below is built.
    missingId: {
      id = R.id.ibFavorite;
      // findChildViewById searches only the root's descendants and returns null when the root is
      // not a ViewGroup. A child of the wrong class raises ClassCastException at this assignment
      // rather than a missing-view error.
      ThemedImageButton ibFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ibFavorite == null) {
        break missingId;
      }

      id = R.id.ibMenu;
      ImageButton ibMenu = ViewBindings.findChildViewById(rootView, id);
      if (ibMenu == null) {
        break missingId;
      }

      id = R.id.ibReminder;
      ThemedImageButton ibReminder = ViewBindings.findChildViewById(rootView, id);
      if (ibReminder == null) {
        break missingId;
      }

      id = R.id.llOptions;
      LinearLayout llOptions = ViewBindings.findChildViewById(rootView, id);
      if (llOptions == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvEventName;
      TextView tvEventName = ViewBindings.findChildViewById(rootView, id);
      if (tvEventName == null) {
        break missingId;
      }

      id = R.id.tvLongDescription;
      TextView tvLongDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvLongDescription == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      ThemedTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvVideoTime;
      ThemedTextView tvVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, and that case is not
      // reported as a missing id.
      ConstraintLayout videoInformationDetails = (ConstraintLayout) rootView;

      return new VideoInformationDetailsBinding((ConstraintLayout) rootView, ibFavorite, ibMenu,
          ibReminder, llOptions, tvCategory, tvEventName, tvLongDescription, tvStatus, tvVideoTime,
          videoInformationDetails);
    }
    // Reached only through a break; it turns the numeric id into its resource name so the message
    // names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
