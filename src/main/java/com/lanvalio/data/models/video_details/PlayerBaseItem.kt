package com.lanvalio.data.models.video_details

import android.os.Parcelable
import com.lanvalio.data.models.api.common_models.ImageUrls

/**
 * Something the player can play, a channel or a VOD asset, with its visibility as the API gives
 * it. Subclasses write themselves to a Parcel.
 */
abstract class PlayerBaseItem(
    val id: Int?,
    var visibilityDetails: String?,
    var visibilityRights: String?,
    val playStatus: String?,
    val imageUrl: String?,
    val imageUrls: ImageUrls?
) : Parcelable {
    /**
     * Nullable, so callers must handle an item that has no streaming URL.
     */
    abstract val streamingUrl: String?
    abstract val hasSubscriptions: Boolean
    abstract val isDrmProtected: Boolean
    abstract val isPlayable: Boolean
    abstract val isLocked: Boolean
    abstract val isGeoBlocked: Boolean
}
