/*
 * Holds one language choice: its code, display name and selection state.
 */
package com.lanvalio.data.models

data class LanguageModel(
    var languageCode: String? = "",
    var languageName: String? = "",
    var selected: Boolean = false
)
