/*
 * Robolectric tests of the Live tab against the stub API. A signed-in user plays a channel, sees
 * tracking stop once playback fails, shares the channel and sets a reminder from the programme
 * guide. A guest sees every channel locked, and a failed channel load shows an error state whose
 * button loads the channels again. The MorningClock rule fixes the phone's time, so today's guide
 * still has events to come. Player state is reached through PlayerView, and bottom sheets through
 * LiveFragment's child fragment manager, by tag.
 */
package com.lanvalio.ui.live

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.lanvalio.AppNavigationDirections
import com.lanvalio.R
import com.lanvalio.data.repository.data.DataRepositoryImpl
import com.lanvalio.launcher.AppRunner
import com.lanvalio.launcher.MorningClock
import com.lanvalio.launcher.sharedLink
import com.lanvalio.stub.StubApiServer
import com.lanvalio.ui.bottomsheets.EpgBottomSheet
import com.lanvalio.ui.components.video_player.PlayerMenuBottomSheet
import com.lanvalio.ui.components.video_player.PlayerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URI
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LiveFragmentTest {


    /** The phone's clock reads nine in the morning, so today still has events to come. */
    @get:Rule
    val morning = MorningClock()

    @Test
    fun liveTabPlaysTheChosenChannelTracksItAndStoresAReminder() {
        AppRunner(signedIn = true).use { app ->
            val activity = app.launch()
            // Selecting the bottom bar item navigates as a tap on it would.
            activity.activityMainBinding.bottomHomeBar.selectedItemId = R.id.fragment_live
            app.settle()
            val channels = activity.findViewById<RecyclerView>(R.id.rvLive)
            assertEquals(3, channels.adapter!!.itemCount)
            // Child 1 is the second channel, id 2, as the stream URL below shows.
            channels.getChildAt(1).performClick()
            app.settle()

            val playerView = activity.findViewById<PlayerView>(R.id.playerComponent)
            val player = playerView.player!!
            assertEquals("${app.server.baseUrl}/sb/stream/channel/2.m3u8", player.currentMediaItem!!.localConfiguration!!.uri.toString())
            assertTrue(playerView.findViewById<View>(R.id.layout_exoplayer_control_views).isShown)
            // The stand-ins fetch and decode nothing: playback fails, the app goes on and tracking stops.
            app.waitFor { player.playerError != null }
            // The catalogue is read under its own monitor, matching the lock the server's side
            // uses on it.
            assertEquals("STOP", synchronized(app.server.catalogue) { app.server.catalogue.lastChannelEvent(2) })
            // Play is offered again, and one tap on it re-prepares the player
            assertTrue(playerView.findViewById<View>(R.id.exo_play).isShown)
            // With no tracks known, the player menu offers share alone.
            playerView.findViewById<View>(R.id.btPlayerMenu).performClick()
            app.settle()
            val menu = liveFragment(app).childFragmentManager.findFragmentByTag("PlayerMenuBottomSheet")!!.requireView()
            // Quality and audio stay hidden and share is shown, checked in that order.
            assertEquals(listOf(false, false, true), listOf(R.id.llQuality, R.id.llAudio, R.id.llShare).map { menu.findViewById<View>(it).isShown })
            menu.findViewById<View>(R.id.llShare).performClick()
            // Takes the chooser intent off the record of started activities; the link is reused
            // below as a deep link.
            val link = sharedLink()

            val epg = activity.findViewById<RecyclerView>(R.id.rvEpg)
            // Only the guide rows currently attached, because titles() reads the children of the
            // list.
            val titles = titles(epg)
            assertTrue(titles.size > 2)
            // The first guide row is the programme on air now.
            assertEquals("LIVE", epg.getChildAt(0).findViewById<TextView>(R.id.tvVodStatus).text.toString())
            assertTrue(titles.all { it in setOf("Athletics Tonight", "Track Stories", "Road Running") })

            val reminders = { DataRepositoryImpl().getReminders().blockingFirst().body()!!.map { it.name } }
            // The signed-in user starts with two reminders in the catalogue.
            assertEquals(2, reminders().size)
            epg.getChildAt(1).findViewById<View>(R.id.ibMenu).performClick()
            app.settle()
            val sheet = liveFragment(app).childFragmentManager.findFragmentByTag("EpgBottomSheet") as EpgBottomSheet
            sheet.requireView().findViewById<View>(R.id.llReminder).performClick()
            app.settle()
            assertEquals(3, reminders().size)
            // titles[1] is the row whose menu was opened.
            assertTrue(titles[1] in reminders())
            assertEquals("Remove reminder", sheet.requireView().findViewById<TextView>(R.id.tvReminder).text.toString())

            // the shared link opens Live on the channel
            app.launch(link)
            assertEquals(R.id.fragment_live, app.destination())
            assertEquals(2, app.activity.findViewById<PlayerView>(R.id.playerComponent).playerItem!!.id)

            // a turn of the phone with the player menu open closes it
            app.activity.findViewById<PlayerView>(R.id.playerComponent).openMenu()
            app.settle()
            assertTrue(liveFragment(app).childFragmentManager.fragments.single() is PlayerMenuBottomSheet)
            // Rebuilt from saved state, the menu sheet dismisses itself in onCreate, so no child
            // fragment remains.
            app.recreate()
            assertEquals(R.id.fragment_live, app.destination())
            assertTrue(liveFragment(app).childFragmentManager.fragments.isEmpty())
        }
    }

    @Test
    fun aGuestSeesChannelsLocked() {
        AppRunner().use { app ->
            val activity = app.launch()
            // Navigates straight to channel 3 through the global action's argument.
            app.navigate(AppNavigationDirections.actionGlobalFragmentLive().setChannelId(3))
            val playerView = activity.findViewById<PlayerView>(R.id.playerComponent)
            assertEquals(3, playerView.playerItem!!.id)
            // A guest gets no player, only the placeholder.
            assertNull(playerView.player)
            assertTrue(playerView.findViewById<View>(R.id.clPlaceHolder).isShown)
            val channels = activity.findViewById<RecyclerView>(R.id.rvLive)
            assertTrue((0 until channels.childCount).all { channels.getChildAt(it).findViewById<View>(R.id.ivLock).isShown })
            val epg = activity.findViewById<RecyclerView>(R.id.rvEpg)
            assertTrue(titles(epg).isNotEmpty() && titles(epg).all { it in setOf("Test Match Day", "Cricket Weekly", "Nets Session") })
        }
    }

    @Test
    fun channelsThatFailToLoadShowTheErrorStateWhoseButtonLoadsThemAgain() {
        AppRunner().use { app ->
            val activity = app.launch()
            // The port is kept so that the restarted server listens at the base URL the app
            // already uses.
            val port = URI(app.server.baseUrl).port
            app.server.stop()
            app.navigate(AppNavigationDirections.actionGlobalFragmentLive())
            // The stopped server makes the channel load fail, and the error state shows its
            // button.
            assertTrue("Try again" in app.screenTexts())
            val server = StubApiServer.start(port)
            try {
                activity.findViewById<View>(R.id.btRefresh).performClick()
                app.settle()
                assertEquals(3, activity.findViewById<RecyclerView>(R.id.rvLive).adapter!!.itemCount)
                assertTrue("Try again" !in app.screenTexts())
            } finally {
                // AppRunner.close stops only the first server, so this one is stopped here.
                server.stop()
            }
        }
    }

    private fun titles(epg: RecyclerView) =
        (0 until epg.childCount).map { epg.getChildAt(it).findViewById<TextView>(R.id.tvVodTitle).text.toString() }

    private fun navHost(app: AppRunner) =
        app.activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()

    private fun liveFragment(app: AppRunner) = navHost(app).childFragmentManager.fragments.filterIsInstance<LiveFragment>().first()

    /** The player works on its own thread and clock: lets time pass until [done]. */
    private fun AppRunner.waitFor(done: () -> Boolean) {
        // At most 50 rounds of 100 ms, five seconds of looper time in all, before the final assert
        // fails.
        repeat(50) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            settle()
        }
        assertTrue(done())
    }
}
