/*
 * Launches MainActivity through AppRunner and checks the bottom bar and side menu that are built
 * from the server's data. It checks the order of the tab titles and ids, then opens the drawer and
 * reads its entries. A second test starts signed in and checks that the five tabs load and that a
 * DRM token is stored.
 */
package com.lanvalio.ui.main

import android.widget.TextView
import androidx.core.view.GravityCompat
import com.lanvalio.R
import com.lanvalio.internal.managers.UserManager
import com.lanvalio.launcher.AppRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun startShowsTheServersTabsAndSideMenu() {
        AppRunner().use { app ->
            val binding = app.launch().activityMainBinding
            val menu = binding.bottomHomeBar.menu
            val tabs = (0 until menu.size()).map { menu.getItem(it) }
            assertEquals(listOf("Home", "Videos", "Stories", "EPL", "Live TV"), tabs.map { it.title.toString() })
            assertEquals(
                listOf(R.id.fragment_0, R.id.fragment_1, R.id.fragment_2, R.id.fragment_3, R.id.fragment_live),
                tabs.map { it.itemId }
            )

            // The drawer opens without animation, and settle lets its list lay out before its
            // children are read.
            binding.drawerLayout.openDrawer(GravityCompat.START, false)
            app.settle()
            val drawer = binding.rvDrawer
            // Each child of the drawer list is read as a TextView, so any other kind of row would
            // fail the cast.
            val items = (0 until drawer.childCount).map { (drawer.getChildAt(it) as TextView).text.toString() }
            assertEquals(listOf("Football", "Cricket", "Athletics"), items)
        }
    }

    @Test
    fun signedInStartRefreshesTheDrmTokenAndLoadsTheUsersTabs() {
        AppRunner(signedIn = true).use { app ->
            val menu = app.launch().activityMainBinding.bottomHomeBar.menu
            assertEquals(5, menu.size())
            // A non-empty token shows that the signed-in start fetched one.
            assertTrue(UserManager.getDRMToken().isNotEmpty())
        }
    }
}
