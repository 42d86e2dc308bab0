/*
 * Walks the first-launch flow: the timed onboarding slides, the location screen, the landing
 * screen, then Home as a guest or through sign-in. Sign-in is run by following the login page's
 * redirect by hand. followLoginPage loads the URL the web view last opened, without following
 * redirects, and gives the Location header to the web view's client. The tests then check the
 * session that UserManager holds, the dashboard URL in use, and the refusal screens that stay
 * signed out. passLocation skips the location choice by calling goToLanding directly.
 */
package com.lanvalio.ui.onboarding

import android.webkit.WebView
import com.google.gson.JsonObject
import com.lanvalio.AppNavigationDirections
import com.lanvalio.R
import com.lanvalio.data.repository.data.DataRepositoryImpl
import com.lanvalio.internal.CommonUtilities
import com.lanvalio.internal.FlowUtilities
import com.lanvalio.internal.managers.DashboardManager
import com.lanvalio.internal.managers.RoomManager
import com.lanvalio.internal.managers.UserManager
import com.lanvalio.launcher.AppRunner
import com.lanvalio.stub.StubApiServer
import com.lanvalio.ui.customlibsviews.discretescrollview.DiscreteScrollView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class OnboardingLandingTest {

    /**
     * Empties the stored dashboards after each test, so every test starts without them.
     */
    @After
    fun clearRoom() = RoomManager.dashboardsRepository.clearAll()

    @Test
    fun firstLaunchShowsTheSlidesThenLocationAndLandingAndNotNowGoesHomeAsAGuest() {
        AppRunner(firstLaunch = true).use { app ->
            app.launch()
            assertEquals(R.id.onboardingfragment, app.destination())
            assertFalse(app.activity.activityMainBinding.bottomHomeBar.isShown)
            // each slide stays for its time, then the next one comes in
            val slides = mutableListOf<List<String>>()
            // One second brings up the first slide. Each six-second pass after that moves on by
            // one slide.
            app.pass(1_000)
            slides += app.screenTexts()
            repeat(3) { app.pass(6_000); slides += app.screenTexts() }
            listOf("Welcome to", "Watch live sport", "Catch up on highlights", "Make the app yours:")
                .forEachIndexed { i, text -> assertTrue(slides[i].toString(), text in slides[i]) }
            // the fourth slide's carousel has come to rest on its middle theme, its neighbours smaller
            val carousel = app.activity.findViewById<DiscreteScrollView>(R.id.vpItems)
            assertEquals(1, carousel.currentItem)
            // The current item is at full scale and its neighbour at 0.8, each within 0.01.
            assertEquals(1f, carousel.findViewHolderForAdapterPosition(1)!!.itemView.scaleX, 0.01f)
            assertEquals(0.8f, carousel.findViewHolderForAdapterPosition(0)!!.itemView.scaleX, 0.01f)

            app.pass(6_000) // the last slide moves on
            app.passLocation()
            val description = app.activity.getString(R.string.landing_description)
            // The whole list of texts on the landing screen is compared in order, so any extra
            // text fails the check.
            assertEquals(listOf("Register to get the most out of the app", description, "Log in", "Not now", "Sign up"), app.screenTexts())
            app.tap(R.id.btNotNow)
            app.assertOnHome()
            assertFalse(FlowUtilities.isUserLoggedIn())
            // As a guest, the Home tab uses the public dashboard path.
            assertEquals("/sb/public/dashboard/1", DashboardManager.getDashboardUrlByFragmentIndex("fragment_0"))

            // The second launch skips onboarding because the first one has already finished.
            app.launch() // a second start goes straight to Home
            app.assertOnHome()
        }
    }

    @Test
    fun signingInThroughTheProvidersPageStoresTheSessionAndHomeLoadsSignedIn() {
        AppRunner(firstLaunch = true).use { app ->
            app.launch()
            // Skip ends the slides early, so one second is enough before the location screen.
            app.tap(R.id.tvSkip)
            app.pass(1_000)
            app.passLocation()
            app.tap(R.id.btLogin)
            app.followLoginPage()

            assertEquals(StubApiServer.USER_TOKEN, UserManager.authorizationToken)
            assertEquals(7, UserManager.userId)
            assertEquals("CUST-0007", UserManager.customerId)
            app.assertOnHome()
            // Once signed in, Home uses the dashboard path without "public".
            assertEquals("/sb/dashboard/1", DashboardManager.getDashboardUrlByFragmentIndex("fragment_0"))
            // the stub server has this device now, read back through the signed-in endpoint
            val devices = DataRepositoryImpl().getActiveDevices().blockingFirst().body()!!
            assertTrue(devices.any { it.uuid == CommonUtilities.getDeviceID() })
        }
    }

    @Test
    fun aRefusedCodeOrAFullAccountLeavesTheUserSignedOut() {
        AppRunner().use { app ->
            app.launch()
            app.navigate(AppNavigationDirections.actionGlobalLandingFragment())
            app.tap(R.id.btLogin)
            // A wrong verifier makes the code exchange fail, so the user stays signed out.
            CommonUtilities.codeVerifier = "not-the-verifier"
            app.followLoginPage()
            assertFalse(FlowUtilities.isUserLoggedIn())
            assertTrue("Log in to see this content" in app.screenTexts())

            // Adds two other enabled devices while holding the catalogue's lock, so the next
            // sign-in finds the account full.
            synchronized(app.server.catalogue) {
                repeat(2) { app.server.catalogue.provisionDevice(JsonObject().apply { addProperty("uuid", "other-$it"); addProperty("enabled", true) }) }
            }
            app.tap(R.id.btRefresh) // try again
            app.followLoginPage()
            assertFalse(FlowUtilities.isUserLoggedIn())
            assertTrue("MAXIMUM NUMBER OF USERS REACHED" in app.screenTexts())
            app.tap(R.id.btRefresh) // back to home
            app.assertOnHome()
        }
    }

    private fun AppRunner.tap(id: Int) = click(activity.findViewById(id))

    private fun AppRunner.assertOnHome() = assertEquals(R.id.fragment_0, destination())

    /** The location choice, then the landing screen as it leads there. */
    private fun AppRunner.passLocation() {
        assertEquals(R.id.locationFragment, destination())
        // Calls the activity's move to landing directly instead of picking a location on screen.
        activity.goToLanding()
        settle()
        assertEquals(R.id.landingFragment, destination())
    }

    /** The phone's web view at work: loads the login page, which answers with the app's redirect. */
    private fun AppRunner.followLoginPage() {
        val webView = activity.findViewById<WebView>(R.id.wvLogin)
        val page = URL(shadowOf(webView).lastLoadedUrl).openConnection() as HttpURLConnection
        // Redirects are not followed, so the Location header of the first reply can be read.
        page.instanceFollowRedirects = false
        val redirect = page.getHeaderField("Location")
        @Suppress("DEPRECATION")
        assertTrue(webView.webViewClient.shouldOverrideUrlLoading(webView, redirect))
        settle()
    }
}
