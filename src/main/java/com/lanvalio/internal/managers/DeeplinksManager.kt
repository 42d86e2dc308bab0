/*
 * Turns incoming deep links into in-app navigation. Callers read the link with the JSONObject or
 * URI-string helpers, store the result with setDeepLink, check hasDeepLink, and later call
 * navigateToDeepLinkDestination. That call consumes the stored model once and picks a destination
 * from its section. Tab sections find their target in the dashboards repository by tag and pass
 * the tab's details URL to the callback, while fixed screens navigate through generated directions
 * without calling it. The pending model, held in this singleton, is the only shared state.
 */
package com.lanvalio.internal.managers

import android.net.Uri
import androidx.navigation.NavDirections
import com.lanvalio.AppNavigationDirections
import com.lanvalio.R
import com.lanvalio.data.DeepLinkNavigationModel
import com.lanvalio.data.models.NavigationModel
import com.lanvalio.data.room_database.entities.DashboardEntity
import com.lanvalio.internal.FlowUtilities
import com.lanvalio.internal.debug
import com.lanvalio.internal.toIdResource
import org.json.JSONObject

object DeeplinksManager {

    /**
     * Pending destination written by setDeepLink, tested by hasDeepLink and cleared by
     * navigateToDeepLinkDestination.
     */
    private var deepLinkNavigationModel: DeepLinkNavigationModel? = null

    /**
     * True when "section" holds a non-empty value, such as a section name or boolean true. A
     * missing or empty value gives false.
     */
    fun isBranchLink(referringParams: JSONObject) =
        referringParams.optString("section").isNotEmpty()

    /**
     * Matches the marker anywhere in the full URI string, including the query, not only in the
     * scheme or host.
     */
    fun isAdjustLink(uri: Uri) =
        uri.toString().contains("adjust_reftag")

    /**
     * optString yields an empty string, not null, when the key is missing, so callers compare
     * against "" rather than null.
     */
    fun getSection(referringParams: JSONObject): String =
        referringParams.optString("section")

    fun getSectionId(referringParams: JSONObject): String =
        referringParams.optString("section_id")

    fun getSectionTitle(referringParams: JSONObject): String =
        referringParams.optString("section_title")

    /**
     * A substring test, so the scheme text also matches when it appears later in the URI.
     */
    fun isAppDeeplink(uri: Uri) =
        uri.toString().contains("digiceltv://")

    /**
     * Stays true until navigateToDeepLinkDestination consumes the model or setDeepLink is given
     * null.
     */
    fun hasDeepLink() = deepLinkNavigationModel != null

    fun navigateToDeepLinkDestination(
        navigationManager: NavigationManager,
        callback: (detailsUrl: String?) -> Unit
    ) {

        // With nothing pending this returns at once without calling the callback.
        val deepLinkNavigation = deepLinkNavigationModel ?: return
        // Cleared before dispatch so the same link is handled only once; later calls do nothing
        // until setDeepLink stores a new model.
        deepLinkNavigationModel = null

        // A missing id becomes "-1", so id-based screens such as category dashboards receive -1.
        val sectionId = deepLinkNavigation.sectionId ?: "-1"
        val sectionTitle = deepLinkNavigation.sectionTitle ?: ""

        // Each matched branch returns, so only sections not listed here reach the HOME fallback
        // below.
        when (deepLinkNavigation.section) {

            "HOME" -> {
                val homeFragment =
                    RoomManager.dashboardsRepository.getDashboardByTag("HOME")
                if (homeFragment != null) {
                    // Navigation is skipped when the dashboard has no fragmentId, but the callback
                    // below still runs with its details URL.
                    homeFragment.fragmentId?.toIdResource()?.let(navigationManager::navigateToAction)
                    callback(homeFragment.detailsUrl)
                }
                return
            }

            "LIVE_TV" -> {
                val liveTVTab =
                    RoomManager.dashboardsRepository.getDashboardByTag("LIVE_TV")
                if (liveTVTab != null) {
                    // Only the "fragment_live" tab opens the live screen with the link's channel
                    // id; any other fragment id uses the tab's own action and ignores the id.
                    if (liveTVTab.fragmentId == "fragment_live") {
                        val liveTVAction =
                            AppNavigationDirections.actionGlobalFragmentLive().apply {
                                channelId = sectionId.toInt()
                            }
                        navigationManager.navigateToScreen(liveTVAction)
                    } else {
                        liveTVTab.fragmentId?.toIdResource()?.let(navigationManager::navigateToAction)
                    }
                    // The callback fires only when the dashboard row exists; a missing LIVE_TV row
                    // leaves navigation and callback both untouched.
                    callback(liveTVTab.detailsUrl)
                }
                return
            }

            "EPL" -> {
                val eplTab =
                    RoomManager.dashboardsRepository.getDashboardByTag("EPL")
                if (eplTab != null) {
                    eplTab.fragmentId?.toIdResource()?.let(navigationManager::navigateToAction)
                    callback(eplTab.detailsUrl)
                }
                return
            }

            "SETTINGS" -> {
                // Fixed screens such as settings, plans and profile never call the callback.
                val settings = AppNavigationDirections.actionGlobalSettingsFragment()
                navigationManager.navigateToScreen(settings)
                return
            }

            "VIDEOS" -> {
                val videosTab =
                    RoomManager.dashboardsRepository.getDashboardByTag("VIDEOS")
                if (videosTab != null) {
                    videosTab.fragmentId?.toIdResource()?.let(navigationManager::navigateToAction)
                    callback(videosTab.detailsUrl)
                }
                return
            }

            "STORIES" -> {
                val storiesTab =
                    RoomManager.dashboardsRepository.getDashboardByTag("STORIES")
                if (storiesTab != null) {
                    storiesTab.fragmentId?.toIdResource()?.let(navigationManager::navigateToAction)
                    callback(storiesTab.detailsUrl)
                }
                return
            }

            "PLANS" -> {
                val plans =
                    AppNavigationDirections.actionGlobalPlanFragment()
                navigationManager.navigateToScreen(plans)
                return
            }

            "PROFILE", "SUBSCRIPTIONS" -> {
                // Logged-in users go straight to the profile screen for both sections.
                if (FlowUtilities.isUserLoggedIn()) {
                    val profile =
                        AppNavigationDirections.actionGlobalProfileFragment()
                    navigationManager.navigateToScreen(profile)
                    return
                }
                val landing =
                    AppNavigationDirections.actionGlobalLandingFragment()
                // Logged-out users see the landing screen first; this model tells it to continue
                // to the profile screen once it succeeds.
                landing.navigationModel = NavigationModel(
                    source = R.id.settingsFragment,
                    destination = R.id.landingFragment,
                    navigationAfterDestinationSuccess = AppNavigationDirections.actionGlobalProfileFragment(),
                    dismissDestination = true
                )
                navigationManager.navigateToScreen(landing)
                return
            }

            "CATEGORY-DASHBOARD" -> {
                val categoryDashboard =
                    AppNavigationDirections.actionGlobalDashboardContentFragment().apply {
                        categoryId = sectionId.toInt()
                        categoryTitle = sectionTitle
                    }
                navigationManager.navigateToScreen(categoryDashboard)
                return
            }

            "ARTICLE-DETAILS" -> {
                val articleDetails =
                    AppNavigationDirections.actionGlobalArticleDetailsFragment("").apply {
                        articleDetailsId = sectionId.toInt()
                        isDeepLink = true
                        articleDetailsUrl = ""
                    }
                navigationManager.navigateToScreen(articleDetails)
                return
            }

            "VIDEO-DETAILS" -> {
                val videoDetails =
                    AppNavigationDirections.actionGlobalVideoDetailsFragment().apply {
                        isVideo = true
                        isDeepLink = true
                        vodAssetId = sectionId.toInt()
                    }
                navigationManager.navigateToScreen(videoDetails)
                return
            }
        }

        // Unknown sections fall back to the home tab
        val mainTab = RoomManager.dashboardsRepository.getDashboardByTag("HOME")
        if (mainTab != null) {
            mainTab.fragmentId?.toIdResource()?.let(navigationManager::navigateToAction)
            callback(mainTab.detailsUrl)
        }
    }


    fun getDeepLinkData(deepLinkData: String): String {
        debug(this, "DeepLinkData: " + deepLinkData.substringAfter("section=").substringBefore("?"))
        return deepLinkData.substringAfter("section=").substringBefore("?")
    }

    fun setDeepLink(deepLinkNavigationModel: DeepLinkNavigationModel?) {
        DeeplinksManager.deepLinkNavigationModel = deepLinkNavigationModel
    }


    fun getSection(uri: String): String? {
        val sections = uri.split(Regex("//")).dropLastWhile { it.isEmpty() }.toTypedArray()
        if (sections.isNotEmpty() && sections.size > 1) {
            val section = sections[1].split("/")
            if (section.isNotEmpty()) {
                // For the example above, this is "VIDEOS".
                return section[0]
            }
        }
        return null
    }


    fun getSectionId(uri: String): String? {
        val sections = uri.split(Regex("//")).dropLastWhile { it.isEmpty() }.toTypedArray()
        if (sections.isNotEmpty() && sections.size > 1) {
            val section = sections[1].split("/")
            if (section.isNotEmpty() && section.size > 1) {
                // The query is cut off, so "VIDEOS/42?ref=x" gives "42"; a link with no second
                // path segment gives null.
                return section[1].substringBefore("?")
            }
        }
        return null
    }

    fun getSectionTitle(uri: String): String? {
        val sections = uri.split(Regex("//")).dropLastWhile { it.isEmpty() }.toTypedArray()
        if (sections.isNotEmpty() && sections.size > 1) {
            val section = sections[1].split("/")
            if (section.isNotEmpty() && section.size > 2) {
                return section[2]
            }
        }
        return null
    }
}
