/*
 * Drives the search screen end to end through AppRunner on a fixed small-phone screen, and checks
 * what it shows against the repository's own server responses. Each test launches the app and taps
 * the search button, then uses the private helpers: search types text and submits it with the
 * keyboard's search action, tab selects a results tab, and rows scrolls each adapter position into
 * view so that its view holder exists. screenViews walks only shown views, so a list hidden behind
 * another state counts as absent. Recent searches live in RoomManager's repository, which is
 * emptied after every test so that one test's searches do not leak into the next.
 */
package com.lanvalio.ui.search

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.lanvalio.R
import com.lanvalio.data.repository.data.DataRepositoryImpl
import com.lanvalio.internal.managers.RoomManager
import com.lanvalio.launcher.AppRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SearchFragmentTest {

    /**
     * The four results the server returns for "derby", in the order the first tab lists them; the
     * other tabs are checked as picks from this list: tab 1 gives items 1 and 2, tab 2 gives items
     * 0 and 3.
     */
    private val derby = listOf("Kingston United sign a new striker", "Highlights: Kingston United v Harbour City",
        "Derby Day: The Final Whistle", "Harbour City coach on the derby")

    @After
    fun clear() {
        // JUnit runs this after each test even when the test fails, so the next test starts with
        // no recent searches stored on the device.
        RoomManager.recentSearchesRepository.clearAll()
    }

    @Test
    fun searchShowsTheServersMatchesByTabAndTheDashboardWhenEmpty() {
        AppRunner(signedIn = true).use { app ->
            app.launch()
            app.click(app.activity.activityMainBinding.ibSearch)
            assertEquals(R.id.searchFragment, app.destination())
            // the search dashboard: the sports' events (one on now) and the categories to browse
            assertTrue(app.screenTexts().containsAll(listOf("Football", "Live streaming", "Cricket", "Athletics")))

            // typing shows the server's suggestions
            app.tapField()
            app.field().setText("der")
            // The pass call comes before the list is read, so the suggestions for "der" have had
            // time to arrive and replace the recent searches.
            app.pass(400)
            // The expected rows come from the repository with the same query, so the assertion
            // follows the server's data and order rather than fixed strings.
            val suggestions = DataRepositoryImpl().getVodSuggestion("der", 1).blockingFirst().body()!!.suggestions.EN!!
            assertEquals(suggestions, app.rows(R.id.rvRecentSearches).map { it.text(R.id.tvRecentSearch) })

            app.search("derby")
            assertEquals(derby, app.results())
            // a result's more button takes it out of the favourites, then puts it back
            fun favourite() = 11 in DataRepositoryImpl().getFavorites(0, "not(ARTICLE)").blockingFirst().body()!!.map { it.id }
            // Row 2 is derby[2]; the first tap removes id 11 from the server's favourites and the
            // second restores it, so that item starts out as a favourite.
            app.click(app.rows(R.id.rvResults)[2].findViewById(R.id.ivMore))
            assertFalse(favourite())
            app.click(app.rows(R.id.rvResults)[2].findViewById(R.id.ivMore))
            assertTrue(favourite())
            app.tab(1)
            assertEquals(derby.subList(1, 3), app.results())
            app.click(app.rows(R.id.rvResults)[0])
            assertEquals(R.id.videoDetailsFragment, app.destination())
            assertTrue(app.screenTexts().containsAll(listOf(derby[1], "Seven minutes of goals, saves and chances from the derby.")))
            // Back returns to the search screen with the query kept, which is why tab 2 still
            // filters "derby" results.
            app.activity.onBackPressedDispatcher.onBackPressed()
            app.settle()
            app.tab(2)
            assertEquals(listOf(derby[0], derby[3]), app.results())
            app.click(app.rows(R.id.rvResults)[0])
            assertEquals(R.id.articleDetailsFragment, app.destination())
            assertTrue(derby[0] in app.screenTexts())
            app.activity.onBackPressedDispatcher.onBackPressed()
            app.settle()

            app.search("nothing like this")
            assertTrue(app.results().isEmpty())
            assertTrue(app.screenTexts().contains("No results found"))

            // an emptied field and an empty search keep the dashboard, whose categories open theirs
            app.click(app.activity.findViewById(R.id.ibRemoveSearchText))
            app.search("")
            assertTrue(app.screenTexts().containsAll(listOf("Football", "Athletics")))
            // The browse rows are scanned for the one named Cricket, and the tap goes to its
            // cardView, not to the row itself.
            app.click(app.rows(R.id.rvBrowseAll).first { it.text(R.id.tvLeagueName) == "Cricket" }.findViewById(R.id.cardView))
            assertEquals(R.id.dashboardContentFragment, app.destination())
        }
    }

    @Test
    fun searchesAreKeptInRecentSearchesAndTheServersHistoryAndRemovedOneOrAll() {
        AppRunner(signedIn = true).use { app ->
            val repository = DataRepositoryImpl()
            fun history() = repository.getSearchHistory().blockingFirst().body()!!
            app.launch()
            app.click(app.activity.activityMainBinding.ibSearch)
            app.search("derby")
            app.search("sprint")
            // The server history lists the newest search first.
            assertEquals(listOf("sprint", "derby"), history())

            // the user empties the field: the recent searches, newest first
            app.tapField()
            app.field().setText("")
            // Emptying the field switches the list back to the recent searches.
            app.settle()
            assertEquals(listOf("sprint", "derby"), app.recentSearches())

            // picking one searches it again, and it becomes the newest
            app.click(app.rows(R.id.rvRecentSearches)[1].findViewById(R.id.llItem))
            assertEquals("derby", app.field().text.toString())
            assertEquals(derby, app.results())
            app.click(app.activity.findViewById(R.id.ibRemoveSearchText))
            app.tapField()
            // Two entries, not three: searching a term again moves it to the front and does not
            // add a duplicate.
            assertEquals(listOf("derby", "sprint"), app.recentSearches())

            // Removing row 0 deletes "derby" both on the device and from the server history.
            app.click(app.rows(R.id.rvRecentSearches)[0].findViewById(R.id.ibRemoveRecentSearch))
            assertEquals(listOf("sprint"), app.recentSearches())
            assertEquals(listOf("sprint"), history())

            app.click(app.activity.findViewById(R.id.tvClearAll))
            // recentSearches reads as empty both when the list is hidden and when it has no rows.
            assertEquals(emptyList<String>(), app.recentSearches())
            assertTrue(app.screenTexts().contains("No recent searches"))
            assertEquals(emptyList<String>(), history())
        }
    }

    @Test
    fun aGuestsRecentSearchesStayOnThePhone() {
        // Without signing in, nothing is checked against the server; removing and clearing work on
        // the device list, and clearing ends with its own message.
        AppRunner().use { app ->
            app.launch()
            app.click(app.activity.activityMainBinding.ibSearch)
            app.search("derby")
            assertEquals(derby, app.results())
            app.search("cricket")
            app.click(app.activity.findViewById(R.id.ibRemoveSearchText))
            app.tapField()
            // Row 0 is "cricket", the newest search.
            app.click(app.rows(R.id.rvRecentSearches)[0].findViewById(R.id.ibRemoveRecentSearch))
            assertEquals(listOf("derby"), app.recentSearches())
            app.click(app.activity.findViewById(R.id.tvClearAll))
            assertEquals(emptyList<String>(), app.recentSearches())
            assertTrue(app.screenTexts().contains("Search history cleared"))
        }
    }

    private fun AppRunner.field(): EditText = activity.findViewById(R.id.searchView)

    /** A tap into the search field. */
    private fun AppRunner.tapField() {
        // Focus first, then a click, in the order a finger tap gives them.
        field().requestFocus()
        click(field())
    }

    /** Types [text] and submits it from the keyboard. */
    private fun AppRunner.search(text: String) {
        tapField()
        field().setText(text)
        // TextView.onEditorAction runs the field's editor-action listener, which is the path the
        // keyboard's search key takes.
        field().onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        settle()
    }

    private fun AppRunner.tab(position: Int) {
        // Positions count from 0; a position with no tab fails on the !!.
        activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(position)!!.select()
        settle()
    }

    /** The rows of the shown list [id], each scrolled into view. */
    private fun AppRunner.rows(id: Int): List<View> {
        // first throws when no shown RecyclerView has this id, so rows only works while the list
        // is on screen; recentSearches checks for that first.
        val list = screenViews().filterIsInstance<RecyclerView>().first { it.id == id }
        // A RecyclerView binds view holders only near its visible area, so each position is
        // scrolled to and settled before its holder is looked up; otherwise rows beyond the screen
        // would be null.
        return (0 until list.adapter!!.itemCount).map {
            list.scrollToPosition(it)
            settle()
            list.findViewHolderForAdapterPosition(it)!!.itemView
        }
    }

    private fun AppRunner.results() = rows(R.id.rvResults).map { it.text(R.id.tvTopStoryDetails) }

    private fun AppRunner.recentSearches() =
        if (screenViews().none { it.id == R.id.rvRecentSearches }) emptyList() else rows(R.id.rvRecentSearches).map { it.text(R.id.tvRecentSearch) }

    private fun AppRunner.screenViews(): List<View> {
        // Stops at a hidden view and skips its whole subtree; isShown is also false when any
        // ancestor is hidden.
        fun walk(view: View): List<View> = if (!view.isShown) emptyList()
        else listOf(view) + ((view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { walk(g.getChildAt(it)) } } ?: emptyList())
        return walk(activity.window.decorView)
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
}
