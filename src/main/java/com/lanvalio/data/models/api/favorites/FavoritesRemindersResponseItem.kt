/*
 * Maps one Gson-parsed item of the favorites and reminders response into the profile layer's
 * favorite or reminder DTO. Both mappers derive fields the same way: dates are parsed with
 * toApiDate and fall back to today, the poster path is appended to getBaseUrl(), and the EPG flag
 * comes from the metadata content type.
 */
package com.lanvalio.data.models.api.favorites

import com.google.gson.annotations.SerializedName
import com.lanvalio.data.models.api.common_models.EpgEvent
import com.lanvalio.data.models.api.Metadata
import com.lanvalio.data.models.api.common_models.MiniTitles
import com.lanvalio.data.models.api.common_models.Movie
import com.lanvalio.data.models.api.common_models.Title
import com.lanvalio.data.models.profile.FavoriteAssetDto
import com.lanvalio.data.models.profile.ReminderAssetDto
import com.lanvalio.internal.DateUtilities
import com.lanvalio.internal.getBaseUrl
import com.lanvalio.internal.toApiDate

data class FavoritesRemindersResponseItem(
    @SerializedName("epgEvent") val epgEvent: EpgEvent?,
    @SerializedName("favorite") val favorite: Boolean,
    @SerializedName("genres") val genres: List<MiniTitles>?,
    @SerializedName("hasNotification") val hasNotification: Boolean,
    @SerializedName("id") val id: Int,
    @SerializedName("imageUrl") val imageUrl: String?,
    @SerializedName("lastModifiedDate") val lastModifiedDate: String?,
    @SerializedName("metadata") val metadata: Metadata?,
    @SerializedName("movie") val movie: Movie?,
    @SerializedName("name") val name: String?,
    @SerializedName("posterUrl") val posterUrl: String,
    @SerializedName("title") val title: Title?
) {
    /**
     * The date argument is the EPG start time when there is one, so a movie or article item gets
     * today's date instead. With metadata null, the EPG flag is false and the non-article flag is
     * true.
     */
    fun toFavoriteVideoDto() : FavoriteAssetDto =
        FavoriteAssetDto(
            id,
            epgEvent,
            favorite,
            imageUrl,
            epgEvent?.startTime?.toApiDate() ?: DateUtilities.today(),
            lastModifiedDate?.toApiDate() ?: DateUtilities.today(),
            movie,
            name,
            getBaseUrl() + posterUrl,
            title,
            // whether the asset is an EPG event, and whether it is anything but an article
            metadata?.contentType == "EPG_EVENT",
            metadata?.contentType != "ARTICLE"
        )

    /**
     * Unlike the favorite mapping, this passes genres, and its final flag is always true whatever
     * the content type.
     */
    fun toReminderVideoDto() : ReminderAssetDto =
        ReminderAssetDto(
            id,
            epgEvent,
            favorite,
            imageUrl,
            epgEvent?.startTime?.toApiDate() ?: DateUtilities.today(),
            lastModifiedDate?.toApiDate() ?: DateUtilities.today(),
            movie,
            name,
            getBaseUrl() + posterUrl,
            genres,
            title,
            metadata?.contentType == "EPG_EVENT",
            true
        )
}
