/*
 * Lets code on the video details screen start any global navigation action without naming
 * AppNavigationDirections directly. Each static method calls the AppNavigationDirections factory
 * with the same name, forwards its arguments unchanged and returns the result as is. The class
 * holds no state, and none of the calls depend on each other or on their order.
 */
package com.lanvalio.ui.video_details;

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

public class VideoDetailsFragmentDirections {
    /**
     * The private constructor stops callers from creating instances, so the class is used only
     * through its static methods.
     */
    private VideoDetailsFragmentDirections() {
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

    /**
     * The url2 string is passed through as given; whether the delegate checks it is decided in
     * AppNavigationDirections, not here.
     */
    @NonNull
    @CheckResult
    public static ActionGlobalArticleDetailsFragment actionGlobalArticleDetailsFragment(@NonNull String url2) {
        return AppNavigationDirections.actionGlobalArticleDetailsFragment(url2);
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
    public static ActionGlobalContentFragment actionGlobalContentFragment(@NonNull String url2) {
        return AppNavigationDirections.actionGlobalContentFragment(url2);
    }

    /**
     * Returns the delegate's specific action type rather than plain NavDirections, so callers can
     * use that type's own methods on the result.
     */
    @NonNull
    @CheckResult
    public static ActionGlobalDashboardContentFragment actionGlobalDashboardContentFragment() {
        return AppNavigationDirections.actionGlobalDashboardContentFragment();
    }

    @NonNull
    @CheckResult
    public static ActionGlobalFragment0 actionGlobalFragment0() {
        return AppNavigationDirections.actionGlobalFragment0();
    }

    @NonNull
    @CheckResult
    public static ActionGlobalFragmentLive actionGlobalFragmentLive() {
        return AppNavigationDirections.actionGlobalFragmentLive();
    }

    @NonNull
    @CheckResult
    public static ActionGlobalInAppBrowserFragment actionGlobalInAppBrowserFragment(@Nullable String url2, @Nullable String title2) {
        return AppNavigationDirections.actionGlobalInAppBrowserFragment(url2, title2);
    }

    @NonNull
    @CheckResult
    public static ActionGlobalLandingFragment actionGlobalLandingFragment() {
        return AppNavigationDirections.actionGlobalLandingFragment();
    }

    @NonNull
    @CheckResult
    public static NavDirections actionGlobalLocationFragment() {
        return AppNavigationDirections.actionGlobalLocationFragment();
    }

    @NonNull
    @CheckResult
    public static ActionGlobalNewEpgFragment actionGlobalNewEpgFragment() {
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
     * Takes no parameters and returns whatever action object the delegate creates.
     */
    @NonNull
    @CheckResult
    public static ActionGlobalVideoDetailsFragment actionGlobalVideoDetailsFragment() {
        return AppNavigationDirections.actionGlobalVideoDetailsFragment();
    }
}
