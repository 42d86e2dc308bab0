/*
 * Drives an in-app update prompt from Firebase Remote Config. fetchConfig fetches and activates
 * the remote values and caches the target version, the force flag and the store URL in fields. The
 * public checkForForceUpdate uses those cached fields, or fetches first when any is empty, and
 * then hands them to the private overload. That overload compares the remote version with the
 * installed version code and shows or dismisses a single stored AlertDialog. clickedLater keeps
 * the prompt hidden after the user picks "later", until destroy clears it together with the cached
 * values.
 */
package com.lanvalio.internal.managers

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.lanvalio.R
import com.lanvalio.internal.CommonUtilities
import com.lanvalio.internal.getColor
import com.lanvalio.internal.getString
import com.lanvalio.internal.isNumeric
import com.lanvalio.internal.isValidUrl
import com.lanvalio.ui.base.BaseActivity
import java.util.Locale

class RemoteConfigManager {

    /**
     * Set only by the negative button; while true, no new dialog is shown. In practice only
     * destroy clears it again, because showUpdateDialog is never reached while it is true.
     */
    private var clickedLater: Boolean = false
    private val remoteConfig: FirebaseRemoteConfig = Firebase.remoteConfig
    /**
     * The client may refetch from the server at most every 5 seconds; within that window
     * fetchAndActivate serves the values it already has.
     */
    private val configSettings = remoteConfigSettings { minimumFetchIntervalInSeconds = 5 }

    private var configVersionNumber: String = ""
    private var configForceUpdate: String = ""
    private var configStoreUrl: String = ""

    private var isForceUpdate = false
    /**
     * A single dialog is kept, so repeated checks never stack prompts, and a prompt still on
     * screen can be dismissed once the app is current.
     */
    private var forceUpdateAlertDialog: AlertDialog? = null

    companion object {
        const val FORCE_UPDATE_FEATURE_ANDROID = "force_update_feature_android"
        const val FORCE_UPDATE_VERSION_ANDROID = "force_update_version_android"
        const val FORCE_UPDATE_PLAY_STORE_URL_ANDROID = "force_update_app_store_url_android"
        const val YES = "yes"
    }

    init {
        remoteConfig.setConfigSettingsAsync(configSettings)
    }

    fun fetchConfig(activity: Activity, callback: ((Unit) -> Unit)? = null) {
        // The listener is bound to the activity. If the fetch fails, the cached fields keep their
        // old values and the callback is never invoked.
        remoteConfig.fetchAndActivate().addOnCompleteListener(
            activity
        ) { task ->
            if (task.isSuccessful) {
                configVersionNumber = remoteConfig.getString(FORCE_UPDATE_VERSION_ANDROID)
                configForceUpdate = remoteConfig.getString(FORCE_UPDATE_FEATURE_ANDROID)
                configStoreUrl = remoteConfig.getString(FORCE_UPDATE_PLAY_STORE_URL_ANDROID)
                callback?.invoke(Unit)
            }
        }
    }

    private fun showUpdateDialog(activity: Activity, isForceUpdate: Boolean, storeUrl: String) {
        clickedLater =  false
        val builder = AlertDialog.Builder(activity)
        // Back presses and outside taps can't close the dialog, so with a forced update the only
        // way out is the update button.
        builder.setCancelable(false)
        builder.setTitle(R.string.new_version_title.getString())
        builder.setMessage(R.string.new_version_message.getString())
        builder.setPositiveButton(R.string.new_version_update.getString()) { dialog, which ->
            CommonUtilities.openBrowser(activity, storeUrl)
            dialog.dismiss()
        }
        if (!isForceUpdate) {
            builder.setNegativeButton(R.string.new_version_later.getString()) { dialog, which ->
                clickedLater = true
                dialog.dismiss()
            }
        }
        forceUpdateAlertDialog = builder.create()
        // Button colours are set when the dialog is shown, because the buttons only exist by then.
        // With a forced update there is no negative button, and the safe call simply skips it.
        forceUpdateAlertDialog?.setOnShowListener {
            forceUpdateAlertDialog?.getButton(DialogInterface.BUTTON_POSITIVE)
                ?.setTextColor(R.color.colorOrange.getColor())
            forceUpdateAlertDialog?.getButton(DialogInterface.BUTTON_NEGATIVE)
                ?.setTextColor(R.color.colorOrange.getColor())
        }
        // The dialog is shown only on a visible BaseActivity that isn't finishing. For any other
        // activity it is built and stored but never shown. Any exception from show is printed and
        // ignored.
        if (activity is BaseActivity && activity.isActivityVisible() && !activity.isFinishing
        ) {
            try {
                forceUpdateAlertDialog?.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun checkForForceUpdate(
        configVersionNumber: String,
        configForceUpdate: String,
        configStoreUrl: String,
        activity: Activity
    ) {
        // All three values must be present, the URL must be valid and the version numeric. If any
        // check fails, nothing happens, and an open dialog is not dismissed.
        if (
            configVersionNumber.isNotEmpty() &&
            configForceUpdate.isNotEmpty() &&
            configStoreUrl.isNotEmpty() &&
            configStoreUrl.isValidUrl() &&
            configVersionNumber.isNumeric()
        ) {
            // Example: a remote "42" against an installed code of 41 prompts the user. A remote
            // "41" instead dismisses any prompt that is still showing.
            if (configVersionNumber.toInt() > CommonUtilities.getVersionCode()) {
                // The comparison ignores case, so "yes" and "YES" both force the update. Any other
                // value, such as "no", gives an optional prompt with a Later button.
                isForceUpdate = configForceUpdate.lowercase(Locale.getDefault())
                    .equals(YES, true)
                if (!clickedLater) {
                    // A dialog already on screen is left as it is, so a changed force flag only
                    // takes effect once that dialog has closed.
                    if (forceUpdateAlertDialog == null || forceUpdateAlertDialog?.isShowing == false) {
                        showUpdateDialog(activity, isForceUpdate, configStoreUrl)
                    }
                }
            } else {
                if (forceUpdateAlertDialog != null && forceUpdateAlertDialog?.isShowing == true) {
                    forceUpdateAlertDialog?.dismiss()
                }
            }
        }
    }

    fun checkForForceUpdate(activity: Activity) {
        // After one successful fetch, later checks reuse the cached values until destroy clears
        // them. A remote key that comes back empty makes every check fetch again.
        if (configVersionNumber.isNotEmpty() && configForceUpdate.isNotEmpty() && configStoreUrl.isNotEmpty()) {
            checkForForceUpdate(configVersionNumber, configForceUpdate, configStoreUrl, activity)
        } else {
            fetchConfig(activity) {
                checkForForceUpdate(configVersionNumber, configForceUpdate, configStoreUrl, activity)
            }
        }
    }

    /**
     * Resets the cache and the "later" choice, so the next check fetches again and may prompt
     * again. Any open dialog is not dismissed.
     */
    fun destroy() {
        clickedLater = false
        configVersionNumber = ""
        configForceUpdate = ""
        configStoreUrl = ""
    }
}
