/*
 * Binds the views of the app_settings_fragment layout to typed fields, so callers reach the
 * language, region, history and notification views without their own id lookups. Callers get an
 * instance in one of two ways: inflate inflates the layout and passes the result to bind, or they
 * call bind directly on a view they already inflated. bind resolves nine child views in a fixed
 * order and throws at the first one it cannot find, so an instance exists only when every field is
 * filled. getRoot hands back the ScrollView at the top of the layout.
 */
package com.lanvalio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.R;
import com.lanvalio.ui.components.themes.ThemedSwitch;

public final class AppSettingsFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout clChangeLanguage;

  @NonNull
  public final ConstraintLayout clChangeRegion;

  @NonNull
  public final ConstraintLayout clClearHistory;

  @NonNull
  public final ConstraintLayout clPushNotification;

  @NonNull
  public final AppCompatImageView ivChangeLanguage;

  @NonNull
  public final AppCompatImageView ivChangeRegion;

  @NonNull
  public final AppCompatImageView ivClearHistory;

  @NonNull
  public final AppCompatImageView ivNotification;

  @NonNull
  public final ThemedSwitch swNotifications;

  /**
   * Private so that every instance goes through bind, which has already checked each argument for
   * null.
   */
  private AppSettingsFragmentBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout clChangeLanguage, @NonNull ConstraintLayout clChangeRegion,
      @NonNull ConstraintLayout clClearHistory, @NonNull ConstraintLayout clPushNotification,
      @NonNull AppCompatImageView ivChangeLanguage, @NonNull AppCompatImageView ivChangeRegion,
      @NonNull AppCompatImageView ivClearHistory, @NonNull AppCompatImageView ivNotification,
      @NonNull ThemedSwitch swNotifications) {
    this.rootView = rootView;
    this.clChangeLanguage = clChangeLanguage;
    this.clChangeRegion = clChangeRegion;
    this.clClearHistory = clClearHistory;
    this.clPushNotification = clPushNotification;
    this.ivChangeLanguage = ivChangeLanguage;
    this.ivChangeRegion = ivChangeRegion;
    this.ivClearHistory = ivClearHistory;
    this.ivNotification = ivNotification;
    this.swNotifications = swNotifications;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AppSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told false and the attach is done by hand below, so parent, when
    // given, only supplies layout params; attachToParent true needs a non-null parent, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.app_settings_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both creation paths end in the same bind, so inflated and externally supplied views pass
    // identical checks.
    return bind(root);
  }

  @NonNull
  public static AppSettingsFragmentBinding bind(@NonNull View rootView) {
    // Holds the resource id of the lookup in progress; after a break it names the first missing
    // view, which the code after the block turns into the error message.
    int id;
    // Each lookup breaks out of this labelled block on null, skipping the constructor; control
    // reaches the return only when all nine lookups succeed.
    missingId: {
      id = R.id.clChangeLanguage;
      // Lookups run in field order, so with clChangeLanguage found and clChangeRegion absent, id
      // is left at R.id.clChangeRegion and that is the view reported.
      ConstraintLayout clChangeLanguage = ViewBindings.findChildViewById(rootView, id);
      if (clChangeLanguage == null) {
        break missingId;
      }

      id = R.id.clChangeRegion;
      ConstraintLayout clChangeRegion = ViewBindings.findChildViewById(rootView, id);
      if (clChangeRegion == null) {
        break missingId;
      }

      id = R.id.clClearHistory;
      ConstraintLayout clClearHistory = ViewBindings.findChildViewById(rootView, id);
      if (clClearHistory == null) {
        break missingId;
      }

      id = R.id.clPushNotification;
      ConstraintLayout clPushNotification = ViewBindings.findChildViewById(rootView, id);
      if (clPushNotification == null) {
        break missingId;
      }

      id = R.id.ivChangeLanguage;
      AppCompatImageView ivChangeLanguage = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeLanguage == null) {
        break missingId;
      }

      id = R.id.ivChangeRegion;
      AppCompatImageView ivChangeRegion = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeRegion == null) {
        break missingId;
      }

      id = R.id.ivClearHistory;
      AppCompatImageView ivClearHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivClearHistory == null) {
        break missingId;
      }

      id = R.id.ivNotification;
      AppCompatImageView ivNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivNotification == null) {
        break missingId;
      }

      id = R.id.swNotifications;
      ThemedSwitch swNotifications = ViewBindings.findChildViewById(rootView, id);
      if (swNotifications == null) {
        break missingId;
      }

      // The cast to ScrollView happens only after every child is found, so a root of another type
      // fails with ClassCastException rather than with the missing-view error.
      return new AppSettingsFragmentBinding((ScrollView) rootView, clChangeLanguage, clChangeRegion,
          clClearHistory, clPushNotification, ivChangeLanguage, ivChangeRegion, ivClearHistory,
          ivNotification, swNotifications);
    }
    // getResourceName gives the full package:type/entry name of the id, so the message says
    // exactly which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
