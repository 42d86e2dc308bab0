/*
 * Holds one reminder entry with an optional EPG event or movie, its dates, title and mutable
 * flags.
 */
package com.lanvalio.data.models.profile

import com.lanvalio.data.models.api.common_models.EpgEvent
import com.lanvalio.data.models.api.common_models.MiniTitles
import com.lanvalio.data.models.api.common_models.Movie
import com.lanvalio.data.models.api.common_models.Title
import java.util.Date

/**
 * Generated equals and hashCode cover the var flags too, so toggling selected or deleted changes
 * equality and hashing.
 */
data class ReminderAssetDto(
    val id: Int,
    val epgEvent: EpgEvent? = null,
    val favorite: Boolean,
    val imageUrl: String? = null,
    val startDate: Date,
    val lastModifiedDate: Date,
    val movie: Movie? = null,
    val name: String? = null,
    val posterUrl: String = "",
    val genres: List<MiniTitles>? = null,
    val title: Title?,
    var isEpg: Boolean,
    var isVideo: Boolean = false,
    var isEditable: Boolean = false,
    var deleted: Boolean = false,
    var selected: Boolean = false

)
