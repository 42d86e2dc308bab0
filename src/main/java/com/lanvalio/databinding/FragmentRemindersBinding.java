/*
 * Wraps the inflated reminders layout and gives typed, non-null references to its title and cancel
 * texts, remove button, RecyclerView, scroll view and containers. A caller gets an instance from
 * inflate, which inflates the layout and hands the root to bind, or calls bind directly on a view
 * that is already inflated. bind resolves each child by id once, so later access through the
 * fields needs no lookups. Any missing child stops construction with an exception that names that
 * id.
 */
package com.lanvalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.R;
import com.lanvalio.ui.components.themes.ThemedButton;

public final class FragmentRemindersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ThemedButton btRemoveReminders;

  @NonNull
  public final ConstraintLayout clRecyclerParentView;

  @NonNull
  public final ConstraintLayout fragmentReminders;

  @NonNull
  public final ConstraintLayout lytRemoveReminders;

  @NonNull
  public final RecyclerView rvReminders;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvRemindersTitle;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so each field holds a
   * real view.
   */
  private FragmentRemindersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ThemedButton btRemoveReminders, @NonNull ConstraintLayout clRecyclerParentView,
      @NonNull ConstraintLayout fragmentReminders, @NonNull ConstraintLayout lytRemoveReminders,
      @NonNull RecyclerView rvReminders, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvCancel, @NonNull TextView tvRemindersTitle) {
    this.rootView = rootView;
    this.btRemoveReminders = btRemoveReminders;
    this.clRecyclerParentView = clRecyclerParentView;
    this.fragmentReminders = fragmentReminders;
    this.lytRemoveReminders = lytRemoveReminders;
    this.rvReminders = rvReminders;
    this.scrollView = scrollView;
    this.tvCancel = tvCancel;
    this.tvRemindersTitle = tvRemindersTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRemindersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRemindersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false, but a non-null parent still lets the inflater build layout params
    // suited to it; attaching is then done by hand below. When attachToParent is true, parent must
    // be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_reminders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRemindersBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id below.
    int id;
    missingId: {
      // id is set before each lookup, so when a lookup fails it still holds the id that failed,
      // for the message after the block.
      id = R.id.btRemoveReminders;
      ThemedButton btRemoveReminders = ViewBindings.findChildViewById(rootView, id);
      if (btRemoveReminders == null) {
        break missingId;
      }

      id = R.id.clRecyclerParentView;
      ConstraintLayout clRecyclerParentView = ViewBindings.findChildViewById(rootView, id);
      if (clRecyclerParentView == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a ConstraintLayout throws
      // ClassCastException here, but only after the two lookups above have succeeded.
      ConstraintLayout fragmentReminders = (ConstraintLayout) rootView;

      id = R.id.lytRemoveReminders;
      ConstraintLayout lytRemoveReminders = ViewBindings.findChildViewById(rootView, id);
      if (lytRemoveReminders == null) {
        break missingId;
      }

      id = R.id.rvReminders;
      RecyclerView rvReminders = ViewBindings.findChildViewById(rootView, id);
      if (rvReminders == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvRemindersTitle;
      TextView tvRemindersTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindersTitle == null) {
        break missingId;
      }

      return new FragmentRemindersBinding((ConstraintLayout) rootView, btRemoveReminders,
          clRecyclerParentView, fragmentReminders, lytRemoveReminders, rvReminders, scrollView,
          tvCancel, tvRemindersTitle);
    }
    // Reached only by a break. getResourceName turns the int id into its full package:type/entry
    // name, so a missing tvCancel is reported by name instead of by a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
