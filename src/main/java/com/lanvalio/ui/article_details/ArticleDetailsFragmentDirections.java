/*
 * Re-exports the app-wide navigation actions under this class. Each static method passes its
 * arguments, unchanged, to the method of the same name in AppNavigationDirections and returns that
 * result as is. The class holds no state and needs no call order, so any method may be called
 * repeatedly and in any sequence. The returned object only describes a destination and its
 * arguments; nothing moves until a caller passes it to a NavController.
 */
package com.lanvalio.ui.article_details;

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

public class ArticleDetailsFragmentDirections {
  /**
   * The private constructor stops the class from being instantiated, so it is reached only through
   * its static methods.
   */
  private ArticleDetailsFragmentDirections() {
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

  /**
   * This and the other typed methods keep the concrete action type instead of widening to
   * NavDirections, so a caller can use that type's own members without a cast.
   */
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
