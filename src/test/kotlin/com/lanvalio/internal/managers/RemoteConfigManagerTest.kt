/*
 * Checks the force-update prompt. Each step writes Remote Config defaults for the required
 * version, the force flag and a store URL, launches the app through AppRunner, and reads the
 * latest dialog from Robolectric's shadow. The same version as installed shows no dialog, and a
 * version one higher shows one. The force flag decides whether the dialog's negative button is
 * visible.
 */
package com.lanvalio.internal.managers

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.lanvalio.internal.CommonUtilities
import com.lanvalio.launcher.AppRunner
import org.junit.After
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class RemoteConfigManagerTest {

    /**
     * force defaults to "yes", so a call without it asks for a forced update.
     */
    private fun remoteVersion(version: String, force: String = "yes") = Firebase.remoteConfig.setDefaultsAsync(mapOf(
        RemoteConfigManager.FORCE_UPDATE_VERSION_ANDROID to version,
        RemoteConfigManager.FORCE_UPDATE_FEATURE_ANDROID to force,
        RemoteConfigManager.FORCE_UPDATE_PLAY_STORE_URL_ANDROID to "https://store.example.com/app"
    ))

    @After
    fun clear() {
        // Blanks the version and flag after each test so the Remote Config values set here don't
        // reach later tests.
        remoteVersion("", "")
    }

    @Test
    fun onlyANewerRemoteVersionAsksForTheUpdateAndAForcedOneOffersNoLater() {
        AppRunner().use { app ->
            val installed = CommonUtilities.getVersionCode()
            remoteVersion(installed.toString())
            app.launch()
            // A remote version equal to the installed one gives no dialog at all.
            assertNull(ShadowAlertDialog.getLatestAlertDialog())

            remoteVersion((installed + 1).toString())
            app.launch()
            val forced = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
            assertTrue(forced.isShowing)
            // A forced update hides the negative button, whether it is GONE or INVISIBLE.
            assertNotEquals(View.VISIBLE, forced.getButton(DialogInterface.BUTTON_NEGATIVE).visibility)

            remoteVersion((installed + 1).toString(), "no")
            app.launch()
            val optional = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
            // With force set to "no", the same newer version shows the dialog with its negative
            // button visible.
            assertTrue(optional.isShowing && optional.getButton(DialogInterface.BUTTON_NEGATIVE).visibility == View.VISIBLE)
        }
    }
}
