/*
 * Carousel section header that Gson fills from JSON keys of the same names.
 */
package com.lanvalio.data.models.carousel_items

import com.google.gson.annotations.SerializedName
import com.lanvalio.data.models.api.common_models.MiniTitles

/**
 * All parameters have defaults, so keys missing from the JSON keep these values; an explicit JSON
 * null still overrides them.
 */
data class Header(
    @SerializedName("sectionId")
    val sectionId: Int = 0,
    @SerializedName("title")
    val title: String? = "",
    @SerializedName("titles")
    val titles: MiniTitles? = MiniTitles(),
    @SerializedName("contentSize")
    val contentSize: String = "",
    @SerializedName("detailsUrl")
    val detailsUrl: String = ""
)
