// Stand-in for the Swrve SDK's main class (com.swrve.sdk.android:swrve is not served here): a plain
// stand-in, since the Swrve service can't be had.
package com.swrve.sdk

import android.content.Context

/** The SDK instance, made by [SwrveSDKBase.createInstance]. */
class Swrve internal constructor(val context: Context) : SwrveSDKBase()
