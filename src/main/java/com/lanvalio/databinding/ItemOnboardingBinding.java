/*
 * Binds the item_onboarding layout: a LinearLayout root that is exposed both through getRoot and
 * as itemOnboarding, plus one image child found by id. bind casts the root, looks up the image,
 * and throws a NullPointerException naming the image id when it is absent. Both inflate overloads
 * inflate the layout and then pass its root to bind.
 */
package com.lanvalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.R;

public final class ItemOnboardingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemOnboarding;

  @NonNull
  public final ImageView ivItem;

  private ItemOnboardingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemOnboarding, @NonNull ImageView ivItem) {
    this.rootView = rootView;
    this.itemOnboarding = itemOnboarding;
    this.ivItem = ivItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnboardingBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // The root stands for itemOnboarding, so no lookup is done; a root that is not a
      // LinearLayout throws ClassCastException before the id search.
      LinearLayout itemOnboarding = (LinearLayout) rootView;

      // The only id lookup here, so it is the only id the error below can ever report.
      id = R.id.ivItem;
      ImageView ivItem = ViewBindings.findChildViewById(rootView, id);
      if (ivItem == null) {
        break missingId;
      }

      return new ItemOnboardingBinding((LinearLayout) rootView, itemOnboarding, ivItem);
    }
    // getResourceName turns R.id.ivItem into "<package>:id/ivItem" for the message, which helps
    // when the layout file and this binding disagree.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
