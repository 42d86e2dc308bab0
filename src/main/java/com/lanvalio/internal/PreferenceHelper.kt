package com.lanvalio.internal

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's default SharedPreferences, with a typed get operator: prefs[key, default].
 */
object PreferenceHelper {

    /**
     * packageName + "_preferences" is the file that Android's default shared preferences use.
     */
    fun defaultPrefs(context: Context): SharedPreferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

    /**
     * Reads the value stored under key as T (String, Int, Boolean, Float or Long); the default
     * when nothing is stored.
     */
    inline operator fun <reified T : Any> SharedPreferences.get(key: String, defaultValue: T? = null): T? =
        when (T::class) {
            // A default of the wrong type is dropped. For the number and Boolean types the
            // fallback is then -1 or false, so only String reads can return null.
            String::class -> getString(key, defaultValue as? String) as T?
            Int::class -> getInt(key, defaultValue as? Int ?: -1) as T?
            Boolean::class -> getBoolean(key, defaultValue as? Boolean ?: false) as T?
            Float::class -> getFloat(key, defaultValue as? Float ?: -1f) as T?
            Long::class -> getLong(key, defaultValue as? Long ?: -1L) as T?
            else -> throw UnsupportedOperationException("Unsupported preference type ${T::class}")
        }
}
