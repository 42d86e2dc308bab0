package com.lanvalio.internal.managers

import com.lanvalio.LanvaLioApplication
import com.lanvalio.data.models.LanguageModel
import com.lanvalio.internal.PreferenceHelper
import com.lanvalio.internal.PreferenceHelper.get
import java.util.Locale

/**
 * The languages the app's content comes in (the API's EN and FR titles) and the one the user
 * picked, kept in the default SharedPreferences; until a pick, the device's language when it is
 * supported, else English.
 */
object LocalizationManager {

    private const val USER_SELECTED_LANGUAGE = "USER_SELECTED_LANGUAGE"
    private val languageCodes = listOf("en", "fr")

    val supportedLanguages: List<LanguageModel>
        get() = languageCodes.map { code ->
            val locale = Locale(code)
            // Each language is named in itself and capitalised, e.g. "English" and "Français".
            LanguageModel(code, locale.getDisplayLanguage(locale).replaceFirstChar { it.titlecase(locale) })
        }

    /**
     * A stored pick wins, else a device language of en or fr, else en; a German device, for
     * example, gets en.
     */
    val userSelectedLanguage: String
        get() = PreferenceHelper.defaultPrefs(LanvaLioApplication.context)
            .get<String>(USER_SELECTED_LANGUAGE, null)
            ?: Locale.getDefault().language.takeIf { it in languageCodes }
            ?: languageCodes.first()

    fun updateUserSelectedLanguage(languageCode: String) {
        PreferenceHelper.defaultPrefs(LanvaLioApplication.context).edit()
            .putString(USER_SELECTED_LANGUAGE, languageCode).apply()
    }
}
