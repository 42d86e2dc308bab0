/*
 * Declares the typed handle for the settings screen as a data-binding class. Each field is a final
 * reference to one view of settings_fragment, assigned once in the protected constructor.
 * mSettingsViewModel is the bindable variable that layout expressions read. The class is abstract:
 * a concrete subclass must provide setSettingsViewModel, while this class stores references and
 * offers the static entry points. inflate and bind delegate to DataBindingUtil, which creates the
 * binding registered for the layout and returns it typed as this class. Callers inflate first,
 * then set the view model; until then getSettingsViewModel returns null.
 */
package com.lanvalio.databinding;

import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.lanvalio.ui.components.themes.ThemedSwitch;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lanvalio.R;
import com.lanvalio.ui.settings.SettingsViewModel;

/**
 * The data binding of settings_fragment, in the form the data-binding compiler gives it: a field
 * for each view with an id (and tvClearCache, found by its tag), taken in name order, and the
 * settingsViewModel variable. SettingsFragmentBindingImpl binds the views.
 */
public abstract class SettingsFragmentBinding extends ViewDataBinding {
  /**
   * Fields run in alphabetical order by name, not in screen order. The constructor takes them in
   * the same order, so adding a view means inserting it at the matching place in the field list,
   * the parameter list and the assignments.
   */
  @NonNull
  public final ConstraintLayout clDelete;
  @NonNull
  public final ConstraintLayout clHelp;
  @NonNull
  public final ConstraintLayout clLegal;
  @NonNull
  public final ConstraintLayout clLogout;
  @NonNull
  public final ConstraintLayout clProfile;
  @NonNull
  public final ConstraintLayout clSettings;
  /**
   * The icons are typed as AppCompatImageView. The view under each of these ids must be that
   * class, or a subclass, for the values handed to the constructor to fit.
   */
  @NonNull
  public final AppCompatImageView ivAboutUs;
  @NonNull
  public final AppCompatImageView ivActiveDevices;
  @NonNull
  public final AppCompatImageView ivAutoPlayVideo;
  @NonNull
  public final AppCompatImageView ivChangeLanguage;
  @NonNull
  public final AppCompatImageView ivChangeRegion;
  @NonNull
  public final AppCompatImageView ivChooseYourTheme;
  @NonNull
  public final AppCompatImageView ivClearCache;
  @NonNull
  public final AppCompatImageView ivClearSearchHistory;
  @NonNull
  public final AppCompatImageView ivContactUs;
  @NonNull
  public final AppCompatImageView ivDeleteAccount;
  @NonNull
  public final AppCompatImageView ivFaq;
  @NonNull
  public final AppCompatImageView ivGeneralTermsAndConditions;
  @NonNull
  public final AppCompatImageView ivGiveFeedback;
  @NonNull
  public final AppCompatImageView ivLogout;
  @NonNull
  public final AppCompatImageView ivPlansPayment;
  @NonNull
  public final AppCompatImageView ivPrivacy;
  @NonNull
  public final AppCompatImageView ivProfile;
  @NonNull
  public final AppCompatImageView ivPushNotification;
  @NonNull
  public final AppCompatImageView ivReminders;
  @NonNull
  public final AppCompatImageView ivSelectedTheme;
  @NonNull
  public final AppCompatImageView ivSubTermsAndConditions;
  @NonNull
  public final AppCompatImageView ivSupportRequest;
  /**
   * Rows mostly come as lyt, iv and tv fields sharing a suffix, for example lytFaq, ivFaq and
   * tvFaq. Delete account and logout have an icon and label but no lyt row; they sit in clDelete
   * and clLogout instead.
   */
  @NonNull
  public final ConstraintLayout lytAboutUs;
  @NonNull
  public final ConstraintLayout lytActiveDevices;
  @NonNull
  public final ConstraintLayout lytAutoPlayVideo;
  @NonNull
  public final ConstraintLayout lytChangeLanguage;
  @NonNull
  public final ConstraintLayout lytChangeRegion;
  @NonNull
  public final ConstraintLayout lytChooseYourTheme;
  @NonNull
  public final ConstraintLayout lytClearCache;
  @NonNull
  public final ConstraintLayout lytClearSearchHistory;
  @NonNull
  public final ConstraintLayout lytContactUs;
  @NonNull
  public final ConstraintLayout lytFaq;
  @NonNull
  public final ConstraintLayout lytGeneralTermsAndConditions;
  @NonNull
  public final ConstraintLayout lytGiveFeedback;
  @NonNull
  public final ConstraintLayout lytPlansPayment;
  @NonNull
  public final ConstraintLayout lytPrivacy;
  @NonNull
  public final ConstraintLayout lytPushNotification;
  @NonNull
  public final ConstraintLayout lytReminders;
  @NonNull
  public final ConstraintLayout lytSubTermsAndConditions;
  @NonNull
  public final ConstraintLayout lytSupportRequest;
  /**
   * The only toggles held here, both of the app's ThemedSwitch class. Their checked state is
   * neither set nor read in this class.
   */
  @NonNull
  public final ThemedSwitch swAutoPlayVideo;
  @NonNull
  public final ThemedSwitch swNotifications;
  @NonNull
  public final AppCompatTextView tvAboutUs;
  @NonNull
  public final AppCompatTextView tvActiveDevices;
  /**
   * tvAppVersion and tvVersion are two separate views. The plain TextView fields are these two
   * plus the titles and profile texts, while the row labels are AppCompatTextView.
   */
  @NonNull
  public final TextView tvAppVersion;
  @NonNull
  public final AppCompatTextView tvAutoPlayVideo;
  @NonNull
  public final AppCompatTextView tvChangeLanguage;
  @NonNull
  public final AppCompatTextView tvChangeRegion;
  /**
   * Suffixes do not always match across a row: the theme row has lytChooseYourTheme and
   * ivChooseYourTheme but tvChooseTheme, and the logout icon ivLogout pairs with tvLog.
   */
  @NonNull
  public final AppCompatTextView tvChooseTheme;
  @NonNull
  public final AppCompatTextView tvClearCache;
  @NonNull
  public final AppCompatTextView tvClearSearchHistory;
  @NonNull
  public final AppCompatTextView tvContactUs;
  @NonNull
  public final AppCompatTextView tvDeleteAccount;
  @NonNull
  public final AppCompatTextView tvFaq;
  @NonNull
  public final AppCompatTextView tvGeneralTermsAndConditions;
  @NonNull
  public final AppCompatTextView tvGiveFeedback;
  @NonNull
  public final TextView tvHelpTitle;
  @NonNull
  public final TextView tvLegalTitle;
  @NonNull
  public final AppCompatTextView tvLog;
  @NonNull
  public final AppCompatTextView tvPlansPayment;
  @NonNull
  public final AppCompatTextView tvPrivacy;
  @NonNull
  public final TextView tvProfileSubtitle;
  @NonNull
  public final TextView tvProfileTitle;
  @NonNull
  public final AppCompatTextView tvPushNotification;
  @NonNull
  public final AppCompatTextView tvReminders;
  @NonNull
  public final TextView tvSettingsTitle;
  @NonNull
  public final AppCompatTextView tvSubTermsAndConditions;
  @NonNull
  public final AppCompatTextView tvSupportRequest;
  @NonNull
  public final TextView tvVersion;

  @Bindable
  protected SettingsViewModel mSettingsViewModel;

  /**
   * The first three arguments go straight to ViewDataBinding: the binding component, the inflated
   * root, and the count of observable local fields the base class tracks. Every other argument is
   * stored in the field of the same name. Many parameters share a type, so swapping two in a call
   * still compiles but binds each field to the wrong view.
   */
  protected SettingsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clDelete,
      ConstraintLayout clHelp,
      ConstraintLayout clLegal,
      ConstraintLayout clLogout,
      ConstraintLayout clProfile,
      ConstraintLayout clSettings,
      AppCompatImageView ivAboutUs,
      AppCompatImageView ivActiveDevices,
      AppCompatImageView ivAutoPlayVideo,
      AppCompatImageView ivChangeLanguage,
      AppCompatImageView ivChangeRegion,
      AppCompatImageView ivChooseYourTheme,
      AppCompatImageView ivClearCache,
      AppCompatImageView ivClearSearchHistory,
      AppCompatImageView ivContactUs,
      AppCompatImageView ivDeleteAccount,
      AppCompatImageView ivFaq,
      AppCompatImageView ivGeneralTermsAndConditions,
      AppCompatImageView ivGiveFeedback,
      AppCompatImageView ivLogout,
      AppCompatImageView ivPlansPayment,
      AppCompatImageView ivPrivacy,
      AppCompatImageView ivProfile,
      AppCompatImageView ivPushNotification,
      AppCompatImageView ivReminders,
      AppCompatImageView ivSelectedTheme,
      AppCompatImageView ivSubTermsAndConditions,
      AppCompatImageView ivSupportRequest,
      ConstraintLayout lytAboutUs,
      ConstraintLayout lytActiveDevices,
      ConstraintLayout lytAutoPlayVideo,
      ConstraintLayout lytChangeLanguage,
      ConstraintLayout lytChangeRegion,
      ConstraintLayout lytChooseYourTheme,
      ConstraintLayout lytClearCache,
      ConstraintLayout lytClearSearchHistory,
      ConstraintLayout lytContactUs,
      ConstraintLayout lytFaq,
      ConstraintLayout lytGeneralTermsAndConditions,
      ConstraintLayout lytGiveFeedback,
      ConstraintLayout lytPlansPayment,
      ConstraintLayout lytPrivacy,
      ConstraintLayout lytPushNotification,
      ConstraintLayout lytReminders,
      ConstraintLayout lytSubTermsAndConditions,
      ConstraintLayout lytSupportRequest,
      ThemedSwitch swAutoPlayVideo,
      ThemedSwitch swNotifications,
      AppCompatTextView tvAboutUs,
      AppCompatTextView tvActiveDevices,
      TextView tvAppVersion,
      AppCompatTextView tvAutoPlayVideo,
      AppCompatTextView tvChangeLanguage,
      AppCompatTextView tvChangeRegion,
      AppCompatTextView tvChooseTheme,
      AppCompatTextView tvClearCache,
      AppCompatTextView tvClearSearchHistory,
      AppCompatTextView tvContactUs,
      AppCompatTextView tvDeleteAccount,
      AppCompatTextView tvFaq,
      AppCompatTextView tvGeneralTermsAndConditions,
      AppCompatTextView tvGiveFeedback,
      TextView tvHelpTitle,
      TextView tvLegalTitle,
      AppCompatTextView tvLog,
      AppCompatTextView tvPlansPayment,
      AppCompatTextView tvPrivacy,
      TextView tvProfileSubtitle,
      TextView tvProfileTitle,
      AppCompatTextView tvPushNotification,
      AppCompatTextView tvReminders,
      TextView tvSettingsTitle,
      AppCompatTextView tvSubTermsAndConditions,
      AppCompatTextView tvSupportRequest,
      TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clDelete = clDelete;
    this.clHelp = clHelp;
    this.clLegal = clLegal;
    this.clLogout = clLogout;
    this.clProfile = clProfile;
    this.clSettings = clSettings;
    this.ivAboutUs = ivAboutUs;
    this.ivActiveDevices = ivActiveDevices;
    this.ivAutoPlayVideo = ivAutoPlayVideo;
    this.ivChangeLanguage = ivChangeLanguage;
    this.ivChangeRegion = ivChangeRegion;
    this.ivChooseYourTheme = ivChooseYourTheme;
    this.ivClearCache = ivClearCache;
    this.ivClearSearchHistory = ivClearSearchHistory;
    this.ivContactUs = ivContactUs;
    this.ivDeleteAccount = ivDeleteAccount;
    this.ivFaq = ivFaq;
    this.ivGeneralTermsAndConditions = ivGeneralTermsAndConditions;
    this.ivGiveFeedback = ivGiveFeedback;
    this.ivLogout = ivLogout;
    this.ivPlansPayment = ivPlansPayment;
    this.ivPrivacy = ivPrivacy;
    this.ivProfile = ivProfile;
    this.ivPushNotification = ivPushNotification;
    this.ivReminders = ivReminders;
    this.ivSelectedTheme = ivSelectedTheme;
    this.ivSubTermsAndConditions = ivSubTermsAndConditions;
    this.ivSupportRequest = ivSupportRequest;
    this.lytAboutUs = lytAboutUs;
    this.lytActiveDevices = lytActiveDevices;
    this.lytAutoPlayVideo = lytAutoPlayVideo;
    this.lytChangeLanguage = lytChangeLanguage;
    this.lytChangeRegion = lytChangeRegion;
    this.lytChooseYourTheme = lytChooseYourTheme;
    this.lytClearCache = lytClearCache;
    this.lytClearSearchHistory = lytClearSearchHistory;
    this.lytContactUs = lytContactUs;
    this.lytFaq = lytFaq;
    this.lytGeneralTermsAndConditions = lytGeneralTermsAndConditions;
    this.lytGiveFeedback = lytGiveFeedback;
    this.lytPlansPayment = lytPlansPayment;
    this.lytPrivacy = lytPrivacy;
    this.lytPushNotification = lytPushNotification;
    this.lytReminders = lytReminders;
    this.lytSubTermsAndConditions = lytSubTermsAndConditions;
    this.lytSupportRequest = lytSupportRequest;
    this.swAutoPlayVideo = swAutoPlayVideo;
    this.swNotifications = swNotifications;
    this.tvAboutUs = tvAboutUs;
    this.tvActiveDevices = tvActiveDevices;
    this.tvAppVersion = tvAppVersion;
    this.tvAutoPlayVideo = tvAutoPlayVideo;
    this.tvChangeLanguage = tvChangeLanguage;
    this.tvChangeRegion = tvChangeRegion;
    this.tvChooseTheme = tvChooseTheme;
    this.tvClearCache = tvClearCache;
    this.tvClearSearchHistory = tvClearSearchHistory;
    this.tvContactUs = tvContactUs;
    this.tvDeleteAccount = tvDeleteAccount;
    this.tvFaq = tvFaq;
    this.tvGeneralTermsAndConditions = tvGeneralTermsAndConditions;
    this.tvGiveFeedback = tvGiveFeedback;
    this.tvHelpTitle = tvHelpTitle;
    this.tvLegalTitle = tvLegalTitle;
    this.tvLog = tvLog;
    this.tvPlansPayment = tvPlansPayment;
    this.tvPrivacy = tvPrivacy;
    this.tvProfileSubtitle = tvProfileSubtitle;
    this.tvProfileTitle = tvProfileTitle;
    this.tvPushNotification = tvPushNotification;
    this.tvReminders = tvReminders;
    this.tvSettingsTitle = tvSettingsTitle;
    this.tvSubTermsAndConditions = tvSubTermsAndConditions;
    this.tvSupportRequest = tvSupportRequest;
    this.tvVersion = tvVersion;
  }

  public abstract void setSettingsViewModel(@Nullable SettingsViewModel settingsViewModel);

  @Nullable
  public SettingsViewModel getSettingsViewModel() {
    // Returns the field as it stands, with no default, so it is null before any model has been
    // stored.
    return mSettingsViewModel;
  }

  @NonNull
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // DataBindingUtil inflates settings_fragment and returns its binding. A non-null root also
    // supplies layout parameters for the inflated view.
    return DataBindingUtil.inflate(inflater, R.layout.settings_fragment, root, attachToRoot);
  }

  @NonNull
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from the XML until it is added
    // to a container.
    return DataBindingUtil.inflate(inflater, R.layout.settings_fragment, null, false);
  }

  @Nullable
  public static SettingsFragmentBinding bind(@NonNull View view) {
    // Binds a view already inflated from settings_fragment. The result is marked @Nullable, so
    // callers should check it before use.
    return DataBindingUtil.bind(view);
  }
}
