/*
 * Runs the account screens inside the whole app through AppRunner and the stub server. Each test
 * opens a screen by a global navigation action and acts on it. It then checks the visible texts
 * together with the server's or Room's state behind them. open signs in by default, sets user id
 * 7, launches, navigates, hands the runner to the test and closes the runner afterwards. Room's
 * dashboards and themes are cleared after each test so the next one starts without them.
 */
package com.lanvalio.ui

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.lanvalio.AppNavigationDirections
import com.lanvalio.R
import com.lanvalio.data.repository.data.DataRepositoryImpl
import com.lanvalio.internal.getColor
import com.lanvalio.internal.managers.RoomManager
import com.lanvalio.internal.managers.UserManager
import com.lanvalio.launcher.AppRunner
import com.lanvalio.ui.plan_payments.PlanPaymentsFragment
import com.lanvalio.ui.plan_payments.PlanPaymentsViewModel
import com.lanvalio.ui.theme_selection.ThemeSelectionDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Theme selection, active devices, and plans and payments, on the stub server. */
@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {

    @After
    fun clearRoom() {
        RoomManager.dashboardsRepository.clearAll()
        RoomManager.database.themeDao().deleteAll()
    }

    /**
     * The user id is set only for signed-in runs, after the runner's constructor has stored the
     * token and before launch.
     */
    private fun open(directions: NavDirections, signedIn: Boolean = true, test: (AppRunner) -> Unit) =
        AppRunner(signedIn).use { app ->
            if (signedIn) UserManager.userId = 7
            app.launch()
            app.navigate(directions)
            test(app)
        }

    /**
     * Takes a view id and reads the row without scrolling or settling, unlike AppRunner.row; the
     * row must already be laid out, or the !! fails.
     */
    private fun AppRunner.row(list: Int, position: Int): View =
        activity.findViewById<RecyclerView>(list).findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun choosingAThemeStoresItSendsItToTheServerAndRepaintsTheThemedViews() =
        open(AppNavigationDirections.actionGlobalThemeSelectionFragment()) { app ->
            assertTrue(app.screenTexts().containsAll(listOf("LanvaLio theme", "Blue theme", "Green theme")))
            // Row 1 is the theme that becomes id 2; clicking it opens the confirmation dialog,
            // which is found by its tag.
            app.click(app.row(R.id.rvList, 1))
            val dialog = app.screen().childFragmentManager.findFragmentByTag("TAG_SELECTION_DIALOG") as ThemeSelectionDialog
            app.click(dialog.requireView().findViewById(R.id.btConfirm))

            // Confirming stores theme 2 as selected in Room, and the server's user record must now
            // carry it as "2".
            assertEquals(2, RoomManager.themesRepository.getSelectedTheme()!!.theme_id)
            assertEquals("2", DataRepositoryImpl().getUser().blockingFirst().body()!!.theme)
            // The select button's gradient and the bottom bar's checked tint must both switch to
            // the blue colours.
            val blue = listOf(getColor(R.color.gradient_blue_start), getColor(R.color.gradient_blue_end))
            val select = app.activity.findViewById<View>(R.id.btSelect).background as GradientDrawable
            assertEquals(blue, select.colors!!.toList())
            val bar = app.activity.activityMainBinding.bottomHomeBar.itemIconTintList!!
            assertEquals(getColor(R.color.gradient_blue_center), bar.getColorForState(intArrayOf(android.R.attr.state_checked), 0))
        }

    @Test
    fun aGuestWhoPicksAThemeIsSentToSignInAndKeepsTheDefault() =
        open(AppNavigationDirections.actionGlobalThemeSelectionFragment(), signedIn = false) { app ->
            app.click(app.row(R.id.rvList, 2))
            // A guest who picks a theme is sent to the landing screen, and theme 1 stays selected.
            assertEquals(R.id.landingFragment, NavHostFragment.findNavController(app.screen()).currentDestination!!.id)
            assertEquals(1, RoomManager.themesRepository.getSelectedTheme()!!.theme_id)
        }

    @Test
    fun activeDevicesListsTheServersDevicesAndRemovesOne() =
        open(AppNavigationDirections.actionGlobalActiveDevicesFragment()) { app ->
            assertTrue(app.screenTexts().containsAll(listOf("ANDROID_PHONE", "IP: 10.0.0.21", "ANDROID_TABLET", "ANDROID_TV")))
            // Removing the first row's device must leave only devices 2 and 3 on the server and
            // remove its name from the screen.
            app.click(app.row(R.id.rvActiveDevices, 0).findViewById(R.id.btRemoveActiveDevice))

            assertEquals(listOf(2, 3), DataRepositoryImpl().getActiveDevices().blockingFirst().body()!!.map { it.id })
            val texts = app.screenTexts()
            assertFalse("ANDROID_PHONE" in texts)
            assertTrue(texts.containsAll(listOf("ANDROID_TABLET", "ANDROID_TV", "The device was removed from your account")))
        }

    @Test
    fun aGuestIsAskedToLogInForTheirDevices() =
        open(AppNavigationDirections.actionGlobalActiveDevicesFragment(), signedIn = false) { app ->
            assertTrue(app.screenTexts().containsAll(listOf("Log in to see the screens and devices on your account", "Log in")))
        }

    @Test
    fun plansListTheServersProductsAndAPurchaseIsRefusedAsUnpaid() =
        open(AppNavigationDirections.actionGlobalPlanFragment()) { app ->
            val plans = listOf("Sports Pass, monthly", "Sports Pass, yearly", "Derby day ticket")
            assertTrue(app.screenTexts().containsAll(listOf("Available plans") + plans))
            // Without a subscription, the "Your plans" section is not shown.
            assertFalse("Your plans" in app.screenTexts())
            // the store gives no details here, so Play Billing can't take a payment
            app.click(app.row(R.id.rvAvailablePlans, 0).findViewById(R.id.btSubscribe))
            // The refused payment is reported on the screen.
            assertTrue("Not paid: Google Play did not complete the purchase" in app.screenTexts())
            // a purchase the store reports goes to the server, which verifies no payment
            val viewModel = ViewModelProvider(app.screen() as PlanPaymentsFragment)[PlanPaymentsViewModel::class.java]
            val purchase = Purchase("""{"productId":"sports_pass_monthly","purchaseToken":"token-1","purchaseState":1}""", "")
            // The callback runs on the UI thread, and settle then waits for the server call and
            // the screen update.
            app.activity.runOnUiThread {
                viewModel.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build(), mutableListOf(purchase))
            }
            app.settle()
            assertTrue("Purchase of sports_pass_monthly refused: unpaid" in app.screenTexts())
            // The refused purchase stores no subscription.
            assertEquals("", UserManager.userSubscriptions)
        }

    @Test
    fun theUsersSubscriptionIsAnActivePlanAndNoOtherCanBeBought() {
        // The subscription is stored before open, so the plans screen reads it on its first load.
        UserManager.userSubscriptions = "sports_pass_yearly"
        open(AppNavigationDirections.actionGlobalPlanFragment()) { app ->
            val texts = app.screenTexts()
            // The filter keeps only section headers, plan names and button labels. The yearly pass
            // must sit under "Your plans" marked "Subscribed", and no "Subscribe" label is left
            // for the other plans.
            assertEquals(listOf("Your plans", "Sports Pass, yearly", "Subscribed", "Available plans", "Sports Pass, monthly", "Derby day ticket"),
                texts.filter { it in listOf("Your plans", "Available plans", "Subscribed", "Subscribe") || it.startsWith("Sports") || it.startsWith("Derby") })
        }
    }
}
