/*
 * Wraps a view inflated from R.layout.player_information_bottomsheet and keeps typed references to
 * eighteen child views plus the root. Callers get an instance from inflate, which inflates the
 * layout and hands the result to bind, or by calling bind on a view already inflated from that
 * layout. bind looks up every child by id and calls the private constructor only after all of them
 * are found, so every public field is non-null for the life of the instance. The first id that
 * cannot be found stops binding with a NullPointerException naming it.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.R;
import com.lanvalio.ui.components.themes.ThemedImageButton;
import com.lanvalio.ui.components.themes.ThemedTextView;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public final class PlayerInformationBottomsheetBinding implements ViewBinding {
  /**
   * Root returned by getRoot. It is the same object as playerInformationBottomsheet, because bind
   * passes the one cast root view for both arguments.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSheetItem;

  @NonNull
  public final ImageView ivDetails;

  @NonNull
  public final ThemedImageButton ivReminder;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivSheetChannel;

  @NonNull
  public final AppCompatImageView ivSheetItem;

  @NonNull
  public final ConstraintLayout llDetails;

  @NonNull
  public final ConstraintLayout llReminder;

  @NonNull
  public final LinearLayout llShare;

  /**
   * Not a child lookup: bind fills this with the root view itself, so it points to the same object
   * as rootView.
   */
  @NonNull
  public final ConstraintLayout playerInformationBottomsheet;

  @NonNull
  public final RoundRectView roundRectView;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvReminder;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvSheetEventName;

  @NonNull
  public final TextView tvSheetLongDescription;

  @NonNull
  public final TextView tvSheetShortDescription;

  @NonNull
  public final ThemedTextView tvSheetStatus;

  @NonNull
  public final ThemedTextView tvSheetVideoTime;

  /**
   * The constructor is private, so instances come only from bind, which passes views it has
   * already found. The constructor stores the references without checking them.
   */
  private PlayerInformationBottomsheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSheetItem, @NonNull ImageView ivDetails,
      @NonNull ThemedImageButton ivReminder, @NonNull ImageView ivShare,
      @NonNull ImageView ivSheetChannel, @NonNull AppCompatImageView ivSheetItem,
      @NonNull ConstraintLayout llDetails, @NonNull ConstraintLayout llReminder,
      @NonNull LinearLayout llShare, @NonNull ConstraintLayout playerInformationBottomsheet,
      @NonNull RoundRectView roundRectView, @NonNull TextView tvDetails,
      @NonNull TextView tvReminder, @NonNull TextView tvShare, @NonNull TextView tvSheetEventName,
      @NonNull TextView tvSheetLongDescription, @NonNull TextView tvSheetShortDescription,
      @NonNull ThemedTextView tvSheetStatus, @NonNull ThemedTextView tvSheetVideoTime) {
    this.rootView = rootView;
    this.clSheetItem = clSheetItem;
    this.ivDetails = ivDetails;
    this.ivReminder = ivReminder;
    this.ivShare = ivShare;
    this.ivSheetChannel = ivSheetChannel;
    this.ivSheetItem = ivSheetItem;
    this.llDetails = llDetails;
    this.llReminder = llReminder;
    this.llShare = llShare;
    this.playerInformationBottomsheet = playerInformationBottomsheet;
    this.roundRectView = roundRectView;
    this.tvDetails = tvDetails;
    this.tvReminder = tvReminder;
    this.tvShare = tvShare;
    this.tvSheetEventName = tvSheetEventName;
    this.tvSheetLongDescription = tvSheetLongDescription;
    this.tvSheetShortDescription = tvSheetShortDescription;
    this.tvSheetStatus = tvSheetStatus;
    this.tvSheetVideoTime = tvSheetVideoTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerInformationBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerInformationBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Passing parent still lets the inflater build layout
    // parameters from it. Adding the view by hand below keeps the layout's own root as the
    // returned view, where inflate would otherwise return parent.
    View root = inflater.inflate(R.layout.player_information_bottomsheet, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerInformationBottomsheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching, so breaking out of this labeled block leaves
    // id holding the first missing view's id. Lookups run in a fixed order and stop at the first
    // miss. For example, if clSheetItem and ivDetails are found but ivReminder is not, id is
    // R.id.ivReminder and no later view is searched.
    missingId: {
      id = R.id.clSheetItem;
      // findChildViewById searches the descendants of rootView. Its generic result is cast to the
      // declared type, so a view with this id but another class fails with ClassCastException
      // rather than returning null.
      ConstraintLayout clSheetItem = ViewBindings.findChildViewById(rootView, id);
      if (clSheetItem == null) {
        break missingId;
      }

      id = R.id.ivDetails;
      ImageView ivDetails = ViewBindings.findChildViewById(rootView, id);
      if (ivDetails == null) {
        break missingId;
      }

      id = R.id.ivReminder;
      ThemedImageButton ivReminder = ViewBindings.findChildViewById(rootView, id);
      if (ivReminder == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivSheetChannel;
      ImageView ivSheetChannel = ViewBindings.findChildViewById(rootView, id);
      if (ivSheetChannel == null) {
        break missingId;
      }

      id = R.id.ivSheetItem;
      AppCompatImageView ivSheetItem = ViewBindings.findChildViewById(rootView, id);
      if (ivSheetItem == null) {
        break missingId;
      }

      id = R.id.llDetails;
      ConstraintLayout llDetails = ViewBindings.findChildViewById(rootView, id);
      if (llDetails == null) {
        break missingId;
      }

      id = R.id.llReminder;
      ConstraintLayout llReminder = ViewBindings.findChildViewById(rootView, id);
      if (llReminder == null) {
        break missingId;
      }

      id = R.id.llShare;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so this reference cannot be missing and needs no
      // null check.
      ConstraintLayout playerInformationBottomsheet = (ConstraintLayout) rootView;

      id = R.id.roundRectView;
      RoundRectView roundRectView = ViewBindings.findChildViewById(rootView, id);
      if (roundRectView == null) {
        break missingId;
      }

      id = R.id.tvDetails;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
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

      id = R.id.tvSheetEventName;
      TextView tvSheetEventName = ViewBindings.findChildViewById(rootView, id);
      if (tvSheetEventName == null) {
        break missingId;
      }

      id = R.id.tvSheetLongDescription;
      TextView tvSheetLongDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvSheetLongDescription == null) {
        break missingId;
      }

      id = R.id.tvSheetShortDescription;
      TextView tvSheetShortDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvSheetShortDescription == null) {
        break missingId;
      }

      id = R.id.tvSheetStatus;
      ThemedTextView tvSheetStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSheetStatus == null) {
        break missingId;
      }

      id = R.id.tvSheetVideoTime;
      ThemedTextView tvSheetVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSheetVideoTime == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded, so every argument here is non-null.
      return new PlayerInformationBottomsheetBinding((ConstraintLayout) rootView, clSheetItem,
          ivDetails, ivReminder, ivShare, ivSheetChannel, ivSheetItem, llDetails, llReminder,
          llShare, playerInformationBottomsheet, roundRectView, tvDetails, tvReminder, tvShare,
          tvSheetEventName, tvSheetLongDescription, tvSheetShortDescription, tvSheetStatus,
          tvSheetVideoTime);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
