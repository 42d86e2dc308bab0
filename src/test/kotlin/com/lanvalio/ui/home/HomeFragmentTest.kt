/*
 * Robolectric tests of the home screen, driven through AppRunner against the stub API server. They
 * cover the section list and its banner, the quick actions on cards (favourite, reminder, follow
 * and share), the paged lists behind "view all", and a side-menu category dashboard. Each test
 * builds its own AppRunner inside use, so the server, the scheduler hooks and the activity are
 * torn down before the next test. Stored state is read back through DataRepositoryImpl with
 * blocking calls, and icons are compared by the drawable resource they were made from.
 */
package com.lanvalio.ui.home

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.RecyclerView
import com.lanvalio.R
import com.lanvalio.data.repository.data.DataRepositoryImpl
import com.lanvalio.launcher.AppRunner
import com.lanvalio.launcher.hasText
import com.lanvalio.launcher.image
import com.lanvalio.ui.bottomsheets.VerticalItemActionBottomSheet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Pins the screen to 360 by 640 dp at xhdpi, so row sizes, and therefore which rows get laid out,
 * do not depend on the machine running the tests.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class HomeFragmentTest {

    /**
     * Used only for blocking reads once the app has settled, to see what the server holds.
     */
    private val repository = DataRepositoryImpl()

    @Test
    fun homeShowsTheServersSectionsAndOpensTheirItems() {
        // A guest, because signedIn defaults to false; since firstLaunch is false too, onboarding
        // is skipped and home opens directly.
        AppRunner().use { app ->
            app.launch()
            val home = app.list(R.id.rvTopHome)
            // Each row is fetched through row(), which scrolls it into view first, because
            // RecyclerView binds only the rows on screen; a row without a header title yields
            // null.
            val titles = (0 until home.adapter!!.itemCount).map { p ->
                app.row(home, p).findViewById<TextView>(R.id.tvHeaderTitle)?.text?.toString()
            }
            // the top block has no title; "Continue watching" has no items for a new user
            assertEquals(
                listOf(null, "Latest videos", "Top stories", "Channels", "Full matches", "Sports", "Coming up", "Leagues"),
                titles
            )
            // the phone's browser, for the banner's link
            val browser = ActivityInfo().apply { packageName = "org.example.browser"; name = "Browser"; exported = true }
            // Registers an activity that accepts https VIEW intents, so the banner's link resolves
            // to something the app can start.
            shadowOf(app.activity.packageManager).addOrUpdateActivity(browser)
            shadowOf(app.activity.packageManager).addIntentFilterForActivity(
                ComponentName(browser.packageName, browser.name),
                IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("https") }
            )
            val top = app.row(home, 0)
            assertTrue(app.screenTexts(top).containsAll(listOf("Derby weekend", "Learn more")))
            top.findViewById<View>(R.id.btAction).performClick()
            // nextStartedActivity takes the oldest intent from Robolectric's record of started
            // activities, so this checks the banner's intent only if nothing else has started an
            // activity since launch.
            assertEquals("https://example.com/derby", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.dataString)

            // A lambda rather than a value, because each tap settles and can rebind or recycle the
            // list, so the card is looked up again every time it is used.
            val video = { app.card(app.section(app.list(R.id.rvTopHome), "Latest videos")) { it.hasText("Sprint Finals Recap") } }
            // a guest's favourite asks them to sign in first
            app.tap(video().findViewById(R.id.ibQuickLikeVideo))
            // A guest's tap on favourite lands on the landing screen, and nothing is stored.
            assertEquals(R.id.landingFragment, app.destination())
            // Goes back only when not already on fragment_0, so the card below is tapped on home.
            if (app.destination() != R.id.fragment_0) app.activity.onBackPressedDispatcher.onBackPressed()
            app.tap(video().findViewById(R.id.card_item))
            assertEquals(R.id.videoDetailsFragment, app.destination())
        }
    }

    @Test
    fun favouriteReminderAndFollowAreStoredAndShownThenRemoved() {
        // Signed in with the stub server's user token, so favourites, reminders and follows are
        // sent and stored.
        AppRunner(signedIn = true).use { app ->
            app.launch()
            val home = app.list(R.id.rvTopHome)
            // Page 0 of favourites, as ids in the order the server returns them.
            fun favourites() = repository.getFavorites(0, "not(ARTICLE)").blockingFirst().body()!!.map { it.id }
            fun reminders() = repository.getReminders().blockingFirst().body()!!.map { it.id }
            fun followed() = repository.getFollowedAssets(0).blockingFirst().body()!!.map { it.id }

            val latest = { app.section(home, "Latest videos") }
            val episode = { app.card(latest()) { it.hasText("Cricket Weekly, Episode 4") }.findViewById<ImageView>(R.id.ibQuickLikeVideo) }
            assertEquals(R.drawable.ic_quick_like_video_unselected, episode().image())
            app.tap(episode())
            // The server already held 12 and 11; liking episode 13 puts it first, giving 13, 12,
            // 11, and unliking it leaves 12, 11.
            assertEquals(listOf(13, 12, 11), favourites())
            assertEquals(R.drawable.ic_quick_like_video_selected, episode().image())
            app.tap(episode())
            assertEquals(listOf(12, 11), favourites())
            assertEquals(R.drawable.ic_quick_like_video_unselected, episode().image())

            // the vertical items' menu
            app.tap(app.card(app.section(home, "Full matches")) { it.hasText("The Long Run") }.findViewById(R.id.ivMore))
            // single() also asserts that the action sheet is the only child fragment of the
            // screen.
            val sheet = app.screen().childFragmentManager.fragments.single()
            app.tap((sheet as VerticalItemActionBottomSheet).requireView().findViewById(R.id.llFavorite))
            // The sheet's favourite puts the chosen Full matches item, id 15, at the head of the
            // list.
            assertEquals(15, favourites().first())

            // the first event coming up without a reminder
            val comingUp = { app.section(home, "Coming up").findViewById<RecyclerView>(R.id.rvList) }
            // The event is chosen by its bell icon rather than by position, because the catalogue
            // may already hold reminders for some events; first() throws if every event has one.
            val position = (0 until comingUp().adapter!!.itemCount).first {
                app.row(comingUp(), it).findViewById<ImageView>(R.id.ibQuickReminder).image() == R.drawable.ic_quick_like_bell_unselected
            }
            val bell = { app.row(comingUp(), position).findViewById<ImageView>(R.id.ibQuickReminder) }
            val before = reminders()
            app.tap(bell())
            // A set difference, so exactly one new reminder id is expected whatever existed
            // before.
            assertEquals(1, (reminders() - before.toSet()).size)
            assertEquals(R.drawable.ic_quick_like_bell_selected, bell().image())
            app.tap(bell())
            // Removing the reminder restores the earlier list exactly, order included.
            assertEquals(before, reminders())
            assertEquals(R.drawable.ic_quick_like_bell_unselected, bell().image())

            // the second league, the cricket one, is not followed yet
            val cricket = { app.row(app.section(home, "Leagues").findViewById(R.id.rvList), 1).findViewById<ImageView>(R.id.ibAddRemove) }
            assertEquals(R.drawable.ic_plus_icon, cricket().image())
            app.tap(cricket())
            // 922 is the id of the league at row 1 of the Leagues section.
            assertTrue(922 in followed())
            assertEquals(R.drawable.check_icon, cricket().image())
            app.tap(cricket())
            assertFalse(922 in followed())
            assertEquals(R.drawable.ic_plus_icon, cricket().image())

            // share hands the item's link to the phone's chooser
            app.tap(app.card(latest()) { it.hasText("Sprint Finals Recap") }.findViewById(R.id.ibQuickShare))
            val chooser = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            val text = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT)!!
            // The shared text carries the item's link, which includes the video details path and
            // id 14.
            assertTrue(text.contains("VIDEO-DETAILS/14/"))
        }
    }

    @Test
    fun viewAllOpensTheSectionsFullListPaged() {
        AppRunner(signedIn = true).use { app ->
            app.launch()
            val comingUp = app.section(app.list(R.id.rvTopHome), "Coming up")
            app.tap(comingUp.findViewById(R.id.btViewAll))
            assertEquals(R.id.contentFragment, app.destination())
            assertTrue(app.screenTexts().contains("Coming up"))
            val list = app.list(R.id.rvContent)
            // The first page holds 20 items; scrolling to the last of them, position 19, loads the
            // next page, so the count becomes 40.
            assertEquals(20, list.adapter!!.itemCount)
            list.scrollToPosition(19)
            app.settle()
            assertEquals(40, list.adapter!!.itemCount)

            // offline, a favourite that can't be sent is undone on its card
            app.activity.onBackPressedDispatcher.onBackPressed()
            // Settled separately because onBackPressed does not settle on its own.
            app.settle()
            app.tap(app.section(app.list(R.id.rvTopHome), "Latest videos").findViewById(R.id.btViewAll))
            val like = { app.row(app.list(R.id.rvContent), 0).findViewById<ImageView>(R.id.ibQuickLikeVideo) }
            assertEquals(R.drawable.ic_quick_like_video_unselected, like().image())
            // With the server stopped, the favourite request cannot succeed, and the icon must end
            // up unselected again.
            app.server.stop()
            app.tap(like())
            assertEquals(R.drawable.ic_quick_like_video_unselected, like().image())
        }
    }

    @Test
    fun aSideMenuCategoryOpensItsDashboardWhereFavouritesWorkAsOnHome() {
        AppRunner(signedIn = true).use { app ->
            val binding = app.launch().activityMainBinding
            // Opens the drawer without animation, so one settle is enough before reading its rows.
            binding.drawerLayout.openDrawer(GravityCompat.START, false)
            app.settle()
            app.tap(app.card(binding.rvDrawer) { it.hasText("Cricket") })
            assertEquals(R.id.dashboardContentFragment, app.destination())
            val dashboard = app.list(R.id.rvContent)
            // Each dashboard row is scrolled into view before its texts are read, so offscreen
            // carousels are included.
            val texts = (0 until dashboard.adapter!!.itemCount).flatMap { app.screenTexts(app.row(dashboard, it)) }
            // the category dashboard's carousels, narrowed to cricket
            assertTrue(texts.containsAll(listOf("Videos", "Cricket Weekly, Episode 4", "Stories", "Tallawahs clinch top spot")))
            // No item from the other categories appears once the dashboard is narrowed to cricket.
            assertFalse(texts.any { it.contains("Derby") || it.contains("Sprint") })

            val episode = { app.card(app.section(dashboard, "Videos")) { it.hasText("Cricket Weekly, Episode 4") }.findViewById<ImageView>(R.id.ibQuickLikeVideo) }
            app.tap(episode())
            // The same episode as on home, so id 13 heads the favourites once it is liked here.
            assertEquals(13, repository.getFavorites(0, "not(ARTICLE)").blockingFirst().body()!!.first().id)
            assertEquals(R.drawable.ic_quick_like_video_selected, episode().image())
        }
    }

    /**
     * Looks the view up in the screen currently shown, so it has to be called again after each
     * navigation.
     */
    private fun AppRunner.list(id: Int): RecyclerView = screen().requireView().findViewById(id)
}
