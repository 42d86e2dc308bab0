package com.lanvalio.data.models

import com.lanvalio.data.models.api.common_models.MiniTitles

/**
 * One entry of the side menu: a category, by id and shown title, which follows the user's
 * language when the category has titles in it.
 */
data class DrawerModel(
    val id: Int,
    private val name: String,
    private val titles: MiniTitles? = null
) {
    /**
     * Falls back to name when titles is null or has no text in the chosen language.
     */
    val title: String
        get() = titles?.localizedTitle ?: name
}
