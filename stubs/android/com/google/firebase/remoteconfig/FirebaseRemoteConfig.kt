// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config is not served here): an
// in-memory key-value store. Nothing is fetched from a server: fetchAndActivate() completes at once
// and activates what the store holds. With nothing set every key reads "", so no update is forced.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/** The app-wide remote config: values set with [setDefaultsAsync] become active on [fetchAndActivate]. */
class FirebaseRemoteConfig private constructor() {

    private val stored = mutableMapOf<String, String>()
    private val active = mutableMapOf<String, String>()
    private var settings = FirebaseRemoteConfigSettings.Builder().build()

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    /**
     * Unlike Firebase, getString sees these defaults only after fetchAndActivate.
     */
    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void?> {
        synchronized(this) { defaults.forEach { (key, value) -> stored[key] = value.toString() } }
        return Tasks.forResult(null)
    }

    /** Activates the stored values; the task's result tells whether anything changed. */
    fun fetchAndActivate(): Task<Boolean> = synchronized(this) {
        val changed = active != stored
        active.clear()
        active.putAll(stored)
        Tasks.forResult(changed)
    }

    fun getString(key: String): String = synchronized(this) { active[key] ?: "" }

    companion object {
        @JvmStatic
        val instance: FirebaseRemoteConfig by lazy { FirebaseRemoteConfig() }
    }
}
