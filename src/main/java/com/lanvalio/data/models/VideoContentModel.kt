/*
 * Describes one video content item. Its string fields default to empty, its flags default to
 * false, and createdDate, contentType and detailsUrl default to null.
 */
package com.lanvalio.data.models

import com.lanvalio.internal.CryptoUtils
import java.util.Date

/**
 * Each instance draws its default id from CryptoUtils.createIntId(), and data-class equality
 * compares id too.
 */
data class VideoContentModel(
    var id: Int = CryptoUtils.createIntId(),
    var assetId: String? = "",
    var imageUrl: String? = "",
    var name: String? = "",
    var title: String? = "",
    var titleBrief: String? = "",
    var summaryShort: String? = "",
    var isSelected: Boolean? = false,
    var isFavorite: Boolean? = false,
    var type: String? = "",
    var watched: Boolean? = false,
    var createdDate: Date? = null,
    var contentType: String? = null,
    var detailsUrl: String? = null
)
