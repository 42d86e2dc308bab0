/*
 * Gives the settings screen static builders for the app-wide navigation actions, each forwarding
 * to the matching AppNavigationDirections method and returning its result unchanged. No action
 * specific to this screen is defined, so every request built here carries the same ids and
 * arguments as one built from AppNavigationDirections directly. The class holds no state and
 * cannot be instantiated.
 */
package com.lanvalio.ui.settings;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.lanvalio.AppNavigationDirections;

public class SettingsFragmentDirections {
  /**
   * Private constructor: only the static methods are meant to be used.
   */
  private SettingsFragmentDirections() {
  }

  @CheckResult
  @NonNull
  public static NavDirections actionGlobalActiveDevicesFragment() {
    // Like every method here, forwards to the same-named AppNavigationDirections method with no
    // extra logic, so behavior changes belong in that class.
    return AppNavigationDirections.actionGlobalActiveDevicesFragment();
  }

  @CheckResult
  @NonNull
  public static NavDirections actionGlobalAddTeamsLeaguesFragment() {
    return AppNavigationDirections.actionGlobalAddTeamsLeaguesFragment();
  }

  @CheckResult
  @NonNull
  public static AppNavigationDirections.ActionGlobalArticleDetailsFragment actionGlobalArticleDetailsFragment(
          @NonNull String articleId) {
    // articleId is non-null only by annotation and is not checked before forwarding.
    return AppNavigationDirections.actionGlobalArticleDetailsFragment(articleId);
  }

  @CheckResult
  @NonNull
  public static NavDirections actionGlobalChangeLanguageFragment() {
    return AppNavigationDirections.actionGlobalChangeLanguageFragment();
  }

  @CheckResult
  @NonNull
  public static NavDirections actionGlobalChangeRegionFragment() {
    return AppNavigationDirections.actionGlobalChangeRegionFragment();
  }

  @CheckResult
  @NonNull
  public static AppNavigationDirections.ActionGlobalContentFragment actionGlobalContentFragment(
          @NonNull String contentId) {
    // contentId is forwarded as given, with no check here.
    return AppNavigationDirections.actionGlobalContentFragment(contentId);
  }

  @CheckResult
  @NonNull
  public static AppNavigationDirections.ActionGlobalDashboardContentFragment actionGlobalDashboardContentFragment(
          ) {
    // Returns the typed action rather than plain NavDirections, so callers keep access to whatever
    // that type adds.
    return AppNavigationDirections.actionGlobalDashboardContentFragment();
  }

  @CheckResult
  @NonNull
  public static AppNavigationDirections.ActionGlobalFragment0 actionGlobalFragment0() {
    return AppNavigationDirections.actionGlobalFragment0();
  }

  @CheckResult
  @NonNull
  public static AppNavigationDirections.ActionGlobalFragmentLive actionGlobalFragmentLive() {
    return AppNavigationDirections.actionGlobalFragmentLive();
  }

  @CheckResult
  @NonNull
  public static AppNavigationDirections.ActionGlobalInAppBrowserFragment actionGlobalInAppBrowserFragment(
          @Nullable String link, @Nullable String title) {
    // Both link and title may be null and are forwarded without defaults.
    return AppNavigationDirections.actionGlobalInAppBrowserFragment(link, title);
  }

  @CheckResult
  @NonNull
  public static AppNavigationDirections.ActionGlobalLandingFragment actionGlobalLandingFragment() {
    return AppNavigationDirections.actionGlobalLandingFragment();
  }

  @CheckResult
  @NonNull
  public static NavDirections actionGlobalLocationFragment() {
    return AppNavigationDirections.actionGlobalLocationFragment();
  }

  @CheckResult
  @NonNull
  public static AppNavigationDirections.ActionGlobalNewEpgFragment actionGlobalNewEpgFragment() {
    return AppNavigationDirections.actionGlobalNewEpgFragment();
  }

  @CheckResult
  @NonNull
  public static NavDirections actionGlobalOnboardingfragment() {
    return AppNavigationDirections.actionGlobalOnboardingfragment();
  }

  @CheckResult
  @NonNull
  public static NavDirections actionGlobalPlanFragment() {
    return AppNavigationDirections.actionGlobalPlanFragment();
  }

  @CheckResult
  @NonNull
  public static NavDirections actionGlobalProfileFragment() {
    return AppNavigationDirections.actionGlobalProfileFragment();
  }

  @CheckResult
  @NonNull
  public static NavDirections actionGlobalRemindersFragment() {
    return AppNavigationDirections.actionGlobalRemindersFragment();
  }

  @CheckResult
  @NonNull
  public static NavDirections actionGlobalSearchFragment() {
    return AppNavigationDirections.actionGlobalSearchFragment();
  }

  @CheckResult
  @NonNull
  public static NavDirections actionGlobalSettingsFragment() {
    // Also offered from the settings screen itself, since the full set of global actions is
    // exposed here without filtering.
    return AppNavigationDirections.actionGlobalSettingsFragment();
  }

  @CheckResult
  @NonNull
  public static NavDirections actionGlobalTermsFragment() {
    return AppNavigationDirections.actionGlobalTermsFragment();
  }

  @CheckResult
  @NonNull
  public static NavDirections actionGlobalThemeSelectionFragment() {
    return AppNavigationDirections.actionGlobalThemeSelectionFragment();
  }

  @CheckResult
  @NonNull
  public static AppNavigationDirections.ActionGlobalVideoDetailsFragment actionGlobalVideoDetailsFragment(
          ) {
    return AppNavigationDirections.actionGlobalVideoDetailsFragment();
  }
}
