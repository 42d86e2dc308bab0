/*
 * Holds one article entry for a carousel. The first twelve constructor values are passed by
 * position to BaseItem, and the remaining values stay as this item's own public fields. The item
 * always reports itself as an article asset and works out whether it is locked from two visibility
 * strings.
 */
package com.lanvalio.data.models.carousel_items

import com.lanvalio.data.models.api.common_models.ImageUrls
import com.lanvalio.data.models.api.common_models.MiniTitles
import com.lanvalio.data.models.api.video_details.vod_item.VodAssetCategory
import com.lanvalio.internal.ContentType
import java.util.Date

/**
 * The private parameters only feed BaseItem by position, so their order must follow BaseItem's
 * parameter order. analyticsTitle is the only parameter with a default, which is null.
 */
data class ArticleItem(
    private val idArticle: Int,
    private val sourceCarouselIdArticle: Int,
    private val titleArticle: String,
    private val titlesArticle: MiniTitles?,
    private val contentUrlArticle: String?,
    private val detailsUrlArticle: String?,
    private val favoriteArticle: Boolean,
    private val hasNotificationArticle: Boolean,
    private val hasNpvrArticle: Boolean,
    private val hlsUrlArticle: String?,
    private val imageUrlArticle: String?,
    private val profileArticle: String?,

    val contentType: String,
    val vodCategories: List<VodAssetCategory>?,
    val eventStartDate: Date,
    val eventEndDate: Date,

    val imageUrls: ImageUrls?,
    val name: String?,
    val playStatus: String,
    val position : Int,
    val analyticsTitle: String? = null,
    val subTitle: String?,
    val summaryShort: String?,

    val visibilityDetails: String,
    val visibilityRights: String
) : BaseItem(
    idArticle,
    sourceCarouselIdArticle,
    titleArticle,
    titlesArticle,
    contentUrlArticle,
    detailsUrlArticle,
    favoriteArticle,
    hasNotificationArticle,
    hasNpvrArticle,
    hlsUrlArticle,
    imageUrlArticle,
    profileArticle
) {

    /**
     * This is a fixed value and does not depend on the contentType string.
     */
    override val type: ContentType
        get() = ContentType.ARTICLE_ASSET

    /**
     * The item is unlocked only when visibilityDetails is exactly "OK" and visibilityRights is
     * exactly "PLAY", compared case-sensitively. For example, "OK" with "VIEW" gives a locked
     * item.
     */
    override val isLocked get() = visibilityDetails != "OK" || visibilityRights != "PLAY"
}
