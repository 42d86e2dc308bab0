/*
 * Checks the settings screen as a user taps through it, and compares each tap's effect with the
 * repository's server data, the Room tables or the managers' global state. openSettings wraps each
 * test: it starts the app, signed in or not, opens settings from the profile button and then hands
 * the runner to the test body. tap looks up the first shown TextView whose text matches exactly,
 * searching depth-first from the window's decor view, then climbs its parents to the nearest view
 * with a click listener, because a row may listen on a container rather than on its label. tabs
 * reads the bottom bar's menu titles in menu order.
 */
package com.lanvalio.ui.settings

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.lanvalio.AppNavigationDirections
import com.lanvalio.R
import com.lanvalio.data.repository.data.DataRepositoryImpl
import com.lanvalio.data.room_database.entities.CacheEntity
import com.lanvalio.data.room_database.entities.RecentSearchesEntity
import com.lanvalio.internal.managers.LocalizationManager
import com.lanvalio.internal.managers.RoomManager
import com.lanvalio.internal.managers.TenantManager
import com.lanvalio.internal.managers.UserManager
import com.lanvalio.launcher.AppRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    /** Signed in as the catalogue's user (id 7, as signing in stores it), on the settings screen. */
    private fun openSettings(signedIn: Boolean, test: (AppRunner) -> Unit) = AppRunner(signedIn).use { app ->
        if (signedIn) UserManager.userId = 7
        // Launch comes after the user id is set, so the app starts with that id already in place.
        app.launch()
        app.activity.activityMainBinding.tvProfile.performClick()
        app.settle()
        test(app)
    }

    /** Taps the row that shows this text, as a user would. */
    private fun AppRunner.tap(text: String) {
        // The !! fails the test when no shown TextView has the text; the match is exact, including
        // case.
        var view: View = find(activity.window.decorView) { it is TextView && it.isShown && it.text.toString() == text }!!
        // Climbs until it reaches a view with a click listener; if no view up to the root has one,
        // the cast of the root's parent fails.
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
        settle()
    }

    /**
     * Depth-first in child index order: a view is tested before its children, and the first match
     * is returned.
     */
    private fun find(view: View, match: (View) -> Boolean): View? {
        if (match(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), match)?.let { return it }
        return null
    }

    private fun AppRunner.tabs(): List<String> {
        val menu = activity.activityMainBinding.bottomHomeBar.menu
        return (0 until menu.size()).map { menu.getItem(it).title.toString() }
    }

    @Test
    fun notificationsOffIsStoredByTheServer() = openSettings(signedIn = true) { app ->
        assertTrue(app.screenTexts().containsAll(listOf("Settings", "Push notifications", "Clear search history")))
        val switch = app.activity.findViewById<SwitchCompat>(R.id.swNotifications)
        // The switch starts out checked for this user.
        assertTrue(switch.isChecked)

        app.tap("Push notifications")
        // Reads the user back from the server, which shows that the change was sent and not only
        // drawn.
        val user = DataRepositoryImpl().getUser().blockingFirst().body()!!
        assertFalse(user.userSettings!!.notificationPreferences!!.allowNotification)
        assertFalse(switch.isChecked)
    }

    @Test
    fun clearHistoryEmptiesRecentSearchesAndClearCacheForgetsFetchedPages() = openSettings(signedIn = true) { app ->
        RoomManager.recentSearchesRepository.insert(RecentSearchesEntity("derby", 0))
        // One local entry is inserted first so the clear has something to remove; afterwards both
        // Room and the server history must be empty.
        app.tap("Clear search history")
        assertEquals(emptyList<RecentSearchesEntity>(), RoomManager.recentSearchesRepository.getAllList())
        assertEquals(emptyList<String>(), DataRepositoryImpl().getSearchHistory().blockingFirst().body())

        val cache = RoomManager.database.cacheDao()
        // A cache row is written straight into Room, and Clear cache must delete it so that the
        // lookup by page returns null.
        cache.insert(CacheEntity("home_screen", 1L))
        app.tap("Clear cache")
        assertNull(cache.getCacheByPage("home_screen"))
    }

    @Test
    fun aGuestHasNoNotificationsAndSeesOnlyTheLinksTheServerGives() = openSettings(signedIn = false) { app ->
        val texts = app.screenTexts()
        // The filter keeps screen order, so the expected list also fixes which three of the eight
        // candidate links are shown, and in what order.
        assertFalse("Push notifications" in texts)
        // the FAQ link is inactive; the server gives no support, feedback, subscription or about page
        assertEquals(
            listOf("Contact us", "General terms and conditions", "Privacy policy"),
            texts.filter { it in listOf("Contact us", "Support request", "Give feedback", "FAQ",
                "General terms and conditions", "Subscription terms and conditions", "Privacy policy", "About us") }
        )
    }

    @Test
    fun termsAndAHelpLinkOpenInTheInAppBrowser() = openSettings(signedIn = false) { app ->
        for ((row, url) in listOf("General terms and conditions" to "https://example.com/terms", "Contact us" to "https://example.com/contact")) {
            // Each row opens the in-app browser; the shadow's last loaded URL and the toolbar
            // title tie the page to its row.
            app.tap(row)
            val browser = app.activity.findViewById<WebView>(R.id.wvBrowser)
            assertEquals(url, shadowOf(browser).lastLoadedUrl)
            assertEquals(row, app.activity.activityMainBinding.toolbarTitle.text.toString())
            // Back returns to settings before the next row is tapped; otherwise tap would search
            // the browser screen.
            app.activity.onBackPressedDispatcher.onBackPressed()
            app.settle()
        }
    }

    @Test
    fun aLanguageChangeShowsTheContentTitlesInThatLanguage() = openSettings(signedIn = false) { app ->
        app.tap("Change language")
        app.tap("Français")
        // Picking French changes both the stored choice and the JVM default locale.
        assertEquals("fr", LocalizationManager.userSelectedLanguage)
        assertEquals("fr", Locale.getDefault().language)
        assertEquals(listOf("Accueil", "Vidéos", "Histoires", "EPL", "Direct"), app.tabs())
        val drawer = app.activity.activityMainBinding.rvDrawer
        // childCount counts only attached children, so this reads the drawer's laid-out rows.
        assertEquals(listOf("Football", "Cricket", "Athlétisme"), (0 until drawer.childCount).map { (drawer.getChildAt(it) as TextView).text.toString() })
    }

    @Test
    fun aRegionChangeChangesTheTenantAndTheTabs() = openSettings(signedIn = false) { app ->
        app.tap("Change region")
        app.tap("Trinidad and Tobago")
        // Trinidad and Tobago is a country with its own entry, so picking it sets the tenant
        // directly.
        assertEquals(2, TenantManager.tenantId)
        assertEquals(listOf("Home", "Live TV"), app.tabs())
        // a country of a region (Eastern Caribbean) is picked from the region's own list
        app.tap("Barbados")
        assertEquals(3, TenantManager.tenantId)
        assertEquals(listOf("Home", "Live TV"), app.tabs())
        RoomManager.dashboardsRepository.clearAll()
    }

    @Test
    fun theLocationScreenSavesTheRegionAndShowsItsTerms() = AppRunner().use { app ->
        app.launch()
        // Goes straight to the location screen through the global action, without tapping through
        // the menus.
        app.navigate(AppNavigationDirections.actionGlobalLocationFragment())
        app.tap("Trinidad and Tobago")
        // The chosen region is stored as its ISO code, and the terms web view loads that region's
        // own terms URL.
        assertEquals("TT", TenantManager.tenantIsoCode)
        val terms = app.activity.findViewById<WebView>(R.id.wvTermsAndConditions)
        assertEquals("https://example.com/tt/terms", shadowOf(terms).lastLoadedUrl)
    }
}
