/*
 * Builds the navigation requests for the graph's global actions, one static factory per action.
 * Factories for actions without arguments return an ActionOnlyNavDirections that holds only the
 * action id. Factories for actions with arguments return an instance of a nested builder class.
 * Each builder keeps its values in a private map, fills it through chained setters, and turns it
 * into a Bundle in getArguments, supplying a default for any optional argument that was never set.
 * The caller passes the finished NavDirections to NavController.navigate, which reads getActionId
 * and getArguments.
 */
package com.lanvalio;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Holds only static factories and nested builder types, so the class itself carries no state.
 */
public class AppNavigationDirections {
  /**
   * Private so the class is never instantiated; every entry point is a static method.
   */
  private AppNavigationDirections() {
  }

  @CheckResult
  @NonNull
  public static NavDirections actionGlobalOnboardingfragment() {
    // ActionOnlyNavDirections pairs the action id with an empty argument Bundle, so the
    // destination receives no arguments from this action.
    return new ActionOnlyNavDirections(R.id.action_global_onboardingfragment);
  }

  @CheckResult
  @NonNull
  public static NavDirections actionGlobalThemeSelectionFragment() {
    return new ActionOnlyNavDirections(R.id.action_global_themeSelectionFragment);
  }

  @CheckResult
  @NonNull
  public static NavDirections actionGlobalRemindersFragment() {
    return new ActionOnlyNavDirections(R.id.action_global_remindersFragment);
  }

  @CheckResult
  @NonNull
  public static NavDirections actionGlobalAddTeamsLeaguesFragment() {
    return new ActionOnlyNavDirections(R.id.action_global_addTeamsLeaguesFragment);
  }

  @CheckResult
  @NonNull
  public static NavDirections actionGlobalProfileFragment() {
    return new ActionOnlyNavDirections(R.id.action_global_profileFragment);
  }

  /**
   * Returns a builder with nothing set yet; navigating with it unchanged sends all four arguments
   * at their defaults from getArguments.
   */
  @CheckResult
  @NonNull
  public static ActionGlobalVideoDetailsFragment actionGlobalVideoDetailsFragment() {
    return new ActionGlobalVideoDetailsFragment();
  }

  @CheckResult
  @NonNull
  public static NavDirections actionGlobalPlanFragment() {
    return new ActionOnlyNavDirections(R.id.action_global_planFragment);
  }

  /**
   * Starts with no values set, so getArguments supplies -1 for categoryId and an empty string for
   * categoryTitle unless the setters are called.
   */
  @CheckResult
  @NonNull
  public static ActionGlobalDashboardContentFragment actionGlobalDashboardContentFragment() {
    return new ActionGlobalDashboardContentFragment();
  }

  @CheckResult
  @NonNull
  public static NavDirections actionGlobalActiveDevicesFragment() {
    return new ActionOnlyNavDirections(R.id.action_global_activeDevicesFragment);
  }

  /**
   * Both strings may be null, and both are stored even when null, so the resulting Bundle always
   * contains the pageUrl and pageTitle keys.
   */
  @CheckResult
  @NonNull
  public static ActionGlobalInAppBrowserFragment actionGlobalInAppBrowserFragment(
      @Nullable String pageUrl, @Nullable String pageTitle) {
    return new ActionGlobalInAppBrowserFragment(pageUrl, pageTitle);
  }

  @CheckResult
  @NonNull
  public static ActionGlobalContentFragment actionGlobalContentFragment(@NonNull String tag) {
    return new ActionGlobalContentFragment(tag);
  }

  @CheckResult
  @NonNull
  public static NavDirections actionGlobalLocationFragment() {
    return new ActionOnlyNavDirections(R.id.action_global_locationFragment);
  }

  @CheckResult
  @NonNull
  public static NavDirections actionGlobalChangeLanguageFragment() {
    return new ActionOnlyNavDirections(R.id.action_global_changeLanguageFragment);
  }

  @CheckResult
  @NonNull
  public static NavDirections actionGlobalSearchFragment() {
    return new ActionOnlyNavDirections(R.id.action_global_searchFragment);
  }

  @CheckResult
  @NonNull
  public static NavDirections actionGlobalChangeRegionFragment() {
    return new ActionOnlyNavDirections(R.id.action_global_changeRegionFragment);
  }

  /**
   * The only argument, selectedChannelId, is optional and becomes -1 in the Bundle when not set.
   */
  @CheckResult
  @NonNull
  public static ActionGlobalNewEpgFragment actionGlobalNewEpgFragment() {
    return new ActionGlobalNewEpgFragment();
  }

  @CheckResult
  @NonNull
  public static NavDirections actionGlobalSettingsFragment() {
    return new ActionOnlyNavDirections(R.id.action_global_settingsFragment);
  }

  @CheckResult
  @NonNull
  public static ActionGlobalLandingFragment actionGlobalLandingFragment() {
    // Both arguments are left unset here; the caller chains setNavigationModel and
    // setIsFirstLaunch as needed before navigating.
    return new ActionGlobalLandingFragment();
  }

  @CheckResult
  @NonNull
  public static NavDirections actionGlobalTermsFragment() {
    return new ActionOnlyNavDirections(R.id.action_global_termsFragment);
  }

  @CheckResult
  @NonNull
  public static ActionGlobalArticleDetailsFragment actionGlobalArticleDetailsFragment(
      @NonNull String articleDetailsUrl) {
    return new ActionGlobalArticleDetailsFragment(articleDetailsUrl);
  }

  @CheckResult
  @NonNull
  public static ActionGlobalFragment0 actionGlobalFragment0() {
    // Returns a builder whose single optional flag, isFirstLaunch, defaults to false in the
    // Bundle.
    return new ActionGlobalFragment0();
  }

  @CheckResult
  @NonNull
  public static ActionGlobalFragmentLive actionGlobalFragmentLive() {
    // Returns a builder whose single optional channelId defaults to -1 in the Bundle.
    return new ActionGlobalFragmentLive();
  }

  /**
   * Builder for the video-details action with four optional arguments: a URL string, two flags and
   * an int id.
   */
  public static class ActionGlobalVideoDetailsFragment implements NavDirections {
    /**
     * Maps each argument name to its boxed value; a key is present only after its setter ran, and
     * getArguments, equals and the getters use that presence to tell a set value from a default.
     */
    private final HashMap arguments = new HashMap();

    private ActionGlobalVideoDetailsFragment() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionGlobalVideoDetailsFragment setDetailsUrl(@NonNull String detailsUrl) {
      // The @NonNull annotation is not checked at run time, so this explicit test is what stops a
      // null URL from entering the map.
      if (detailsUrl == null) {
        throw new IllegalArgumentException("Argument \"detailsUrl\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("detailsUrl", detailsUrl);
      // Returning this lets setters be chained, e.g.
      // actionGlobalVideoDetailsFragment().setDetailsUrl(u).setIsVideo(true).
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionGlobalVideoDetailsFragment setIsVideo(boolean isVideo) {
      // The primitive is autoboxed to Boolean before it is stored, and it is unboxed again when
      // read back.
      this.arguments.put("isVideo", isVideo);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionGlobalVideoDetailsFragment setVodAssetId(int vodAssetId) {
      // Stored as a boxed Integer; any int, including 0 and negative values, is accepted without a
      // check.
      this.arguments.put("vodAssetId", vodAssetId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionGlobalVideoDetailsFragment setIsDeepLink(boolean isDeepLink) {
      this.arguments.put("isDeepLink", isDeepLink);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on every call, so later setter calls show up in the next call. For
      // example, if only setVodAssetId(42) ran, the Bundle holds detailsUrl="", isVideo=false,
      // vodAssetId=42 and isDeepLink=false.
      Bundle __result = new Bundle();
      if (arguments.containsKey("detailsUrl")) {
        String detailsUrl = (String) arguments.get("detailsUrl");
        __result.putString("detailsUrl", detailsUrl);
      } else {
        // An unset URL is sent as an empty string rather than left out, so the destination always
        // finds the key.
        __result.putString("detailsUrl", "");
      }
      if (arguments.containsKey("isVideo")) {
        boolean isVideo = (boolean) arguments.get("isVideo");
        __result.putBoolean("isVideo", isVideo);
      } else {
        __result.putBoolean("isVideo", false);
      }
      if (arguments.containsKey("vodAssetId")) {
        int vodAssetId = (int) arguments.get("vodAssetId");
        __result.putInt("vodAssetId", vodAssetId);
      } else {
        // 0 is the default for an unset asset id, which the getVodAssetId getter also returns.
        __result.putInt("vodAssetId", 0);
      }
      if (arguments.containsKey("isDeepLink")) {
        boolean isDeepLink = (boolean) arguments.get("isDeepLink");
        __result.putBoolean("isDeepLink", isDeepLink);
      } else {
        __result.putBoolean("isDeepLink", false);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The id is a constant for this class, so every instance targets the same graph action.
      return R.id.action_global_videoDetailsFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getDetailsUrl() {
      // Returns null when setDetailsUrl was never called, while getArguments puts an empty string
      // into the Bundle in that case.
      return (String) arguments.get("detailsUrl");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsVideo() {
      // Returns false if setIsVideo was never called, matching the getArguments default.
      return arguments.containsKey("isVideo") && (boolean) arguments.get("isVideo");
    }

    @SuppressWarnings("unchecked")
    public int getVodAssetId() {
      // Returns 0 if setVodAssetId was never called, matching the getArguments default.
      return arguments.containsKey("vodAssetId") ? (int) arguments.get("vodAssetId") : 0;
    }

    /**
     * Like getIsVideo, this gives false when the flag was never set, because && stops before the
     * unboxing cast.
     */
    @SuppressWarnings("unchecked")
    public boolean getIsDeepLink() {
      return arguments.containsKey("isDeepLink") && (boolean) arguments.get("isDeepLink");
    }

    @Override
    public boolean equals(Object object) {
      // The same reference is always equal, so the field-by-field comparison is skipped.
      if (this == object) {
          return true;
      }
      // getClass rather than instanceof, so only builders of this exact class can compare equal.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionGlobalVideoDetailsFragment that = (ActionGlobalVideoDetailsFragment) object;
      // Key presence is compared before the value. A fresh builder and one given setIsVideo(false)
      // therefore differ, although both produce the same Bundle.
      if (arguments.containsKey("detailsUrl") != that.arguments.containsKey("detailsUrl")) {
        return false;
      }
      // Null-safe string comparison: two builders without a URL both return null here and pass
      // this step.
      if (getDetailsUrl() != null ? !getDetailsUrl().equals(that.getDetailsUrl()) : that.getDetailsUrl() != null) {
        return false;
      }
      if (arguments.containsKey("isVideo") != that.arguments.containsKey("isVideo")) {
        return false;
      }
      if (getIsVideo() != that.getIsVideo()) {
        return false;
      }
      if (arguments.containsKey("vodAssetId") != that.arguments.containsKey("vodAssetId")) {
        return false;
      }
      if (getVodAssetId() != that.getVodAssetId()) {
        return false;
      }
      if (arguments.containsKey("isDeepLink") != that.arguments.containsKey("isDeepLink")) {
        return false;
      }
      if (getIsDeepLink() != that.getIsDeepLink()) {
        return false;
      }
      // Both sides return the same constant, so this step never decides the result for two
      // instances of this class.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Folds each value into a 31-based hash with int overflow wrapping. With nothing set it runs
      // 1, 31, 961, 29791, 923521 and then adds 28629151 to the action id. Key presence is not
      // hashed, so builders that differ only in presence share a hash, which equals allows.
      int result = 1;
      result = 31 * result + (getDetailsUrl() != null ? getDetailsUrl().hashCode() : 0);
      result = 31 * result + (getIsVideo() ? 1 : 0);
      // Reads vodAssetId through its getter, which yields 0 when the value was never set.
      result = 31 * result + getVodAssetId();
      result = 31 * result + (getIsDeepLink() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Values come from the getters, so an unset URL prints as null, and unset flags and id print
      // as false and 0.
      return "ActionGlobalVideoDetailsFragment(actionId=" + getActionId() + "){"
          + "detailsUrl=" + getDetailsUrl()
          + ", isVideo=" + getIsVideo()
          + ", vodAssetId=" + getVodAssetId()
          + ", isDeepLink=" + getIsDeepLink()
          + "}";
    }
  }

  /**
   * Builder for the article-details action; the URL is required and set in the constructor, while
   * the numeric id and deep-link flag are optional.
   */
  public static class ActionGlobalArticleDetailsFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionGlobalArticleDetailsFragment(@NonNull String articleDetailsUrl) {
      // Rejects null at construction, so the articleDetailsUrl key is always present and holds a
      // non-null string.
      if (articleDetailsUrl == null) {
        throw new IllegalArgumentException("Argument \"articleDetailsUrl\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("articleDetailsUrl", articleDetailsUrl);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionGlobalArticleDetailsFragment setArticleDetailsUrl(
        @NonNull String articleDetailsUrl) {
      // Applies the same null check as the constructor, so replacing the URL cannot break the
      // non-null rule.
      if (articleDetailsUrl == null) {
        throw new IllegalArgumentException("Argument \"articleDetailsUrl\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("articleDetailsUrl", articleDetailsUrl);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionGlobalArticleDetailsFragment setArticleDetailsId(int articleDetailsId) {
      this.arguments.put("articleDetailsId", articleDetailsId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionGlobalArticleDetailsFragment setIsDeepLink(boolean isDeepLink) {
      this.arguments.put("isDeepLink", isDeepLink);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // No default branch is needed because the constructor always stores this key.
      if (arguments.containsKey("articleDetailsUrl")) {
        String articleDetailsUrl = (String) arguments.get("articleDetailsUrl");
        __result.putString("articleDetailsUrl", articleDetailsUrl);
      }
      if (arguments.containsKey("articleDetailsId")) {
        int articleDetailsId = (int) arguments.get("articleDetailsId");
        __result.putInt("articleDetailsId", articleDetailsId);
      } else {
        // -1 is sent for an unset article id, so the destination always receives an int under this
        // key.
        __result.putInt("articleDetailsId", -1);
      }
      if (arguments.containsKey("isDeepLink")) {
        boolean isDeepLink = (boolean) arguments.get("isDeepLink");
        __result.putBoolean("isDeepLink", isDeepLink);
      } else {
        // An unset deep-link flag is sent as false.
        __result.putBoolean("isDeepLink", false);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_global_articleDetailsFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getArticleDetailsUrl() {
      return (String) arguments.get("articleDetailsUrl");
    }

    @SuppressWarnings("unchecked")
    public int getArticleDetailsId() {
      return (int) arguments.get("articleDetailsId");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsDeepLink() {
      return (boolean) arguments.get("isDeepLink");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionGlobalArticleDetailsFragment that = (ActionGlobalArticleDetailsFragment) object;
      // Always equal for two instances, since both constructors stored the URL; the value check
      // below decides.
      if (arguments.containsKey("articleDetailsUrl") != that.arguments.containsKey("articleDetailsUrl")) {
        return false;
      }
      if (getArticleDetailsUrl() != null ? !getArticleDetailsUrl().equals(that.getArticleDetailsUrl()) : that.getArticleDetailsUrl() != null) {
        return false;
      }
      // As in the other builders, an id set explicitly to -1 does not equal an unset id, even
      // though both give -1 in the Bundle.
      if (arguments.containsKey("articleDetailsId") != that.arguments.containsKey("articleDetailsId")) {
        return false;
      }
      if (getArticleDetailsId() != that.getArticleDetailsId()) {
        return false;
      }
      if (arguments.containsKey("isDeepLink") != that.arguments.containsKey("isDeepLink")) {
        return false;
      }
      if (getIsDeepLink() != that.getIsDeepLink()) {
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
      // Combines the URL hash, the id, the flag as 1 or 0, and the action id, each step
      // multiplying the running value by 31.
      result = 31 * result + (getArticleDetailsUrl() != null ? getArticleDetailsUrl().hashCode() : 0);
      result = 31 * result + getArticleDetailsId();
      result = 31 * result + (getIsDeepLink() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionGlobalArticleDetailsFragment(actionId=" + getActionId() + "){"
          + "articleDetailsUrl=" + getArticleDetailsUrl()
          + ", articleDetailsId=" + getArticleDetailsId()
          + ", isDeepLink=" + getIsDeepLink()
          + "}";
    }
  }

  /**
   * Builder for the EPG action, carrying one optional int channel selection.
   */
  public static class ActionGlobalNewEpgFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionGlobalNewEpgFragment() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionGlobalNewEpgFragment setSelectedChannelId(int selectedChannelId) {
      // Any int is accepted, including -1, which is the same value the Bundle gets when the setter
      // is skipped.
      this.arguments.put("selectedChannelId", selectedChannelId);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("selectedChannelId")) {
        int selectedChannelId = (int) arguments.get("selectedChannelId");
        __result.putInt("selectedChannelId", selectedChannelId);
      } else {
        // -1 is the default when no channel was chosen.
        __result.putInt("selectedChannelId", -1);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_global_newEpgFragment;
    }

    @SuppressWarnings("unchecked")
    public int getSelectedChannelId() {
      return (int) arguments.get("selectedChannelId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionGlobalNewEpgFragment that = (ActionGlobalNewEpgFragment) object;
      // Presence is compared first, so an explicit setSelectedChannelId(-1) does not equal a
      // builder where it was never set.
      if (arguments.containsKey("selectedChannelId") != that.arguments.containsKey("selectedChannelId")) {
        return false;
      }
      if (getSelectedChannelId() != that.getSelectedChannelId()) {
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
      // Starting from 1, the hash is 31 plus the channel id, then multiplied by 31 plus the action
      // id.
      result = 31 * result + getSelectedChannelId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionGlobalNewEpgFragment(actionId=" + getActionId() + "){"
          + "selectedChannelId=" + getSelectedChannelId()
          + "}";
    }
  }

  /**
   * Builder for the dashboard-content action with an optional int category id and an optional
   * non-null title.
   */
  public static class ActionGlobalDashboardContentFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionGlobalDashboardContentFragment() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionGlobalDashboardContentFragment setCategoryId(int categoryId) {
      this.arguments.put("categoryId", categoryId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionGlobalDashboardContentFragment setCategoryTitle(@NonNull String categoryTitle) {
      // The annotation alone does not block null, so this check keeps the title map entry
      // non-null.
      if (categoryTitle == null) {
        throw new IllegalArgumentException("Argument \"categoryTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("categoryTitle", categoryTitle);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("categoryId")) {
        int categoryId = (int) arguments.get("categoryId");
        __result.putInt("categoryId", categoryId);
      } else {
        // -1 for an unset category id; for example, setting only the title "Top" gives
        // categoryId=-1 and categoryTitle="Top".
        __result.putInt("categoryId", -1);
      }
      if (arguments.containsKey("categoryTitle")) {
        String categoryTitle = (String) arguments.get("categoryTitle");
        __result.putString("categoryTitle", categoryTitle);
      } else {
        // An unset title is sent as an empty string instead of being left out of the Bundle.
        __result.putString("categoryTitle", "");
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_global_dashboardContentFragment;
    }

    @SuppressWarnings("unchecked")
    public int getCategoryId() {
      return (int) arguments.get("categoryId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCategoryTitle() {
      return (String) arguments.get("categoryTitle");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionGlobalDashboardContentFragment that = (ActionGlobalDashboardContentFragment) object;
      // Compares whether each side set the id before comparing the values.
      if (arguments.containsKey("categoryId") != that.arguments.containsKey("categoryId")) {
        return false;
      }
      if (getCategoryId() != that.getCategoryId()) {
        return false;
      }
      if (arguments.containsKey("categoryTitle") != that.arguments.containsKey("categoryTitle")) {
        return false;
      }
      // Null-safe string comparison; getCategoryTitle returns null only when the title key is
      // absent.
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
      // The id goes in first and the title hash second; the title adds 0 when it is absent.
      result = 31 * result + getCategoryId();
      result = 31 * result + (getCategoryTitle() != null ? getCategoryTitle().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionGlobalDashboardContentFragment(actionId=" + getActionId() + "){"
          + "categoryId=" + getCategoryId()
          + ", categoryTitle=" + getCategoryTitle()
          + "}";
    }
  }

  /**
   * Builder for the in-app browser action with two nullable strings, both given at construction
   * and replaceable later.
   */
  public static class ActionGlobalInAppBrowserFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionGlobalInAppBrowserFragment(@Nullable String pageUrl, @Nullable String pageTitle) {
      // Null is stored as a real map entry, so containsKey is true for both keys from construction
      // onward.
      this.arguments.put("pageUrl", pageUrl);
      this.arguments.put("pageTitle", pageTitle);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionGlobalInAppBrowserFragment setPageUrl(@Nullable String pageUrl) {
      // May set the value back to null; the key stays present either way.
      this.arguments.put("pageUrl", pageUrl);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionGlobalInAppBrowserFragment setPageTitle(@Nullable String pageTitle) {
      this.arguments.put("pageTitle", pageTitle);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // There is no else branch because both keys exist from construction; the Bundle may carry
      // null string values under them.
      if (arguments.containsKey("pageUrl")) {
        String pageUrl = (String) arguments.get("pageUrl");
        __result.putString("pageUrl", pageUrl);
      }
      if (arguments.containsKey("pageTitle")) {
        String pageTitle = (String) arguments.get("pageTitle");
        __result.putString("pageTitle", pageTitle);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_global_inAppBrowserFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getPageUrl() {
      return (String) arguments.get("pageUrl");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getPageTitle() {
      return (String) arguments.get("pageTitle");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionGlobalInAppBrowserFragment that = (ActionGlobalInAppBrowserFragment) object;
      if (arguments.containsKey("pageUrl") != that.arguments.containsKey("pageUrl")) {
        return false;
      }
      // Two builders created with null URLs compare equal at this step.
      if (getPageUrl() != null ? !getPageUrl().equals(that.getPageUrl()) : that.getPageUrl() != null) {
        return false;
      }
      if (arguments.containsKey("pageTitle") != that.arguments.containsKey("pageTitle")) {
        return false;
      }
      // The same null-safe comparison, applied to the title.
      if (getPageTitle() != null ? !getPageTitle().equals(that.getPageTitle()) : that.getPageTitle() != null) {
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
      // A null URL or title adds 0 to the hash, matching equals, which treats two nulls as equal.
      result = 31 * result + (getPageUrl() != null ? getPageUrl().hashCode() : 0);
      result = 31 * result + (getPageTitle() != null ? getPageTitle().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionGlobalInAppBrowserFragment(actionId=" + getActionId() + "){"
          + "pageUrl=" + getPageUrl()
          + ", pageTitle=" + getPageTitle()
          + "}";
    }
  }

  /**
   * Builder for the content action. tag is required and fixed at construction; the carousel
   * fields, content size and category id are optional, each with a default.
   */
  public static class ActionGlobalContentFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionGlobalContentFragment(@NonNull String tag) {
      if (tag == null) {
        throw new IllegalArgumentException("Argument \"tag\" is marked as non-null but was passed a null value.");
      }
      // This key is always present after construction, so getArguments writes tag without a
      // fallback.
      this.arguments.put("tag", tag);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionGlobalContentFragment setCarouselId(int carouselId) {
      this.arguments.put("carouselId", carouselId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionGlobalContentFragment setCarouselUrl(@NonNull String carouselUrl) {
      // Rejects null so that getArguments never puts a null carouselUrl into the Bundle.
      if (carouselUrl == null) {
        throw new IllegalArgumentException("Argument \"carouselUrl\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("carouselUrl", carouselUrl);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionGlobalContentFragment setCarouselTitle(@NonNull String carouselTitle) {
      // Rejects null with the same message format used by the other non-null setters.
      if (carouselTitle == null) {
        throw new IllegalArgumentException("Argument \"carouselTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("carouselTitle", carouselTitle);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionGlobalContentFragment setContentSize(@NonNull String contentSize) {
      // Rejects null for contentSize, which getArguments otherwise replaces with an empty string
      // when unset.
      if (contentSize == null) {
        throw new IllegalArgumentException("Argument \"contentSize\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("contentSize", contentSize);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionGlobalContentFragment setTag(@NonNull String tag) {
      // Replacing tag goes through the same null check as the constructor, so tag can never become
      // null.
      if (tag == null) {
        throw new IllegalArgumentException("Argument \"tag\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("tag", tag);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionGlobalContentFragment setCategoryId(int categoryId) {
      // Any int is stored; the Bundle uses -1 only when this setter was never called.
      this.arguments.put("categoryId", categoryId);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      // Unset values fall back to -1 for ints and "" for strings. For example,
      // actionGlobalContentFragment("news").setCarouselId(7) gives carouselId=7, carouselUrl="",
      // carouselTitle="", contentSize="", tag="news" and categoryId=-1.
      Bundle __result = new Bundle();
      if (arguments.containsKey("carouselId")) {
        int carouselId = (int) arguments.get("carouselId");
        __result.putInt("carouselId", carouselId);
      } else {
        __result.putInt("carouselId", -1);
      }
      if (arguments.containsKey("carouselUrl")) {
        String carouselUrl = (String) arguments.get("carouselUrl");
        __result.putString("carouselUrl", carouselUrl);
      } else {
        __result.putString("carouselUrl", "");
      }
      if (arguments.containsKey("carouselTitle")) {
        String carouselTitle = (String) arguments.get("carouselTitle");
        __result.putString("carouselTitle", carouselTitle);
      } else {
        __result.putString("carouselTitle", "");
      }
      if (arguments.containsKey("contentSize")) {
        String contentSize = (String) arguments.get("contentSize");
        __result.putString("contentSize", contentSize);
      } else {
        __result.putString("contentSize", "");
      }
      // No default branch is needed here: the constructor guarantees the tag key.
      if (arguments.containsKey("tag")) {
        String tag = (String) arguments.get("tag");
        __result.putString("tag", tag);
      }
      if (arguments.containsKey("categoryId")) {
        int categoryId = (int) arguments.get("categoryId");
        __result.putInt("categoryId", categoryId);
      } else {
        __result.putInt("categoryId", -1);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_global_contentFragment;
    }

    @SuppressWarnings("unchecked")
    public int getCarouselId() {
      return (int) arguments.get("carouselId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCarouselUrl() {
      return (String) arguments.get("carouselUrl");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCarouselTitle() {
      return (String) arguments.get("carouselTitle");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getContentSize() {
      return (String) arguments.get("contentSize");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTag() {
      return (String) arguments.get("tag");
    }

    @SuppressWarnings("unchecked")
    public int getCategoryId() {
      return (int) arguments.get("categoryId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionGlobalContentFragment that = (ActionGlobalContentFragment) object;
      // Every optional field is checked for presence and then for value, in the same order as
      // getArguments.
      if (arguments.containsKey("carouselId") != that.arguments.containsKey("carouselId")) {
        return false;
      }
      if (getCarouselId() != that.getCarouselId()) {
        return false;
      }
      if (arguments.containsKey("carouselUrl") != that.arguments.containsKey("carouselUrl")) {
        return false;
      }
      if (getCarouselUrl() != null ? !getCarouselUrl().equals(that.getCarouselUrl()) : that.getCarouselUrl() != null) {
        return false;
      }
      if (arguments.containsKey("carouselTitle") != that.arguments.containsKey("carouselTitle")) {
        return false;
      }
      if (getCarouselTitle() != null ? !getCarouselTitle().equals(that.getCarouselTitle()) : that.getCarouselTitle() != null) {
        return false;
      }
      if (arguments.containsKey("contentSize") != that.arguments.containsKey("contentSize")) {
        return false;
      }
      if (getContentSize() != null ? !getContentSize().equals(that.getContentSize()) : that.getContentSize() != null) {
        return false;
      }
      // Always passes for two instances because both constructors stored a tag; the value
      // comparison below decides.
      if (arguments.containsKey("tag") != that.arguments.containsKey("tag")) {
        return false;
      }
      if (getTag() != null ? !getTag().equals(that.getTag()) : that.getTag() != null) {
        return false;
      }
      if (arguments.containsKey("categoryId") != that.arguments.containsKey("categoryId")) {
        return false;
      }
      if (getCategoryId() != that.getCategoryId()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Hashes the six arguments in declaration order, then the action id; absent strings add 0.
      int result = 1;
      result = 31 * result + getCarouselId();
      result = 31 * result + (getCarouselUrl() != null ? getCarouselUrl().hashCode() : 0);
      result = 31 * result + (getCarouselTitle() != null ? getCarouselTitle().hashCode() : 0);
      result = 31 * result + (getContentSize() != null ? getContentSize().hashCode() : 0);
      result = 31 * result + (getTag() != null ? getTag().hashCode() : 0);
      result = 31 * result + getCategoryId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionGlobalContentFragment(actionId=" + getActionId() + "){"
          + "carouselId=" + getCarouselId()
          + ", carouselUrl=" + getCarouselUrl()
          + ", carouselTitle=" + getCarouselTitle()
          + ", contentSize=" + getContentSize()
          + ", tag=" + getTag()
          + ", categoryId=" + getCategoryId()
          + "}";
    }
  }

  /**
   * Builder for the landing action with an optional nullable NavigationModel and an optional
   * first-launch flag.
   */
  public static class ActionGlobalLandingFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionGlobalLandingFragment() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionGlobalLandingFragment setNavigationModel(
        @Nullable com.lanvalio.data.models.NavigationModel navigationModel) {
      // null is stored as a present key, which equals treats differently from a model that was
      // never set.
      this.arguments.put("navigationModel", navigationModel);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionGlobalLandingFragment setIsFirstLaunch(boolean isFirstLaunch) {
      this.arguments.put("isFirstLaunch", isFirstLaunch);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The model has to go into the Bundle by a typed put, so the branch below picks Parcelable
      // or Serializable from the declared class.
      if (arguments.containsKey("navigationModel")) {
        com.lanvalio.data.models.NavigationModel navigationModel = (com.lanvalio.data.models.NavigationModel) arguments.get("navigationModel");
        // Checked at run time against the model class: if it implements Parcelable, or the value
        // is null, it is stored as a Parcelable. Parcelable.class.cast(null) returns null, so a
        // null model never reaches the Serializable or exception branches.
        if (Parcelable.class.isAssignableFrom(com.lanvalio.data.models.NavigationModel.class) || navigationModel == null) {
          __result.putParcelable("navigationModel", Parcelable.class.cast(navigationModel));
        } else if (Serializable.class.isAssignableFrom(com.lanvalio.data.models.NavigationModel.class)) {
          // Used only when the model class is not Parcelable but is Serializable.
          __result.putSerializable("navigationModel", Serializable.class.cast(navigationModel));
        } else {
          // Thrown when getArguments runs, not when the model is set, so an unsupported model type
          // surfaces only at navigation time.
          throw new UnsupportedOperationException(com.lanvalio.data.models.NavigationModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // When no model was set, the key is still written with a null value, so the destination
        // always finds it.
        __result.putSerializable("navigationModel", null);
      }
      if (arguments.containsKey("isFirstLaunch")) {
        boolean isFirstLaunch = (boolean) arguments.get("isFirstLaunch");
        __result.putBoolean("isFirstLaunch", isFirstLaunch);
      } else {
        // An unset flag is sent as false.
        __result.putBoolean("isFirstLaunch", false);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_global_landingFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public com.lanvalio.data.models.NavigationModel getNavigationModel() {
      // Returns null both when the model was never set and when it was set to null; equals
      // separates these cases through key presence.
      return (com.lanvalio.data.models.NavigationModel) arguments.get("navigationModel");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsFirstLaunch() {
      return (boolean) arguments.get("isFirstLaunch");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionGlobalLandingFragment that = (ActionGlobalLandingFragment) object;
      // A builder given setNavigationModel(null) is not equal to one where the setter was never
      // called.
      if (arguments.containsKey("navigationModel") != that.arguments.containsKey("navigationModel")) {
        return false;
      }
      // Relies on NavigationModel.equals for non-null models; two null models pass.
      if (getNavigationModel() != null ? !getNavigationModel().equals(that.getNavigationModel()) : that.getNavigationModel() != null) {
        return false;
      }
      if (arguments.containsKey("isFirstLaunch") != that.arguments.containsKey("isFirstLaunch")) {
        return false;
      }
      if (getIsFirstLaunch() != that.getIsFirstLaunch()) {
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
      // The model contributes its own hashCode, or 0 when it is null, so equal models keep the
      // hash consistent with equals.
      result = 31 * result + (getNavigationModel() != null ? getNavigationModel().hashCode() : 0);
      result = 31 * result + (getIsFirstLaunch() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionGlobalLandingFragment(actionId=" + getActionId() + "){"
          + "navigationModel=" + getNavigationModel()
          + ", isFirstLaunch=" + getIsFirstLaunch()
          + "}";
    }
  }

  /**
   * Builder carrying only an optional first-launch flag for its action.
   */
  public static class ActionGlobalFragment0 implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionGlobalFragment0() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionGlobalFragment0 setIsFirstLaunch(boolean isFirstLaunch) {
      this.arguments.put("isFirstLaunch", isFirstLaunch);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("isFirstLaunch")) {
        boolean isFirstLaunch = (boolean) arguments.get("isFirstLaunch");
        __result.putBoolean("isFirstLaunch", isFirstLaunch);
      } else {
        // false is sent when the flag was never set.
        __result.putBoolean("isFirstLaunch", false);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_global_fragment_0;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsFirstLaunch() {
      return (boolean) arguments.get("isFirstLaunch");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionGlobalFragment0 that = (ActionGlobalFragment0) object;
      // Presence is compared first, so an explicit setIsFirstLaunch(false) does not equal an
      // untouched builder.
      if (arguments.containsKey("isFirstLaunch") != that.arguments.containsKey("isFirstLaunch")) {
        return false;
      }
      if (getIsFirstLaunch() != that.getIsFirstLaunch()) {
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
      // The flag counts as 1 or 0, giving 31 + 1 or 31 + 0 before the action id is folded in.
      result = 31 * result + (getIsFirstLaunch() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionGlobalFragment0(actionId=" + getActionId() + "){"
          + "isFirstLaunch=" + getIsFirstLaunch()
          + "}";
    }
  }

  /**
   * Builder for the live action, carrying one optional int channel id.
   */
  public static class ActionGlobalFragmentLive implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionGlobalFragmentLive() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionGlobalFragmentLive setChannelId(int channelId) {
      // Accepts any int; -1 is also the value used when this is never called.
      this.arguments.put("channelId", channelId);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("channelId")) {
        int channelId = (int) arguments.get("channelId");
        __result.putInt("channelId", channelId);
      } else {
        // -1 for an unset channel, so the destination always receives an int under channelId.
        __result.putInt("channelId", -1);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_global_fragment_live;
    }

    @SuppressWarnings("unchecked")
    public int getChannelId() {
      return (int) arguments.get("channelId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionGlobalFragmentLive that = (ActionGlobalFragmentLive) object;
      // Presence is compared before the value, as in the other single-argument builders.
      if (arguments.containsKey("channelId") != that.arguments.containsKey("channelId")) {
        return false;
      }
      if (getChannelId() != that.getChannelId()) {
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
      // The hash is 31 plus the channel id, then multiplied by 31 plus the action id, with int
      // overflow wrapping.
      result = 31 * result + getChannelId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionGlobalFragmentLive(actionId=" + getActionId() + "){"
          + "channelId=" + getChannelId()
          + "}";
    }
  }
}
