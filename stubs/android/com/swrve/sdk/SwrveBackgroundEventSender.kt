// Stand-in for the Swrve SDK's background event sender (com.swrve.sdk.android:swrve is not served
// here): the Swrve service can't be had, so the queued events are counted and logged, not sent.
package com.swrve.sdk

import android.content.Context
import androidx.work.Data

/** Hands the events that a background worker was given on to the (absent) Swrve service. */
class SwrveBackgroundEventSender(private val swrve: Swrve, private val context: Context) {

    fun handleSendEvents(data: Data) {
        SwrveLogger.i("SwrveSDK: %d queued values dropped, no Swrve service here.", data.keyValueMap.size)
    }
}
