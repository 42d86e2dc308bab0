/*
 * Tests the profile, followings, add-teams and reminders screens while signed in. Each removal or
 * addition is checked against what DataRepositoryImpl reads back from the server, and then against
 * Home. profile launches the app and walks from the toolbar's profile icon through settings to the
 * profile before running a test body. The other tests navigate there themselves. The rows helpers
 * settle before they read children, and section scrolls Home until it finds a header.
 */
package com.lanvalio.ui.profile

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanvalio.AppNavigationDirections
import com.lanvalio.R
import com.lanvalio.data.models.api.AddFavoriteBody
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

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ProfileScreensTest {

    private val repository = DataRepositoryImpl()
    /**
     * Page 0 of the stored favourites, excluding articles, as ids. followed and reminders read the
     * other two lists the same way.
     */
    private fun videos() = repository.getFavorites(0, "not(ARTICLE)").blockingFirst().body()!!.map { it.id }
    private fun followed() = repository.getFollowedAssets(0).blockingFirst().body()!!.map { it.id }
    private fun reminders() = repository.getReminders().blockingFirst().body()!!.map { it.id }

    /** Signed in, from the start: the toolbar's profile icon opens settings, whose Profile row opens the profile. */
    private fun profile(test: (AppRunner) -> Unit) = AppRunner(signedIn = true).use { app ->
        app.launch()
        app.click(app.activity.activityMainBinding.tvProfile)
        app.click(app.view(R.id.clProfile))
        test(app)
    }

    @Test
    fun theProfileShowsTheServersListsAndRemovalsReachTheServerAndHome() = profile { app ->
        val texts = app.screenTexts()
        assertEquals("Profile", app.activity.activityMainBinding.toolbarTitle.text.toString())
        assertTrue(texts.containsAll(listOf("Favourites", "Followings", "Edit", "Highlights: Kingston United v Harbour City",
            "Derby Day: The Final Whistle", "Tallawahs clinch top spot", "Kingston United sign a new striker")))
        // No See more link appears, because the favourites fit on one page.
        assertFalse("See more" in texts)

        // edit mode, the derby highlights ticked and removed
        app.click(app.edit())
        // The toolbar action doubles as Edit and Select all. After the first tap it reads Select
        // all.
        assertEquals("Select all", app.edit().text.toString())
        app.click(app.rows(R.id.rvFavoriteVideos)[0].findViewById(R.id.ivEmptyCheck))
        app.click(app.view(R.id.btRemoveFavoriteVideo))
        // After the removal, 11 is the only favourite video left stored.
        assertEquals(listOf(11), videos())
        assertFalse("Highlights: Kingston United v Harbour City" in app.screenTexts())

        // the followed league, ticked and removed
        app.click(app.view<com.google.android.material.tabs.TabLayout>(R.id.tabLayout).getTabAt(1)!!.view)
        assertTrue(app.screenTexts().containsAll(listOf("Your leagues", "Island Premier League", "Your teams", "Kingston United")))
        app.click(app.edit())
        app.click(app.rows(R.id.rvFollowedFirst)[0].findViewById(R.id.ivEmptyCheck))
        app.click(app.view(R.id.btRemoveFollowedAssets))
        // Removing the first followed entry leaves only 931 stored.
        assertEquals(listOf(931), followed())
        assertFalse("Island Premier League" in app.screenTexts())

        // Home shows both: the highlights no longer liked, the league (the first) no longer followed
        repeat(2) { app.activity.onBackPressedDispatcher.onBackPressed(); app.settle() }
        // Back on Home the toolbar action is hidden, which also shows that edit mode has ended.
        assertFalse(app.edit().isShown)
        val highlights = app.rows(app.section("Latest videos").findViewById(R.id.rvList)).first { it.hasText("Highlights: Kingston United v Harbour City") }
        assertEquals(R.drawable.ic_quick_like_video_unselected, highlights.findViewById<ImageView>(R.id.ibQuickLikeVideo).image())
        val league = app.rows(app.section("Leagues").findViewById(R.id.rvList))[0]
        // The plus icon marks a league that is not followed.
        assertEquals(R.drawable.ic_plus_icon, league.findViewById<ImageView>(R.id.ibAddRemove).image())
    }

    @Test
    fun seeMoreLoadsTheNextPageOfFavouriteVideos() = AppRunner(signedIn = true).use { app ->
        listOf(13, 14, 15).forEach { repository.addToFavorites(AddFavoriteBody(it)).blockingFirst() }
        app.launch()
        app.navigate(AppNavigationDirections.actionGlobalProfileFragment())
        assertEquals(4, app.rows(R.id.rvFavoriteVideos).size)
        app.click(app.view(R.id.lytSeeMoreFavoriteVideos))
        // After See more, all five favourites are listed in this order.
        assertEquals(listOf("The Long Run", "Sprint Finals Recap", "Cricket Weekly, Episode 4", "Highlights: Kingston United v Harbour City",
            "Derby Day: The Final Whistle"), app.rows(R.id.rvFavoriteVideos).map { it.findViewById<TextView>(R.id.tvTopStoryDetails).text.toString() })
        // With every favourite loaded, the See more link is hidden.
        assertFalse(app.view<View>(R.id.lytSeeMoreFavoriteVideos).isShown)
    }

    @Test
    fun aTeamAddedFromAddTeamsAndLeaguesShowsInFollowings() = profile { app ->
        app.click(app.view<com.google.android.material.tabs.TabLayout>(R.id.tabLayout).getTabAt(1)!!.view)
        app.click(app.view(R.id.btnAddSecond))
        assertEquals("Add teams and leagues", app.activity.activityMainBinding.toolbarTitle.text.toString())
        // the leagues, each holding its teams; the search keeps the league of a matching team
        assertEquals(listOf("Island Premier League", "Caribbean Cricket League"), app.rows(R.id.rvResults).map { it.text(R.id.tvAsset) })
        // The search keeps only the league that holds a team matching "harbour".
        app.view<EditText>(R.id.searchView).setText("harbour")
        app.settle()
        val league = app.rows(R.id.rvResults).single()
        // The arrow expands the league, so that its teams' list lays out.
        app.click(league.findViewById(R.id.ibArrow))
        val team = app.rows(league.findViewById(R.id.rvChildrenTeams)).single()
        assertEquals("Harbour City FC", team.text(R.id.tvAsset))
        app.click(team.findViewById(R.id.ibAddRemove))
        // The new team's follow must reach the server, giving these three stored ids.
        assertEquals(listOf(921, 931, 932), followed())

        app.activity.onBackPressedDispatcher.onBackPressed()
        app.settle()
        assertTrue(app.screenTexts().containsAll(listOf("Your teams", "Kingston United", "Harbour City FC")))
    }

    @Test
    fun remindersListAndRemoveOneByItsBellThenAllSelected() = AppRunner(signedIn = true).use { app ->
        app.launch()
        app.click(app.activity.activityMainBinding.tvProfile)
        app.click(app.view<View>(R.id.lytReminders))
        val events = reminders()
        assertEquals(2, events.size)
        assertEquals(2, app.rows(R.id.rvReminders).size)

        // The bell on the first row removes only that reminder. The stored list loses its first id
        // and the screen loses one row.
        app.click(app.rows(R.id.rvReminders)[0].findViewById(R.id.ibReminder))
        assertEquals(events.drop(1), reminders())
        assertEquals(1, app.rows(R.id.rvReminders).size)

        // The first tap enters edit mode and the second selects all, so the remove button then
        // clears every reminder.
        app.click(app.edit())
        app.click(app.edit())
        app.click(app.view(R.id.btRemoveReminders))
        assertEquals(emptyList<Int>(), reminders())
        // With no reminders left, the empty state shows and the edit action is hidden.
        assertTrue("NO REMINDERS YET" in app.screenTexts())
        assertFalse(app.edit().isShown)
    }

    private fun <T : View> AppRunner.view(id: Int): T = activity.findViewById(id)

    /**
     * The toolbar's action text, which serves as Edit and as Select all depending on the mode.
     */
    private fun AppRunner.edit(): TextView = activity.activityMainBinding.tvToolbarAction

    private fun AppRunner.list(id: Int): RecyclerView = view(id)

    private fun AppRunner.rows(id: Int) = rows(list(id))

    /**
     * Settles first so the list has laid out. childCount then counts only the rows laid out, not
     * the whole adapter.
     */
    private fun AppRunner.rows(list: RecyclerView): List<View> {
        settle()
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** Home's section of this title, scrolled into view. */
    private fun AppRunner.section(title: String): View {
        val home = list(R.id.rvTopHome)
        return (0 until home.adapter!!.itemCount).firstNotNullOf { position ->
            home.scrollToPosition(position)
            settle()
            home.findViewHolderForAdapterPosition(position)?.itemView?.takeIf { it.findViewById<TextView>(R.id.tvHeaderTitle)?.text == title }
        }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
}
