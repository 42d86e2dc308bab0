/*
 * Exposes the same set of navigation factories for the terms-and-conditions package, each
 * delegating to AppNavigationDirections with its arguments unchanged. Each method returns a fresh
 * call to the shared class, and nothing is cached or stored here.
 */
package com.lanvalio.ui.terms_conditions;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.lanvalio.AppNavigationDirections;

public class TermsFragmentDirections {
  /**
   * The private constructor blocks instantiation; every entry point is a static method.
   */
  private TermsFragmentDirections() {
  }

  @NonNull
  @CheckResult
  public static NavDirections actionGlobalActiveDevicesFragment() {
    return AppNavigationDirections.actionGlobalActiveDevicesFragment();
  }

  @NonNull
  @CheckResult
  public static NavDirections actionGlobalAddTeamsLeaguesFragment() {
    return AppNavigationDirections.actionGlobalAddTeamsLeaguesFragment();
  }

  @NonNull
  @CheckResult
  public static AppNavigationDirections.ActionGlobalArticleDetailsFragment actionGlobalArticleDetailsFragment(
      @NonNull String newsId) {
    return AppNavigationDirections.actionGlobalArticleDetailsFragment(newsId);
  }

  @NonNull
  @CheckResult
  public static NavDirections actionGlobalChangeLanguageFragment() {
    return AppNavigationDirections.actionGlobalChangeLanguageFragment();
  }

  @NonNull
  @CheckResult
  public static NavDirections actionGlobalChangeRegionFragment() {
    return AppNavigationDirections.actionGlobalChangeRegionFragment();
  }

  @NonNull
  @CheckResult
  public static AppNavigationDirections.ActionGlobalContentFragment actionGlobalContentFragment(
      @NonNull String contentId) {
    return AppNavigationDirections.actionGlobalContentFragment(contentId);
  }

  @NonNull
  @CheckResult
  public static AppNavigationDirections.ActionGlobalDashboardContentFragment actionGlobalDashboardContentFragment(
      ) {
    return AppNavigationDirections.actionGlobalDashboardContentFragment();
  }

  @NonNull
  @CheckResult
  public static AppNavigationDirections.ActionGlobalFragment0 actionGlobalFragment0() {
    return AppNavigationDirections.actionGlobalFragment0();
  }

  @NonNull
  @CheckResult
  public static AppNavigationDirections.ActionGlobalFragmentLive actionGlobalFragmentLive() {
    return AppNavigationDirections.actionGlobalFragmentLive();
  }

  @NonNull
  @CheckResult
  public static AppNavigationDirections.ActionGlobalInAppBrowserFragment actionGlobalInAppBrowserFragment(
      @Nullable String url, @Nullable String title) {
    return AppNavigationDirections.actionGlobalInAppBrowserFragment(url, title);
  }

  @NonNull
  @CheckResult
  public static AppNavigationDirections.ActionGlobalLandingFragment actionGlobalLandingFragment() {
    return AppNavigationDirections.actionGlobalLandingFragment();
  }

  @NonNull
  @CheckResult
  public static NavDirections actionGlobalLocationFragment() {
    return AppNavigationDirections.actionGlobalLocationFragment();
  }

  @NonNull
  @CheckResult
  public static AppNavigationDirections.ActionGlobalNewEpgFragment actionGlobalNewEpgFragment(
      ) {
    return AppNavigationDirections.actionGlobalNewEpgFragment();
  }

  @NonNull
  @CheckResult
  public static NavDirections actionGlobalOnboardingfragment() {
    return AppNavigationDirections.actionGlobalOnboardingfragment();
  }

  @NonNull
  @CheckResult
  public static NavDirections actionGlobalPlanFragment() {
    return AppNavigationDirections.actionGlobalPlanFragment();
  }

  @NonNull
  @CheckResult
  public static NavDirections actionGlobalProfileFragment() {
    return AppNavigationDirections.actionGlobalProfileFragment();
  }

  @NonNull
  @CheckResult
  public static NavDirections actionGlobalRemindersFragment() {
    return AppNavigationDirections.actionGlobalRemindersFragment();
  }

  @NonNull
  @CheckResult
  public static NavDirections actionGlobalSearchFragment() {
    return AppNavigationDirections.actionGlobalSearchFragment();
  }

  @NonNull
  @CheckResult
  public static NavDirections actionGlobalSettingsFragment() {
    return AppNavigationDirections.actionGlobalSettingsFragment();
  }

  @NonNull
  @CheckResult
  public static NavDirections actionGlobalTermsFragment() {
    return AppNavigationDirections.actionGlobalTermsFragment();
  }

  @NonNull
  @CheckResult
  public static NavDirections actionGlobalThemeSelectionFragment() {
    return AppNavigationDirections.actionGlobalThemeSelectionFragment();
  }

  /**
   * Its return type is tied to AppNavigationDirections, so renaming or retyping the action there
   * requires matching this signature.
   */
  @NonNull
  @CheckResult
  public static AppNavigationDirections.ActionGlobalVideoDetailsFragment actionGlobalVideoDetailsFragment(
      ) {
    return AppNavigationDirections.actionGlobalVideoDetailsFragment();
  }
}
