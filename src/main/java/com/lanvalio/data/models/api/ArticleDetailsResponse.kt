/*
 * Maps an article-details JSON payload through Gson and keeps most raw fields private behind
 * derived accessors. The accessors prefer the localized entry of the expanded titles block over
 * the plain title, turn the creation date into display text, take the first director as the author
 * and prefix relative paths with baseUrl.
 */
package com.lanvalio.data.models.api

import com.google.gson.annotations.SerializedName
import com.lanvalio.data.models.api.common_models.ExpandedTitles
import com.lanvalio.data.models.api.common_models.MiniTitles
import com.lanvalio.data.models.api.common_models.Title
import com.lanvalio.data.models.api.video_details.vod_item.VodAssetCategory
import com.lanvalio.internal.DateUtilities
import com.lanvalio.internal.baseUrl

data class ArticleDetailsResponse(
  @SerializedName("id") val id: Int,
  @SerializedName("posterUrl") private val posterUrl: String?,
  @SerializedName("title") private val articleDetailsTitle: Title?,
  @SerializedName("titles") private val articleDetailsTitles: ExpandedTitles?,
  @SerializedName("createdDate") private val createDate: String?,
  @SerializedName("creationDate") val creationDate: String,
  @SerializedName("relatedContentUrls") private val relatedContentUrls: List<String>? = null,
  @SerializedName("directors") private val authors: List<MiniTitles>? = null,
  @SerializedName("cast") val cast: List<Cast>? = null,
  @SerializedName("vodAssetCategories") val vodAssetCategories: List<VodAssetCategory>? = null,
) {
  /**
   * The localized title wins, and the plain title is used only when the expanded block, its
   * localized entry or that entry's title is null.
   */
  fun getTitle(): String? = (articleDetailsTitles?.localizedTitle?.title ?: articleDetailsTitle?.title)

  val body: String? get() = (articleDetailsTitles?.localizedTitle?.summaryLong ?: articleDetailsTitle?.summaryLong)
  /**
   * A null createDate gives an empty string; otherwise the raw value goes through
   * DateUtilities.getPostedOnDate, and creationDate is never read here.
   */
  val publishDate: String
    get() = createDate?.run { DateUtilities.getPostedOnDate(this) } ?:""
  /**
   * The author is the first entry of the JSON directors list, and a null or empty list gives an
   * empty string.
   */
  val authorName: String get() = authors?.getOrNull(0)?.localizedTitle ?: ""
  fun getFullPosterUrl() = "$baseUrl$posterUrl"
  /**
   * Only the first related path is used: a list ["/a", "/b"] gives baseUrl followed by "/a", and a
   * null or empty list gives null.
   */
  fun getRelatedContentUrl() = relatedContentUrls?.getOrNull(0)?.let { "$baseUrl$it" }
  fun getFullRelatedContentUrls() = relatedContentUrls?.map { "$baseUrl$it" }
}
