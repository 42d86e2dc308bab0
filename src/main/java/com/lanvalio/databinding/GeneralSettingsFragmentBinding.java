/*
 * Ties the views of the general_settings_fragment layout to typed fields. inflate builds the
 * layout and hands its root to bind, which looks up each required child by id and passes them all
 * to the private constructor. Instances exist only through bind, so every field of a returned
 * object holds a view that was found. A missing child stops bind with a NullPointerException
 * naming the first absent id, and a root that is not a ConstraintLayout fails the final cast.
 */
package com.lanvalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.lanvalio.R;
import com.lanvalio.ui.components.themes.ThemedView;

public final class GeneralSettingsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ThemedView firstTabIndicator;

  @NonNull
  public final LinearLayout llSeparators;

  @NonNull
  public final TabItem plansTab;

  @NonNull
  public final ThemedView secondTabIndicator;

  @NonNull
  public final TabItem settingsTab;

  @NonNull
  public final FrameLayout tabContainer;

  @NonNull
  public final TabLayout tabLayout;

  private GeneralSettingsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ThemedView firstTabIndicator, @NonNull LinearLayout llSeparators,
      @NonNull TabItem plansTab, @NonNull ThemedView secondTabIndicator,
      @NonNull TabItem settingsTab, @NonNull FrameLayout tabContainer,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.firstTabIndicator = firstTabIndicator;
    this.llSeparators = llSeparators;
    this.plansTab = plansTab;
    this.secondTabIndicator = secondTabIndicator;
    this.settingsTab = settingsTab;
    this.tabContainer = tabContainer;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeneralSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without a container to resolve its layout
    // attributes and comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeneralSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached: LayoutInflater returns the parent instead of the new view when
    // asked to attach, and bind needs the layout's own root. A given parent still supplies layout
    // parameters, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.general_settings_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeneralSettingsFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the missing view.
    // Lookups stop at the first miss: if plansTab and tabLayout are both absent, only plansTab is
    // reported.
    missingId: {
      id = R.id.firstTabIndicator;
      // The variable's type fixes what findChildViewById returns, so a view with this id but
      // another class raises ClassCastException instead of the missing-id error.
      ThemedView firstTabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (firstTabIndicator == null) {
        break missingId;
      }

      id = R.id.llSeparators;
      LinearLayout llSeparators = ViewBindings.findChildViewById(rootView, id);
      if (llSeparators == null) {
        break missingId;
      }

      id = R.id.plansTab;
      TabItem plansTab = ViewBindings.findChildViewById(rootView, id);
      if (plansTab == null) {
        break missingId;
      }

      id = R.id.secondTabIndicator;
      ThemedView secondTabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (secondTabIndicator == null) {
        break missingId;
      }

      id = R.id.settingsTab;
      TabItem settingsTab = ViewBindings.findChildViewById(rootView, id);
      if (settingsTab == null) {
        break missingId;
      }

      id = R.id.tabContainer;
      FrameLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      return new GeneralSettingsFragmentBinding((ConstraintLayout) rootView, firstTabIndicator,
          llSeparators, plansTab, secondTabIndicator, settingsTab, tabContainer, tabLayout);
    }
    // Turns the numeric id into a name such as <package>:id/llSeparators for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
