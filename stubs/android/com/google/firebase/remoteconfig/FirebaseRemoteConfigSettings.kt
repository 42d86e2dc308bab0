// Stand-in for Firebase Remote Config's settings (com.google.firebase:firebase-config is not
// served here): the fetch interval that RemoteConfigManager sets; nothing is fetched.
package com.google.firebase.remoteconfig

/** Settings of the in-memory remote config. */
class FirebaseRemoteConfigSettings(val minimumFetchIntervalInSeconds: Long) {

    class Builder {
        var minimumFetchIntervalInSeconds: Long = 12 * 60 * 60L

        fun build() = FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds)
    }
}
