/*
 * Models a video-on-demand category tile for a carousel: it hands all display data to BaseItem,
 * fixes its content type, and works out its locked state from the current login status.
 */
package com.lanvalio.data.models.carousel_items

import com.lanvalio.data.models.api.common_models.MiniTitles
import com.lanvalio.internal.ContentType
import com.lanvalio.internal.FlowUtilities

/**
 * parentIds is the only public property declared here. The private constructor values are passed
 * on to BaseItem in declaration order.
 */
data class CategoryItem(
    private val idCategory: Int,
    private val sourceCarouselIdCategory: Int,
    private val titleCategory: String,
    private val titlesCategory: MiniTitles?,
    private val contentUrlCategory: String?,
    private val detailsUrlCategory: String?,
    private val favoriteCategory: Boolean,
    private val hasNotificationCategory: Boolean,
    private val hasNpvrCategory: Boolean,
    private val hlsUrlCategory: String?,
    private val imageUrlCategory: String?,
    private val profileCategory: String?,
    val parentIds: List<Int>?
) : BaseItem(
    idCategory,
    sourceCarouselIdCategory,
    titleCategory,
    titlesCategory,
    contentUrlCategory,
    detailsUrlCategory,
    favoriteCategory,
    hasNotificationCategory,
    hasNpvrCategory,
    hlsUrlCategory,
    imageUrlCategory,
    profileCategory
) {
    /**
     * This is constant for every instance, whatever data the constructor receives.
     */
    override val type: ContentType
        get() = ContentType.VOD_CATEGORY
    /**
     * Because this is a getter, the value is recomputed on each read rather than fixed at
     * construction. A logged-out user sees true, and a logged-in user sees false.
     */
    override val isLocked: Boolean
        get() = !FlowUtilities.isUserLoggedIn()
}
