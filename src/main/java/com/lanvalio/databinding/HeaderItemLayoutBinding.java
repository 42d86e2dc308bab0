/*
 * Binds the header_item_layout layout, a ConstraintLayout root with a Button and a TextView, to
 * fields: inflate creates the views and bind looks both children up by id, failing with a
 * NullPointerException that names the first one not found.
 */
package com.lanvalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.R;

public final class HeaderItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnViewAll;

  @NonNull
  public final TextView tvHeaderTitle;

  private HeaderItemLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnViewAll,
      @NonNull TextView tvHeaderTitle) {
    this.rootView = rootView;
    this.btnViewAll = btnViewAll;
    this.tvHeaderTitle = tvHeaderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by hand, so the view passed to bind is the layout root, not
    // the parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.header_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderItemLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If btnViewAll is missing the block exits with id still set to it, so tvHeaderTitle is never
    // looked up and only the button's id appears in the error.
    missingId: {
      id = R.id.btnViewAll;
      Button btnViewAll = ViewBindings.findChildViewById(rootView, id);
      if (btnViewAll == null) {
        break missingId;
      }

      id = R.id.tvHeaderTitle;
      TextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; otherwise ClassCastException
      // is thrown even though both children were found.
      return new HeaderItemLayoutBinding((ConstraintLayout) rootView, btnViewAll, tvHeaderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
