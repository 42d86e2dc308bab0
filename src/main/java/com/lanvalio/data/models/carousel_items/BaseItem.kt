package com.lanvalio.data.models.carousel_items

import com.lanvalio.data.models.api.AddFavoriteBody
import com.lanvalio.data.models.api.AddReminderBody
import com.lanvalio.data.models.api.common_models.MiniTitles
import com.lanvalio.internal.ContentType

/**
 * An item of a carousel section, as the screens show it. favorite and hasNotification change in
 * place when the user toggles them; the other flags are the screens' bookkeeping.
 */
abstract class BaseItem(
    val id: Int,
    val sourceCarouselId: Int,
    val title: String,
    val titles: MiniTitles?,
    val contentUrl: String?,
    val detailsUrl: String?,
    var favorite: Boolean,
    var hasNotification: Boolean,
    val hasNpvr: Boolean,
    val hlsUrl: String?,
    val imageUrl: String?,
    val profile: String?
) {
    abstract val type: ContentType

    abstract val isLocked: Boolean

    /** The same flag as [favorite]. */
    var isFavorite: Boolean
        get() = favorite
        /**
         * Kotlin would name this setter setFavorite, which clashes with the setter of favorite;
         * this JVM name keeps the two apart.
         */
        @JvmName("setIsFavorite") set(value) {
            favorite = value
        }

    /** Set when another screen changed this item's favorite, reminder or follow state. */
    var manipulatedFromOtherPage: Boolean? = null

    /**
     * A non-null view of manipulatedFromOtherPage, where null reads as false.
     */
    var isManipulatedFromOtherPage: Boolean
        get() = manipulatedFromOtherPage == true
        set(value) {
            manipulatedFromOtherPage = value
        }

    /** Position within its section, stamped when the item is bound. */
    var itemPosition: Int = 0

    /** Position of its section on the screen, where the screen keeps one. */
    var sectionPosition: Int? = null

    /**
     * Only the id goes into the request body.
     */
    fun toAddFavoriteModel(): AddFavoriteBody = AddFavoriteBody(id)

    fun toAddReminderModel(): AddReminderBody = AddReminderBody(id)
}
