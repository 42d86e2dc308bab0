/*
 * Opens video and article details from the home screen and checks them against the server's data.
 * Cards are found by title: section finds a home section by its header text, and card then finds
 * an item inside it with a test on its views. Favourites, reminders and watch tracking are read
 * back through the repository. Shared links are read with sharedLink and opened again with launch,
 * so each test covers the whole round trip from a tap to the server and back. The tests run both
 * signed in and as a guest.
 */
package com.lanvalio.ui.video_details

import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanvalio.R
import com.lanvalio.data.repository.data.DataRepositoryImpl
import com.lanvalio.launcher.AppRunner
import com.lanvalio.launcher.sharedLink
import com.lanvalio.launcher.hasText
import com.lanvalio.ui.components.video_player.PlayerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class DetailsScreensTest {

    /**
     * Used to read back what the app has sent to the server.
     */
    private val repository = DataRepositoryImpl()

    @Test
    fun aVideoFromHomePlaysWithItsRelatedItemsStoresFavouriteAndTrackingAndItsSharedLinkOpensIt() {
        AppRunner(signedIn = true).use { app ->
            app.launch()
            // The tap goes to the card_item view of the Sprint Finals Recap card in the Latest
            // videos section.
            app.tap(app.card(app.section("Latest videos")) { it.hasText("Sprint Finals Recap") }.findViewById(R.id.card_item))
            assertEquals(R.id.videoDetailsFragment, app.destination())
            assertTrue(app.screenTexts().containsAll(listOf("Sprint Finals Recap", "00:05:00", "Related", "The Long Run")))
            val player = app.activity.findViewById<PlayerView>(R.id.playerComponent)
            // The player's media item points at asset 14's stream under the test server's base
            // URL.
            assertEquals("${app.server.baseUrl}/sb/stream/asset/14.m3u8", player.player!!.currentMediaItem!!.localConfiguration!!.uri.toString())
            // playback starts (and fails on the stand-ins): the server has heard of it
            assertTrue(repository.getVodItemById(1, 14).blockingFirst().body()!!.watched!!)

            // A new favourite goes to the front of the server's list, and its heart icon switches
            // to the selected drawable; a second tap removes it.
            fun favourites() = repository.getFavorites(0, "not(ARTICLE)").blockingFirst().body()!!.map { it.id }
            val heart = app.activity.findViewById<ImageView>(R.id.ibFavorite)
            app.tap(heart)
            assertEquals(14, favourites().first())
            assertEquals(R.drawable.ic_quick_like_video_selected, shadowOf(heart.drawable).createdFromResId)
            app.tap(heart)
            assertTrue(14 !in favourites())

            // the player menu shares the app's link to the video, which opens it again
            app.tap(player.findViewById(R.id.btPlayerMenu))
            // The player menu is a bottom sheet found by its tag among the current screen's child
            // fragments, and its share row produces the link.
            app.tap(app.screen().childFragmentManager.findFragmentByTag("PlayerMenuBottomSheet")!!.requireView().findViewById(R.id.llShare))
            val link = sharedLink()
            app.launch(link)
            assertEquals(R.id.videoDetailsFragment, app.destination())
            assertTrue("Sprint Finals Recap" in app.screenTexts())
            // a link to an asset the server does not know shows the error state
            app.launch(link.replace("/14/", "/99/"))
            assertTrue("Try again" in app.screenTexts())
        }
    }

    @Test
    fun anEventComingUpStoresItsReminderAndARelatedVideoOpensItsDetails() {
        AppRunner(signedIn = true).use { app ->
            app.launch()
            fun reminders() = repository.getReminders().blockingFirst().body()!!.map { it.id }
            // Reminder ids from before the tap, so the check holds whatever reminders the server
            // already has.
            val before = reminders()
            // the first event coming up without a reminder
            val event = app.card(app.section("Coming up")) {
                // The card's reminder state is read from the resource id its bell drawable was
                // made from.
                shadowOf(it.findViewById<ImageView>(R.id.ibQuickReminder).drawable).createdFromResId == R.drawable.ic_quick_like_bell_unselected
            }
            app.tap(event.findViewById(R.id.card_item))
            assertEquals(R.id.videoDetailsFragment, app.destination())
            assertTrue("FUTURE" in app.screenTexts())
            val bell = app.activity.findViewById<ImageView>(R.id.ibReminder)
            // For an event still to come, the bell is shown in place of the favourite button.
            assertTrue(bell.isShown && !app.activity.findViewById<View>(R.id.ibFavorite).isShown)
            app.tap(bell)
            // Set difference: the first tap must add exactly one id, and the second must restore
            // the original list, order included.
            val added = reminders() - before.toSet()
            assertEquals(1, added.size)
            app.tap(bell)
            assertEquals(before, reminders())

            app.tap(app.activity.findViewById(R.id.ibClosePage))
            // Closing the page returns to the first home destination.
            assertEquals(R.id.fragment_0, app.destination())
            app.tap(app.card(app.section("Latest videos")) { it.hasText("Derby Day: The Final Whistle") }.findViewById(R.id.card_item))
            // The same card lookup works on the details screen's related list.
            app.tap(app.card(app.activity.findViewById(R.id.relatedListView)) { it.hasText("Highlights: Kingston United v Harbour City") })
            assertTrue("Seven minutes of goals, saves and chances from the derby." in app.screenTexts())
        }
    }

    @Test
    fun aGuestSeesALockedVideosImageAndIsAskedToSignInForAFavourite() {
        AppRunner().use { app ->
            app.launch()
            app.tap(app.card(app.section("Latest videos")) { it.hasText("Sprint Finals Recap") }.findViewById(R.id.card_item))
            val player = app.activity.findViewById<PlayerView>(R.id.playerComponent)
            // The player holds item 14 but no player instance has been made, so a placeholder is
            // shown instead.
            assertEquals(14, player.playerItem!!.id)
            assertNull(player.player)
            assertTrue(player.findViewById<View>(R.id.clPlaceHolder).isShown)
            app.tap(app.activity.findViewById(R.id.ibFavorite))
            // As a guest, a favourite tap leads to the landing screen.
            assertEquals(R.id.landingFragment, app.destination())
        }
    }

    @Test
    fun anArticleFromHomeShowsItsTextAndRelatedStoriesAndItsSharedLinkOpensIt() {
        AppRunner().use { app ->
            app.launch()
            app.tap(app.card(app.section("Top stories")) { it.hasText("Kingston United sign a new striker") }.findViewById(R.id.card_item))
            assertEquals(R.id.articleDetailsFragment, app.destination())
            // shows runs before and after the shared link is reopened, so the reopened screen must
            // have the same title, author, related story and body.
            fun shows() {
                assertTrue(app.screenTexts().containsAll(listOf("Kingston United sign a new striker", "Priya Shah", "Harbour City coach on the derby")))
                // The body is read from the web view shadow's last loadDataWithBaseURL data, not
                // from the screen's texts.
                val body = shadowOf(app.activity.findViewById<WebView>(R.id.wvArticleBody)).lastLoadDataWithBaseURL.data
                assertEquals("Kingston United have signed a striker on a three-year contract ahead of the derby.", body)
            }
            shows()
            app.tap(app.activity.findViewById(R.id.ivShare))
            app.launch(sharedLink())
            assertEquals(R.id.articleDetailsFragment, app.destination())
            shows()
            // A related story replaces the article on the same screen, and the new body confirms
            // the switch.
            app.tap(app.card(app.activity.findViewById(R.id.relatedListView)) { it.hasText("Harbour City coach on the derby") })
            assertEquals("The Harbour City coach talks about injuries and the derby plan.",
                shadowOf(app.activity.findViewById<WebView>(R.id.wvArticleBody)).lastLoadDataWithBaseURL.data)
            // the related section's full list
            app.tap(app.activity.findViewById<View>(R.id.relatedListView).findViewById(R.id.btViewAll))
            assertEquals(R.id.contentFragment, app.destination())
            assertTrue("Kingston United sign a new striker" in app.screenTexts())
        }
    }

    /**
     * Finds the card in home's rvTopHome list whose header title matches; the ?. means a card with
     * no header view does not match.
     */
    private fun AppRunner.section(title: String) =
        card(screen().requireView().findViewById<RecyclerView>(R.id.rvTopHome)) { it.findViewById<TextView>(R.id.tvHeaderTitle)?.text == title }
}
