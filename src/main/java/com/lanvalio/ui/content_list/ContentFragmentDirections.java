/*
 * Gives the content list screen access to the app-wide navigation actions by forwarding each
 * static call to the same-named factory in AppNavigationDirections, passing the arguments
 * unchanged. It holds no state, and its private constructor keeps it from being instantiated. Each
 * returned directions object is meant to be handed to a navigation call; @CheckResult makes lint
 * flag a call whose result is dropped.
 */
package com.lanvalio.ui.content_list;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.lanvalio.AppNavigationDirections;

public class ContentFragmentDirections {
  /**
   * Only static members are used, so no instance is needed.
   */
  private ContentFragmentDirections() {
  }

  @CheckResult
  @NonNull
  public static AppNavigationDirections.ActionGlobalArticleDetailsFragment actionGlobalArticleDetailsFragment(
      @NonNull String articleId) {
    // articleId is marked non-null here and is passed straight through; any check on it is left to
    // AppNavigationDirections.
    return AppNavigationDirections.actionGlobalArticleDetailsFragment(articleId);
  }

  @CheckResult
  @NonNull
  public static AppNavigationDirections.ActionGlobalVideoDetailsFragment actionGlobalVideoDetailsFragment(
      ) {
    return AppNavigationDirections.actionGlobalVideoDetailsFragment();
  }

  @CheckResult
  @NonNull
  public static AppNavigationDirections.ActionGlobalFragment0 actionGlobalFragment0(
      ) {
    return AppNavigationDirections.actionGlobalFragment0();
  }

  /**
   * These return the plain NavDirections type, while others here return nested
   * AppNavigationDirections classes; changing either signature changes what callers can assign the
   * result to.
   */
  @CheckResult
  @NonNull
  public static NavDirections actionGlobalTermsFragment(
      ) {
    return AppNavigationDirections.actionGlobalTermsFragment();
  }

  @CheckResult
  @NonNull
  public static NavDirections actionGlobalPlanFragment(
      ) {
    return AppNavigationDirections.actionGlobalPlanFragment();
  }

  @CheckResult
  @NonNull
  public static NavDirections actionGlobalProfileFragment(
      ) {
    return AppNavigationDirections.actionGlobalProfileFragment();
  }

  @CheckResult
  @NonNull
  public static NavDirections actionGlobalAddTeamsLeaguesFragment(
      ) {
    return AppNavigationDirections.actionGlobalAddTeamsLeaguesFragment();
  }

  @CheckResult
  @NonNull
  public static NavDirections actionGlobalSearchFragment(
      ) {
    return AppNavigationDirections.actionGlobalSearchFragment();
  }

  @CheckResult
  @NonNull
  public static NavDirections actionGlobalOnboardingfragment(
      ) {
    return AppNavigationDirections.actionGlobalOnboardingfragment();
  }

  @CheckResult
  @NonNull
  public static NavDirections actionGlobalChangeLanguageFragment(
      ) {
    return AppNavigationDirections.actionGlobalChangeLanguageFragment();
  }

  @CheckResult
  @NonNull
  public static NavDirections actionGlobalChangeRegionFragment(
      ) {
    return AppNavigationDirections.actionGlobalChangeRegionFragment();
  }

  @CheckResult
  @NonNull
  public static NavDirections actionGlobalThemeSelectionFragment(
      ) {
    return AppNavigationDirections.actionGlobalThemeSelectionFragment();
  }

  @CheckResult
  @NonNull
  public static NavDirections actionGlobalLocationFragment(
      ) {
    return AppNavigationDirections.actionGlobalLocationFragment();
  }

  @CheckResult
  @NonNull
  public static NavDirections actionGlobalSettingsFragment(
      ) {
    return AppNavigationDirections.actionGlobalSettingsFragment();
  }

  @CheckResult
  @NonNull
  public static NavDirections actionGlobalRemindersFragment(
      ) {
    return AppNavigationDirections.actionGlobalRemindersFragment();
  }

  @CheckResult
  @NonNull
  public static NavDirections actionGlobalActiveDevicesFragment(
      ) {
    return AppNavigationDirections.actionGlobalActiveDevicesFragment();
  }

  @CheckResult
  @NonNull
  public static AppNavigationDirections.ActionGlobalFragmentLive actionGlobalFragmentLive(
      ) {
    return AppNavigationDirections.actionGlobalFragmentLive();
  }

  @CheckResult
  @NonNull
  public static AppNavigationDirections.ActionGlobalDashboardContentFragment actionGlobalDashboardContentFragment(
      ) {
    return AppNavigationDirections.actionGlobalDashboardContentFragment();
  }

  @CheckResult
  @NonNull
  public static AppNavigationDirections.ActionGlobalInAppBrowserFragment actionGlobalInAppBrowserFragment(
      @Nullable String url, @Nullable String title) {
    // Both url and title may be null and are forwarded as given, unlike articleId and tag.
    return AppNavigationDirections.actionGlobalInAppBrowserFragment(url, title);
  }

  @CheckResult
  @NonNull
  public static AppNavigationDirections.ActionGlobalNewEpgFragment actionGlobalNewEpgFragment(
      ) {
    return AppNavigationDirections.actionGlobalNewEpgFragment();
  }

  @CheckResult
  @NonNull
  public static AppNavigationDirections.ActionGlobalLandingFragment actionGlobalLandingFragment(
      ) {
    return AppNavigationDirections.actionGlobalLandingFragment();
  }

  @CheckResult
  @NonNull
  public static AppNavigationDirections.ActionGlobalContentFragment actionGlobalContentFragment(
      @NonNull String tag) {
    // When the destination reads its arguments with ContentFragmentArgs, tag must be present,
    // since fromBundle throws without it; the other content list arguments fall back to -1 or ""
    // there.
    return AppNavigationDirections.actionGlobalContentFragment(tag);
  }
}
