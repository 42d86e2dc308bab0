package com.lanvalio.internal

import android.util.Log

/**
 * The app's log tag, for code that logs through an object rather than the top-level functions.
 */
object LoggerUtil {
    const val TAG = "LanvaLio"

    fun fastLog(message: String?) {
        // A null message is written as the text "null" instead.
        Log.d(TAG, message ?: "null")
    }
}
