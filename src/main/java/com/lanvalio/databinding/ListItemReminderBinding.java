/*
 * Binds the views of the reminder list item layout to typed fields, so callers need no repeated id
 * lookups. Callers either call inflate, which builds the layout and hands its root to bind, or
 * call bind on a root they already hold. bind resolves every child id in a fixed order and builds
 * the object only when all of them are present. The object keeps no state beyond these final view
 * references, and listItemReminder and the private root field hold the same view.
 */
package com.lanvalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.R;
import com.lanvalio.ui.components.UpsideDownTriangularShapeComponent;
import com.lanvalio.ui.components.themes.ThemedImageButton;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public final class ListItemReminderBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; the same reference as listItemReminder.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clReminderImage;

  @NonNull
  public final ThemedImageButton ibReminder;

  @NonNull
  public final AppCompatImageButton ibShare;

  @NonNull
  public final CheckBox ivEmptyCheck;

  @NonNull
  public final AppCompatImageView ivReminderImage;

  /**
   * Not a child found by id: bind casts the layout root into this field, so it is the view getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout listItemReminder;

  @NonNull
  public final RoundRectView roundRectView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLeague;

  @NonNull
  public final TextView tvReminderTitle;

  @NonNull
  public final UpsideDownTriangularShapeComponent upsideDownTriangularShapeComponent;

  /**
   * Private, so instances come only through bind, which has already checked that each view exists;
   * the constructor just stores references.
   */
  private ListItemReminderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clReminderImage, @NonNull ThemedImageButton ibReminder,
      @NonNull AppCompatImageButton ibShare, @NonNull CheckBox ivEmptyCheck,
      @NonNull AppCompatImageView ivReminderImage, @NonNull ConstraintLayout listItemReminder,
      @NonNull RoundRectView roundRectView, @NonNull TextView tvDate, @NonNull TextView tvLeague,
      @NonNull TextView tvReminderTitle,
      @NonNull UpsideDownTriangularShapeComponent upsideDownTriangularShapeComponent) {
    this.rootView = rootView;
    this.clReminderImage = clReminderImage;
    this.ibReminder = ibReminder;
    this.ibShare = ibShare;
    this.ivEmptyCheck = ivEmptyCheck;
    this.ivReminderImage = ivReminderImage;
    this.listItemReminder = listItemReminder;
    this.roundRectView = roundRectView;
    this.tvDate = tvDate;
    this.tvLeague = tvLeague;
    this.tvReminderTitle = tvReminderTitle;
    this.upsideDownTriangularShapeComponent = upsideDownTriangularShapeComponent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is not attached and gets no layout params derived from a parent.
   */
  @NonNull
  public static ListItemReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always off here so the inflater never adds the view itself, while a non-null
    // parent still lets it build matching layout params. The view is added by hand only when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the views in declaration order and stops at the first absent one, so the error names
   * only that id even if later ones are also absent. The labeled block lets any failed lookup jump
   * straight to the error path.
   */
  @NonNull
  public static ListItemReminderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clReminderImage;
      ConstraintLayout clReminderImage = ViewBindings.findChildViewById(rootView, id);
      if (clReminderImage == null) {
        break missingId;
      }

      id = R.id.ibReminder;
      ThemedImageButton ibReminder = ViewBindings.findChildViewById(rootView, id);
      if (ibReminder == null) {
        break missingId;
      }

      id = R.id.ibShare;
      AppCompatImageButton ibShare = ViewBindings.findChildViewById(rootView, id);
      if (ibShare == null) {
        break missingId;
      }

      id = R.id.ivEmptyCheck;
      CheckBox ivEmptyCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyCheck == null) {
        break missingId;
      }

      id = R.id.ivReminderImage;
      AppCompatImageView ivReminderImage = ViewBindings.findChildViewById(rootView, id);
      if (ivReminderImage == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException, not the missing-view exception.
      ConstraintLayout listItemReminder = (ConstraintLayout) rootView;

      id = R.id.roundRectView;
      RoundRectView roundRectView = ViewBindings.findChildViewById(rootView, id);
      if (roundRectView == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvLeague;
      TextView tvLeague = ViewBindings.findChildViewById(rootView, id);
      if (tvLeague == null) {
        break missingId;
      }

      id = R.id.tvReminderTitle;
      TextView tvReminderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReminderTitle == null) {
        break missingId;
      }

      id = R.id.upsideDownTriangularShapeComponent;
      UpsideDownTriangularShapeComponent upsideDownTriangularShapeComponent = ViewBindings.findChildViewById(rootView, id);
      if (upsideDownTriangularShapeComponent == null) {
        break missingId;
      }

      return new ListItemReminderBinding((ConstraintLayout) rootView, clReminderImage, ibReminder,
          ibShare, ivEmptyCheck, ivReminderImage, listItemReminder, roundRectView, tvDate,
          tvLeague, tvReminderTitle, upsideDownTriangularShapeComponent);
    }
    // Reached only through a break, so id still holds the id whose lookup returned null, and its
    // resource name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
