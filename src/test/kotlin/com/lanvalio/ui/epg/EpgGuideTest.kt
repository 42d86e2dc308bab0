/*
 * Opens the programme guide while MorningClock fixes the phone's time, and checks it against the
 * channel schedule fetched directly through DataRepositoryImpl. The first test covers the timeline
 * labels, which channel is marked, each row's titles, time labels and left offsets, and the
 * reminder toggle in the programme sheet. The second test covers switching day in the calendar,
 * and the third the error state's retry. assertGuideShows is the check shared by the first two
 * tests, and rows, names and channelMarks read the views as laid out. pickDay opens the calendar
 * sheet and taps one of its days. Each test launches the app before it navigates anywhere.
 */
package com.lanvalio.ui.epg

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.lanvalio.AppNavigationDirections
import com.lanvalio.R
import com.lanvalio.data.repository.data.DataRepositoryImpl
import com.lanvalio.internal.DateUtilities
import com.lanvalio.internal.managers.TenantManager
import com.lanvalio.launcher.AppRunner
import com.lanvalio.launcher.MorningClock
import com.lanvalio.stub.StubApiServer
import com.lanvalio.ui.bottomsheets.EpgBottomSheet
import com.lanvalio.ui.components.epg.calendar.CalendarBottomSheet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.URI
import java.util.Calendar
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class EpgGuideTest {

    /**
     * One slot of the timeline. It is also the step used to turn a programme's start into its left
     * offset.
     */
    private val halfHour = 30 * 60_000L

    /** The phone's clock reads nine in the morning: the day's evening is still to come. */
    @get:Rule
    val morning = MorningClock()

    @Test
    fun liveOpensTheGuideOnItsChannelWithTodaysProgrammesLaidOutByTimeAndAProgrammesSheetSetsAReminder() {
        AppRunner(signedIn = true).use { app ->
            app.launch()
            // The live screen is opened on channel 2, so the guide must mark the second of its
            // three channels.
            app.navigate(AppNavigationDirections.actionGlobalFragmentLive().setChannelId(2))
            app.click(app.activity.findViewById(R.id.btProgramGuide))
            assertEquals(R.id.newEpgFragment, navHost(app).navController.currentDestination!!.id)
            assertEquals(listOf(false, true, false), channelMarks(app))

            val today = dayStart(0)
            val timeline = app.activity.findViewById<ViewGroup>(R.id.view_timeline_row)
            // 48 half-hour labels, starting at today's midnight, cover the whole day.
            assertEquals((0 until 48).map { DateUtilities.getDateWithFormatFromEpoch(today + it * halfHour, "hh:mm a") },
                (0 until timeline.childCount).map { timeline.getChildAt(it).findViewById<TextView>(R.id.tvTime).text.toString() })
            assertGuideShows(app, today, signedIn = true)

            // Row 1 is channel 2. With the clock at nine, its last programme lies later that day.
            val row = rows(app)[1]
            val evening = row.last()
            val title = evening.findViewById<TextView>(R.id.tvProgramName).text.toString()
            app.click(evening.findViewById(R.id.list_item_epg_program_new))
            val sheet = guide(app).childFragmentManager.findFragmentByTag("EpgBottomSheet") as EpgBottomSheet
            assertEquals(title, sheet.requireView().findViewById<TextView>(R.id.tvSheetEventName).text.toString())
            val reminders = { DataRepositoryImpl().getReminders().blockingFirst().body()!!.map { it.name } }
            // The stored reminders already hold two entries before the tap.
            assertEquals(2, reminders().size)
            app.click(sheet.requireView().findViewById(R.id.llReminder))
            // After the tap, the programme's title is in the stored reminders and the sheet's
            // label changes to offer removal.
            assertTrue(title in reminders())
            assertEquals("Remove reminder", sheet.requireView().findViewById<TextView>(R.id.tvReminder).text.toString())
        }
    }

    @Test
    fun theCalendarShowsAnotherDaysProgrammesAndEmptyRowsForADayWithout() {
        AppRunner().use { app ->
            app.launch()
            app.navigate(AppNavigationDirections.actionGlobalNewEpgFragment())
            // Opened with no channel given, the guide marks the first channel.
            assertEquals(listOf(true, false, false), channelMarks(app))

            pickDay(app, 1)
            val tomorrow = dayStart(1)
            assertEquals(DateUtilities.getDateWithFormatFromEpoch(tomorrow, "EEEE d MMMM"),
                app.activity.findViewById<TextView>(R.id.tvCalendarDayTablet).text.toString())
            assertGuideShows(app, tomorrow, signedIn = false)

            // The server's programmes end four days ahead.
            pickDay(app, 6)
            // Six days ahead lies past the server's data, so each of the three rows shows one
            // placeholder cell.
            assertEquals(List(3) { listOf("No programme information") }, rows(app).map { names(it) })
        }
    }

    @Test
    fun aGuideThatFailsToLoadShowsTheErrorStateWhoseButtonLoadsItAgain() {
        AppRunner().use { app ->
            app.launch()
            // The port is kept so that a server restarted on it answers at the same base URL the
            // app already uses.
            val port = URI(app.server.baseUrl).port
            app.server.stop()
            app.navigate(AppNavigationDirections.actionGlobalNewEpgFragment())
            // With the server stopped, loading fails and the error state shows its Try again
            // button.
            assertTrue("Try again" in app.screenTexts())
            val server = StubApiServer.start(port)
            // The finally block stops the restarted server even when an assertion fails.
            try {
                app.click(app.activity.findViewById(R.id.btRefresh))
                assertEquals(3, rows(app).size)
                assertTrue("Try again" !in app.screenTexts())
            } finally {
                server.stop()
            }
        }
    }

    /** Each row holds its channel's programmes in order, with their times, each starting where its time starts. */
    private fun assertGuideShows(app: AppRunner, dayStart: Long, signedIn: Boolean) {
        // dayEnd is the next midnight after dayStart. Together they bound the day whose programmes
        // are fetched and drawn.
        val dayEnd = dayStart(1, dayStart)
        val events = DataRepositoryImpl().getChannelsEpg(
            signedIn, listOf(1, 2, 3), DateUtilities.formatApiDate(Date(dayEnd)), DateUtilities.formatApiDate(Date(dayStart)),
            TenantManager.tenantId
        ).blockingFirst().body()!!
        val width = app.activity.resources.getDimensionPixelSize(R.dimen.epg_half_hour_width)
        rows(app).forEachIndexed { i, row ->
            val expected = events.filter { it.channelId == i + 1 }.sortedBy { it.startTime }
            // Each channel must have at least four programmes that day.
            assertTrue(expected.size > 3)
            assertEquals(expected.map { it.titleBrief }, names(row))
            val starts = expected.map { maxOf(DateUtilities.parseApiDate(it.startTime)!!.time, dayStart) }
            val ends = expected.map { minOf(DateUtilities.parseApiDate(it.endTime)!!.time, dayEnd) }
            val time = { t: Long -> DateUtilities.getDateWithFormatFromEpoch(t, "hh:mm a") }
            assertEquals(starts.zip(ends) { s, e -> "${time(s)} - ${time(e)}" }, row.map { it.findViewById<TextView>(R.id.tvProgramTime).text.toString() })
            // The left offset is the start rounded to the nearest half hour, counted in half hours
            // from midnight, times the slot width. For example, 09:10 rounds to 09:00, which is 18
            // slots, so its left is 18 × width.
            assertEquals(starts.map { ((DateUtilities.getRoundedEpochToNearestHalfAnHour(it) - dayStart) / halfHour * width).toInt() }, row.map { it.left })
        }
    }

    private fun pickDay(app: AppRunner, index: Int) {
        // A tap on the day label opens the calendar sheet. single() fails if there is no sheet or
        // more than one.
        app.click(app.activity.findViewById(R.id.tvCalendarDayTablet))
        val sheet = guide(app).childFragmentManager.fragments.filterIsInstance<CalendarBottomSheet>().single()
        // index is a child index among the laid-out day views, which the test counts from today.
        app.click(sheet.requireView().findViewById<RecyclerView>(R.id.rvDays).getChildAt(index))
    }

    /**
     * Takes local midnight of from and then adds plusDays. Calendar.add carries the date across
     * month and year ends.
     */
    private fun dayStart(plusDays: Int, from: Long = System.currentTimeMillis()) = Calendar.getInstance().run {
        timeInMillis = from
        listOf(Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND, Calendar.MILLISECOND).forEach { set(it, 0) }
        add(Calendar.DAY_OF_MONTH, plusDays)
        timeInMillis
    }

    private fun rows(app: AppRunner): List<List<View>> {
        val container = app.activity.findViewById<ViewGroup>(R.id.container_rows)
        // Starts at child 1, so the container's first child is never read as a channel row.
        return (1 until container.childCount).map { container.getChildAt(it).findViewById<ViewGroup>(R.id.view_row) }
            .map { row -> (0 until row.childCount).map { row.getChildAt(it) } }
    }

    private fun names(row: List<View>) = row.map { it.findViewById<TextView>(R.id.tvProgramName).text.toString() }

    private fun channelMarks(app: AppRunner): List<Boolean> {
        val channels = app.activity.findViewById<RecyclerView>(R.id.epgViewChannels)
        // One flag for each channel view that is laid out. It is true where that channel's
        // selection indicator is shown.
        return (0 until channels.childCount).map { channels.getChildAt(it).findViewById<View>(R.id.selectedIndicatorView).isShown }
    }

    private fun navHost(app: AppRunner) =
        app.activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()

    /**
     * The guide fragment sits inside the nav host, so its child fragment manager holds the
     * programme and calendar sheets.
     */
    private fun guide(app: AppRunner) = navHost(app).childFragmentManager.fragments.filterIsInstance<NewEpgFragment>().first()
}
