/*
 * Gives this class the same set of global navigation actions, with each static method delegating
 * to its same-named counterpart in AppNavigationDirections and returning that object unchanged.
 * Arguments pass straight through and nothing is stored between calls, so the order and number of
 * calls do not matter. Callers obtain a directions object here and then hand it to a
 * NavController, which performs the actual move.
 */
package com.lanvalio.ui.change_language;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.lanvalio.AppNavigationDirections;
import com.lanvalio.AppNavigationDirections.ActionGlobalArticleDetailsFragment;
import com.lanvalio.AppNavigationDirections.ActionGlobalContentFragment;
import com.lanvalio.AppNavigationDirections.ActionGlobalDashboardContentFragment;
import com.lanvalio.AppNavigationDirections.ActionGlobalFragment0;
import com.lanvalio.AppNavigationDirections.ActionGlobalFragmentLive;
import com.lanvalio.AppNavigationDirections.ActionGlobalInAppBrowserFragment;
import com.lanvalio.AppNavigationDirections.ActionGlobalLandingFragment;
import com.lanvalio.AppNavigationDirections.ActionGlobalNewEpgFragment;
import com.lanvalio.AppNavigationDirections.ActionGlobalVideoDetailsFragment;

public class ChangeLanguageFragmentDirections {
  /**
   * No instance is ever needed, so the constructor is private and all access goes through the
   * static methods.
   */
  private ChangeLanguageFragmentDirections() {
  }

  @CheckResult
  @NonNull
  public static NavDirections actionGlobalActiveDevicesFragment() {
    return AppNavigationDirections.actionGlobalActiveDevicesFragment();
  }

  @CheckResult
  @NonNull
  public static NavDirections actionGlobalAddTeamsLeaguesFragment() {
    return AppNavigationDirections.actionGlobalAddTeamsLeaguesFragment();
  }

  @CheckResult
  @NonNull
  public static ActionGlobalArticleDetailsFragment actionGlobalArticleDetailsFragment(
      @NonNull String articleId) {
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
  public static ActionGlobalContentFragment actionGlobalContentFragment(@NonNull String contentId) {
    return AppNavigationDirections.actionGlobalContentFragment(contentId);
  }

  @CheckResult
  @NonNull
  public static ActionGlobalDashboardContentFragment actionGlobalDashboardContentFragment() {
    return AppNavigationDirections.actionGlobalDashboardContentFragment();
  }

  @CheckResult
  @NonNull
  public static ActionGlobalFragment0 actionGlobalFragment0() {
    return AppNavigationDirections.actionGlobalFragment0();
  }

  @CheckResult
  @NonNull
  public static ActionGlobalFragmentLive actionGlobalFragmentLive() {
    return AppNavigationDirections.actionGlobalFragmentLive();
  }

  @CheckResult
  @NonNull
  public static ActionGlobalInAppBrowserFragment actionGlobalInAppBrowserFragment(
      @Nullable String url, @Nullable String title) {
    return AppNavigationDirections.actionGlobalInAppBrowserFragment(url, title);
  }

  @CheckResult
  @NonNull
  public static ActionGlobalLandingFragment actionGlobalLandingFragment() {
    return AppNavigationDirections.actionGlobalLandingFragment();
  }

  @CheckResult
  @NonNull
  public static NavDirections actionGlobalLocationFragment() {
    return AppNavigationDirections.actionGlobalLocationFragment();
  }

  @CheckResult
  @NonNull
  public static ActionGlobalNewEpgFragment actionGlobalNewEpgFragment() {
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
  public static ActionGlobalVideoDetailsFragment actionGlobalVideoDetailsFragment() {
    return AppNavigationDirections.actionGlobalVideoDetailsFragment();
  }
}
