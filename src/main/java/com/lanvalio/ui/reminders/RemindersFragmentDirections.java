/*
 * Offers, from the reminders package, a static forwarder for each global navigation action, and
 * each one returns the same-named AppNavigationDirections result without changing it and passes
 * along any arguments it receives. With no fields and a private constructor, the class has no
 * shared state, and its methods can be called in any order. Whatever a method returns must still
 * be handed to NavController.navigate before navigation happens. Adding, renaming or re-typing an
 * action in AppNavigationDirections has to be mirrored here, or this class fails to compile.
 */
package com.lanvalio.ui.reminders;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.lanvalio.AppNavigationDirections;

public class RemindersFragmentDirections {
    /**
     * Kept private and empty so no instance is created; every method is static and needs no
     * object.
     */
    private RemindersFragmentDirections() {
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
     * contentId gets the same handling as article: annotated non-null, not checked, and forwarded
     * directly.
     */
    @NonNull
    @CheckResult
    public static AppNavigationDirections.ActionGlobalContentFragment actionGlobalContentFragment(
            @NonNull String contentId) {
        return AppNavigationDirections.actionGlobalContentFragment(contentId);
    }

    /**
     * Returns the nested action class rather than NavDirections, even with no parameters, so the
     * caller can reach any members that class declares.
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

    /**
     * Can be reached from within the reminders package as well, and it still returns a new set of
     * directions for the same global action.
     */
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

    @NonNull
    @CheckResult
    public static AppNavigationDirections.ActionGlobalVideoDetailsFragment actionGlobalVideoDetailsFragment(
            ) {
        return AppNavigationDirections.actionGlobalVideoDetailsFragment();
    }

    /**
     * Its result is typed only as NavDirections, exposing the action id and the arguments bundle
     * and nothing more.
     */
    @NonNull
    @CheckResult
    public static NavDirections actionGlobalAddTeamsLeaguesFragment() {
        return AppNavigationDirections.actionGlobalAddTeamsLeaguesFragment();
    }
}
