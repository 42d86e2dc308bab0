/*
 * Holds one favorite entry: fixed identity, dates and optional event, movie or title references,
 * plus mutable flags callers may change later.
 */
package com.lanvalio.data.models.profile

import com.lanvalio.data.models.api.common_models.EpgEvent
import com.lanvalio.data.models.api.common_models.Movie
import com.lanvalio.data.models.api.common_models.Title
import com.lanvalio.internal.DateUtilities
import java.util.Date

/**
 * A startDate left out is set from DateUtilities.today() per instance; the var flags count in the
 * generated equals and hashCode.
 */
data class FavoriteAssetDto(
    val id: Int,
    val epgEvent: EpgEvent? = null,
    val favorite: Boolean,
    val imageUrl: String? = null,
    val startDate: Date = DateUtilities.today(),
    val lastModifiedDate: Date,
    val movie: Movie? = null,
    val name: String? = null,
    val posterUrl: String = "",
    val title: Title?,
    var isEpg: Boolean,
    var isVideo: Boolean = false,
    var isEditable: Boolean = false,
    var deleted: Boolean = false,
    var selected:Boolean = false
)
