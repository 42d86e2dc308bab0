// Stand-in for the Swrve SDK's singleton holder (com.swrve.sdk.android:swrve is not served here):
// the analytics service can't be had, so the SDK is a plain stand-in that lets the app's code run.
package com.swrve.sdk

import android.content.Context

/** Holds the one SDK instance; getInstance() fails until createInstance() has made it. */
open class SwrveSDKBase {

    companion object {
        private var instance: SwrveSDKBase? = null

        @JvmStatic
        fun createInstance(context: Context): Swrve = synchronized(this) {
            (instance as? Swrve) ?: Swrve(context.applicationContext).also { instance = it }
        }

        @JvmStatic
        fun getInstance(): SwrveSDKBase = synchronized(this) {
            instance ?: throw RuntimeException("Swrve SDK: createInstance was not called")
        }
    }
}
