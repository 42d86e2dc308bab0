// Stand-in for the Swrve SDK's logger (com.swrve.sdk.android:swrve is not served here): writes to
// android.util.Log under the tag "SwrveSDK".
package com.swrve.sdk

import android.util.Log

/** Log lines of the Swrve SDK stand-in. */
object SwrveLogger {
    private const val TAG = "SwrveSDK"

    @JvmStatic
    fun i(message: String, vararg args: Any?) {
        Log.i(TAG, message.format(*args))
    }

    @JvmStatic
    fun e(message: String, throwable: Throwable?, vararg args: Any?) {
        Log.e(TAG, message.format(*args), throwable)
    }
}
