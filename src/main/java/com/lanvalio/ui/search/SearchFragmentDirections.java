/*
 * Builds the navigation requests the search screen can issue. Most static methods forward to the
 * matching global action in AppNavigationDirections and return its result unchanged. One,
 * actionSearchFragmentToDashboardContentFragment, creates an action object specific to this
 * screen. That object keeps its two optional arguments in a map filled by chained setters, and
 * getArguments turns them into a Bundle with defaults for anything unset. The Navigation library
 * reads the destination through getActionId and the arguments through getArguments.
 */
package com.lanvalio.ui.search;

import android.os.Bundle;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.lanvalio.AppNavigationDirections;
import com.lanvalio.R;

import java.util.HashMap;

public class SearchFragmentDirections {
  /**
   * Private so the class is only a holder of static methods and is never instantiated.
   */
  private SearchFragmentDirections() {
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
  public static AppNavigationDirections.ActionGlobalArticleDetailsFragment actionGlobalArticleDetailsFragment(
          @NonNull String articleId) {
    // articleId is non-null only by annotation; nothing here checks it before forwarding.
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
    return AppNavigationDirections.actionGlobalContentFragment(contentId);
  }

  @CheckResult
  @NonNull
  public static AppNavigationDirections.ActionGlobalDashboardContentFragment actionGlobalDashboardContentFragment(
          ) {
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
    // Both link and title are nullable and go through as given, with no default filled in here.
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

  /**
   * Returns a new instance with no arguments set on each call, so callers chain setCategoryId and
   * setCategoryTitle on it; any left unset fall back to the defaults in getArguments.
   */
  @CheckResult
  @NonNull
  public static ActionSearchFragmentToDashboardContentFragment actionSearchFragmentToDashboardContentFragment(
          ) {
    return new ActionSearchFragmentToDashboardContentFragment();
  }

  public static class ActionSearchFragmentToDashboardContentFragment implements NavDirections {
    /**
     * Raw map keyed by argument name; a key is present only after its setter ran, and that
     * presence is what equals and getArguments test.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSearchFragmentToDashboardContentFragment that = (ActionSearchFragmentToDashboardContentFragment) object;
      // Presence is compared before value, so an instance with categoryId set to -1 is not equal
      // to one where it was never set, even though getCategoryId returns -1 for both.
      if (arguments.containsKey("categoryId") != that.arguments.containsKey("categoryId")) {
        return false;
      }
      if (getCategoryId() != that.getCategoryId()) {
        return false;
      }
      if (arguments.containsKey("categoryTitle") != that.arguments.containsKey("categoryTitle")) {
        return false;
      }
      // Null-safe string comparison, since getCategoryTitle returns null when no title was set.
      if (getCategoryTitle() != null ? !getCategoryTitle().equals(that.getCategoryTitle()) : that.getCategoryTitle() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Key presence is left out, so the two instances that differ only in whether -1 was set
      // share a hash, which equals allows. Example: categoryId 5 and no title give 31*1+5 = 36,
      // then 36*31+0 = 1116, then 1116*31 = 34596, plus the action id.
      result = 31 * result + getCategoryId();
      result = 31 * result + (getCategoryTitle() != null ? getCategoryTitle().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Both keys are always written, so the destination always finds categoryId and
      // categoryTitle: missing values become -1 and the empty string.
      Bundle __result = new Bundle();
      if (arguments.containsKey("categoryId")) {
        // The cast unboxes the Integer that setCategoryId autoboxed into the raw map.
        int categoryId = (int) arguments.get("categoryId");
        __result.putInt("categoryId", categoryId);
      } else {
        __result.putInt("categoryId", -1);
      }
      if (arguments.containsKey("categoryTitle")) {
        String categoryTitle = (String) arguments.get("categoryTitle");
        __result.putString("categoryTitle", categoryTitle);
      } else {
        __result.putString("categoryTitle", "");
      }
      return __result;
    }

    @NonNull
    public ActionSearchFragmentToDashboardContentFragment setCategoryId(int categoryId) {
      this.arguments.put("categoryId", categoryId);
      return this;
    }

    @NonNull
    public ActionSearchFragmentToDashboardContentFragment setCategoryTitle(
            @NonNull String categoryTitle) {
      // The annotation is not enforced at run time, so a null is rejected here before it reaches
      // the map.
      if (categoryTitle == null) {
        throw new IllegalArgumentException("Argument \"categoryTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("categoryTitle", categoryTitle);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getCategoryId() {
      // Reads the value stored by setCategoryId, or the -1 default that getArguments uses when
      // it is unset.
      if (!arguments.containsKey("categoryId")) {
        return -1;
      }
      return (int) arguments.get("categoryId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCategoryTitle() {
      // Has no default of its own: when no title was set the lookup yields null, while
      // getArguments writes the empty string instead.
      return (String) arguments.get("categoryTitle");
    }

    @Override
    public int getActionId() {
      // The same resource id for every instance; equals compares it and hashCode mixes it in last.
      return R.id.action_searchFragment_to_dashboardContentFragment;
    }

    @Override
    public String toString() {
      return "ActionSearchFragmentToDashboardContentFragment(actionId=" + getActionId() + "){"
          + "categoryId=" + getCategoryId()
          + ", categoryTitle=" + getCategoryTitle()
          + "}";
    }

    /**
     * Private so instances come only from the static factory above.
     */
    private ActionSearchFragmentToDashboardContentFragment() {
    }
  }
}
