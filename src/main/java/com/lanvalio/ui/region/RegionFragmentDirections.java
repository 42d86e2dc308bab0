/*
 * Offers, from the region package, static factories for the global navigation actions, and each
 * one hands back whatever the same-named AppNavigationDirections method returns, with parameters
 * passed straight through. The class keeps no fields and has only a private constructor, so calls
 * are independent and may come in any order. The result is meant to be passed to
 * NavController.navigate; creating it alone changes no screen. A changed signature in
 * AppNavigationDirections stops this class from compiling until the matching forwarder is brought
 * in line.
 */
package com.lanvalio.ui.region;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.lanvalio.AppNavigationDirections;

public class RegionFragmentDirections {
    /**
     * An empty private constructor rules out instances; all members are static and share nothing.
     */
    private RegionFragmentDirections() {
    }

    @NonNull
    @CheckResult
    public static NavDirections actionGlobalActiveDevicesFragment() {
        return AppNavigationDirections.actionGlobalActiveDevicesFragment();
    }

    @NonNull
    @CheckResult
    public static AppNavigationDirections.ActionGlobalArticleDetailsFragment actionGlobalArticleDetailsFragment(
            @NonNull String article) {
        return AppNavigationDirections.actionGlobalArticleDetailsFragment(article);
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

    /**
     * contentId follows the same rule: it is non-null by annotation, unchecked at run time, and
     * forwarded as given.
     */
    @NonNull
    @CheckResult
    public static AppNavigationDirections.ActionGlobalContentFragment actionGlobalContentFragment(
            @NonNull String contentId) {
        return AppNavigationDirections.actionGlobalContentFragment(contentId);
    }

    /**
     * Keeps the specific nested action type in the signature instead of widening it to
     * NavDirections, so any members that type declares stay reachable for the caller.
     */
    @NonNull
    @CheckResult
    public static AppNavigationDirections.ActionGlobalDashboardContentFragment actionGlobalDashboardContentFragment(
            ) {
        return AppNavigationDirections.actionGlobalDashboardContentFragment();
    }

    @NonNull
    @CheckResult
    public static AppNavigationDirections.ActionGlobalFragment0 actionGlobalFragment0(
            ) {
        return AppNavigationDirections.actionGlobalFragment0();
    }

    @NonNull
    @CheckResult
    public static AppNavigationDirections.ActionGlobalFragmentLive actionGlobalFragmentLive(
            ) {
        return AppNavigationDirections.actionGlobalFragmentLive();
    }

    @NonNull
    @CheckResult
    public static AppNavigationDirections.ActionGlobalInAppBrowserFragment actionGlobalInAppBrowserFragment(
            @Nullable  String url,
            @Nullable  String title) {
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
     * Takes no arguments yet still returns the typed action, just as the dashboard, live and EPG
     * factories do.
     */
    @NonNull
    @CheckResult
    public static AppNavigationDirections.ActionGlobalVideoDetailsFragment actionGlobalVideoDetailsFragment(
            ) {
        return AppNavigationDirections.actionGlobalVideoDetailsFragment();
    }

    /**
     * Declared as plain NavDirections, so callers get only the action id and the arguments bundle
     * that the interface provides.
     */
    @NonNull
    @CheckResult
    public static NavDirections actionGlobalAddTeamsLeaguesFragment() {
        return AppNavigationDirections.actionGlobalAddTeamsLeaguesFragment();
    }
}
