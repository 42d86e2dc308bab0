/*
 * Keeps the chosen locale and makes it the JVM default, then writes it into configurations passed
 * to updateConfig, so setLocale must come first.
 */
package com.lanvalio.internal

import android.content.res.Configuration
import android.content.res.Resources
import java.util.Locale

/**
 * Applies the language the user picked to the app's resources.
 */
object LocaleUtils {

    private var locale: Locale? = null

    fun setLocale(locale: Locale) {
        LocaleUtils.locale = locale
        Locale.setDefault(locale)
    }

    @Suppress("DEPRECATION")
    fun updateConfig(resources: Resources, configuration: Configuration) {
        // Before any setLocale call, the configuration is left unchanged.
        val chosen = locale ?: return
        configuration.setLocale(chosen)
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }
}
