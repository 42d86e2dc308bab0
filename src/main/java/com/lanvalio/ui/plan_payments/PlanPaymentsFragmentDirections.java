/*
 * Offers, from the plan_payments package, a static factory for each app-wide global navigation
 * action, and each one returns exactly what the same-named method of AppNavigationDirections
 * returns, with any arguments passed through unchanged. The class holds no state and cannot be
 * instantiated, so every call stands alone and calls need no particular order. A caller takes the
 * returned NavDirections, or a more specific action type, and passes it to NavController.navigate;
 * building the object moves nothing by itself. Because every method only forwards, a renamed or
 * re-typed action in AppNavigationDirections breaks compilation here until the matching method is
 * changed too.
 */
package com.lanvalio.ui.plan_payments;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.lanvalio.AppNavigationDirections;

public class PlanPaymentsFragmentDirections {
    /**
     * Private and empty so that nobody can create an instance; no method reads instance state, so
     * none is ever needed.
     */
    private PlanPaymentsFragmentDirections() {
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
     * contentId is treated the same way: it is annotated non-null, forwarded without a check, and
     * the typed action comes back unchanged.
     */
    @NonNull
    @CheckResult
    public static AppNavigationDirections.ActionGlobalContentFragment actionGlobalContentFragment(
            @NonNull String contentId) {
        return AppNavigationDirections.actionGlobalContentFragment(contentId);
    }

    /**
     * Returns the nested action type rather than plain NavDirections, even though no arguments are
     * passed, so callers keep access to whatever members that type declares.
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

    @NonNull
    @CheckResult
    public static AppNavigationDirections.ActionGlobalVideoDetailsFragment actionGlobalVideoDetailsFragment(
            ) {
        return AppNavigationDirections.actionGlobalVideoDetailsFragment();
    }

    /**
     * Returns plain NavDirections, so a caller sees only what that interface exposes, the action
     * id and the arguments bundle.
     */
    @NonNull
    @CheckResult
    public static NavDirections actionGlobalAddTeamsLeaguesFragment() {
        return AppNavigationDirections.actionGlobalAddTeamsLeaguesFragment();
    }
}
