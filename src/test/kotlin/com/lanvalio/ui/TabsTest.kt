/*
 * Drives the app through AppRunner under Robolectric on a fixed phone-sized screen, opening the
 * Videos, Stories and EPL tabs from the bottom bar. The first test checks each dashboard's section
 * titles and posters, and where a tap on a card or a View all button navigates. The second test
 * signs in and taps quick-like buttons on cards in each tab. It then checks the favourites stored
 * on the server through DataRepositoryImpl, and checks that Home draws the same icons. The private
 * extensions openTab, view and titles look up views on whatever screen is current, so they are
 * only called after launch.
 */
package com.lanvalio.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanvalio.R
import com.lanvalio.data.repository.data.DataRepositoryImpl
import com.lanvalio.launcher.AppRunner
import com.lanvalio.launcher.hasText
import com.lanvalio.launcher.image
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The Videos, Stories and EPL tabs (fragment_1, fragment_2, fragment_3) as the bottom bar opens them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class TabsTest {

    /**
     * Reads favourites straight from the repository, so the test checks what was stored and not
     * only how the icons look.
     */
    private val repository = DataRepositoryImpl()

    @Test
    fun eachTabShowsItsDashboardAndOpensItsItems() {
        AppRunner().use { app ->
            app.launch()
            app.openTab(R.id.fragment_1)
            val videos = app.view<RecyclerView>(R.id.rvVideos)
            // Titles are read from each row's tvHeaderTitle in adapter order, so the order of the
            // list is checked as well as the names.
            assertEquals(listOf("Highlights", "Movies"), app.titles(videos))
            // the SMALL row's movies show as posters
            val movies = app.section(videos, "Movies").findViewById<RecyclerView>(R.id.rvList)
            assertEquals(2, movies.adapter!!.itemCount)
            // Comparing isShown with true makes a row that lacks ivVodImage (a null lookup) fail
            // the check as well.
            assertTrue((0..1).all { app.row(movies, it).findViewById<View>(R.id.ivVodImage)?.isShown == true })
            app.tap(app.row(movies, 0).findViewById(R.id.card_item))
            assertEquals(R.id.videoDetailsFragment, app.destination())
            // Leaves the details screen so that the Videos dashboard is on screen before its
            // Highlights View all button is looked up.
            if (app.destination() != R.id.fragment_1) app.activity.onBackPressedDispatcher.onBackPressed()
            // Looks up rvVideos again instead of reusing the earlier list, because the screen was
            // left and came back.
            app.tap(app.section(app.view(R.id.rvVideos), "Highlights").findViewById(R.id.btViewAll))
            assertEquals(R.id.contentFragment, app.destination())

            app.openTab(R.id.fragment_2)
            val stories = app.view<RecyclerView>(R.id.rvStories)
            assertEquals(listOf("Latest stories", "Football stories"), app.titles(stories))
            app.tap(app.card(app.section(stories, "Football stories")) { it.hasText("Harbour City coach on the derby") }.findViewById(R.id.card_item))
            assertEquals(R.id.articleDetailsFragment, app.destination())

            app.openTab(R.id.fragment_3)
            val epl = app.view<RecyclerView>(R.id.rvEpl)
            // the top block has no title
            assertEquals(listOf(null, "League videos and stories"), app.titles(epl))
            assertTrue(app.screenTexts(app.row(epl, 0)).isNotEmpty())
            app.tap(app.card(app.section(epl, "League videos and stories")) { it.hasText("Derby Day: The Final Whistle") }.findViewById(R.id.card_item))
            assertEquals(R.id.videoDetailsFragment, app.destination())
        }
    }

    @Test
    fun favouritesChangedOnTheTabsAreStoredAndShownOnHome() {
        AppRunner(signedIn = true).use { app ->
            app.launch()
            // Page 0 of the favourites is split by the filter string: "not(ARTICLE)" gives the
            // videos and "ARTICLE" gives the stories.
            fun videos() = repository.getFavorites(0, "not(ARTICLE)").blockingFirst().body()!!.map { it.id }
            fun articles() = repository.getFavorites(0, "ARTICLE").blockingFirst().body()!!.map { it.id }
            // Finds the quick-like button on the card with this title inside the named section.
            // Stories pass ibQuickLikeStory in place of the video button.
            fun like(list: Int, section: String, title: String, id: Int = R.id.ibQuickLikeVideo) =
                app.card(app.section(app.view(list), section)) { it.hasText(title) }.findViewById<ImageView>(id)

            app.openTab(R.id.fragment_1)
            app.tap(like(R.id.rvVideos, "Highlights", "Sprint Finals Recap"))
            // The video that was just liked must come first on page 0.
            assertEquals(14, videos().first())
            assertEquals(R.drawable.ic_quick_like_video_selected, like(R.id.rvVideos, "Highlights", "Sprint Finals Recap").image())

            app.openTab(R.id.fragment_2)
            app.tap(like(R.id.rvStories, "Latest stories", "Championship sprint preview", R.id.ibQuickLikeStory))
            assertEquals(23, articles().first())

            app.openTab(R.id.fragment_3)
            // Written as a lambda so that the button is found again after the tap, instead of
            // reading a view that may have been rebound.
            val derbyHighlights = { like(R.id.rvEpl, "League videos and stories", "Highlights: Kingston United v Harbour City") }
            app.tap(derbyHighlights())
            // Here the tap leaves 12 out of the stored favourites and turns the icon unselected,
            // so on this card it works as an unlike.
            assertFalse(12 in videos())
            assertEquals(R.drawable.ic_quick_like_video_unselected, derbyHighlights().image())

            app.openTab(R.id.fragment_0)
            // Home has to show the likes and unlikes made on the other tabs, for both videos and
            // stories.
            assertEquals(R.drawable.ic_quick_like_video_selected, like(R.id.rvTopHome, "Latest videos", "Sprint Finals Recap").image())
            assertEquals(R.drawable.ic_quick_like_video_unselected, like(R.id.rvTopHome, "Latest videos", "Highlights: Kingston United v Harbour City").image())
            assertEquals(R.drawable.ic_quick_like_video_selected, like(R.id.rvTopHome, "Top stories", "Championship sprint preview", R.id.ibQuickLikeStory).image())

            // offline, a favourite that can't be sent is undone and the app keeps running
            app.server.stop()
            val derbyOnHome = { like(R.id.rvTopHome, "Latest videos", "Highlights: Kingston United v Harbour City") }
            app.tap(derbyOnHome())
            // With the server stopped, the tap cannot be stored, so the icon must go back to
            // unselected.
            assertEquals(R.drawable.ic_quick_like_video_unselected, derbyOnHome().image())
        }
    }

    /** A tap on the bottom bar's tab [id]. */
    private fun AppRunner.openTab(id: Int) = tap(activity.activityMainBinding.bottomHomeBar.findViewById(id))

    /**
     * Searches only the current screen fragment's view, so it cannot match a view left over from a
     * tab that is no longer shown.
     */
    private fun <T : View> AppRunner.view(id: Int): T = screen().requireView().findViewById(id)

    /**
     * Gives one entry for each adapter item. The row helper supplies each item's view.
     */
    private fun AppRunner.titles(list: RecyclerView) = (0 until list.adapter!!.itemCount).map {
        row(list, it).findViewById<TextView>(R.id.tvHeaderTitle)?.text?.toString()
    }
}
