/*
 * Gives the videos screen access to the app-wide navigation actions: each static method forwards
 * to the matching method of AppNavigationDirections and returns its result unchanged, adding no
 * arguments or destinations of its own. Callers pass the returned directions to a NavController to
 * move to the target screen, and @CheckResult flags any call whose result is ignored, since
 * creating directions alone navigates nowhere. Methods returning plain NavDirections take no
 * arguments, while those returning a nested AppNavigationDirections type keep that concrete type
 * so its members stay available to the caller.
 */
package com.lanvalio.ui.videos;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.lanvalio.AppNavigationDirections;

public class VideosFragmentDirections {
  /**
   * Private so the class is never instantiated; it exists only as a holder of static factory
   * methods.
   */
  private VideosFragmentDirections() {
  }

  /**
   * Delegates rather than building its own action, so any change to the global action's
   * destination in AppNavigationDirections applies here too.
   */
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
      @NonNull String articleId) {
    return AppNavigationDirections.actionGlobalArticleDetailsFragment(articleId);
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
      @NonNull String title) {
    return AppNavigationDirections.actionGlobalContentFragment(title);
  }

  /**
   * Takes no arguments yet still returns its concrete action type, matching the delegated method's
   * signature.
   */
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
      @Nullable String uri, @Nullable String url) {
    return AppNavigationDirections.actionGlobalInAppBrowserFragment(uri, url);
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
   * Same no-argument, concrete-type pattern as the dashboard content action above.
   */
  @NonNull
  @CheckResult
  public static AppNavigationDirections.ActionGlobalVideoDetailsFragment actionGlobalVideoDetailsFragment(
      ) {
    return AppNavigationDirections.actionGlobalVideoDetailsFragment();
  }
}
