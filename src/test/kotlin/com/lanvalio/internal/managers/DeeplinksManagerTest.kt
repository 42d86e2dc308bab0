package com.lanvalio.internal.managers

import com.lanvalio.R
import com.lanvalio.internal.IntentUtilities
import com.lanvalio.launcher.AppRunner
import com.lanvalio.launcher.sharedLink
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DeeplinksManagerTest {

    @Test
    fun aLinksSectionIdAndTitleOpenTheirScreen() {
        AppRunner().use { app ->
            app.launch()
            // The link's prefix is taken from the app's own shared link, so the scheme and host
            // are not written out here.
            val scheme = appLink().substringBefore("VIDEO-DETAILS")

            // a tab's link opens the tab of the stored dashboard tagged with its section
            app.launch(scheme + "VIDEOS")
            // Both the navigation destination and the bottom bar's selected tab must move to the
            // tab.
            assertEquals(R.id.fragment_1, app.destination())
            assertEquals(R.id.fragment_1, app.activity.activityMainBinding.bottomHomeBar.selectedItemId)

            // a category's link hands its id and title to the category's dashboard
            app.launch(scheme + "CATEGORY-DASHBOARD/912/Cricket")
            assertEquals(R.id.dashboardContentFragment, app.destination())
            // The id 912 is parsed from the path, and the title "Cricket" must show on screen.
            assertEquals(912, app.screen().requireArguments().getInt("categoryId"))
            assertTrue("Cricket" in app.screenTexts())

            // a tracking query after an item's id is not part of the id
            app.launch(scheme + "VIDEO-DETAILS/11?utm_source=newsletter")
            assertEquals(R.id.videoDetailsFragment, app.destination())
            // The query after the id is dropped before the id is parsed as 11.
            assertEquals(11, app.screen().requireArguments().getInt("vodAssetId"))

            // the profile asks a signed-out user to sign in first
            app.launch(scheme + "PROFILE")
            // AppRunner() is signed out by default, so the profile leads to the landing screen.
            assertEquals(R.id.landingFragment, app.destination())
        }
    }

    /** The app's own link to an item, as its share action writes it. */
    private fun appLink(): String {
        // Sharing starts the share chooser, which sharedLink then reads back.
        IntentUtilities.share(RuntimeEnvironment.getApplication(), "14", "Recap", "", "")
        return sharedLink()
    }
}
