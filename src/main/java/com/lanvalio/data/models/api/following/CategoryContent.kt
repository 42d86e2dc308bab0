/*
 * Maps an API category into the two shapes the app uses: a FollowedAssetDto for follow lists, with
 * its image paths made absolute, and a DrawerModel for the side menu. Fields pass through by
 * position, so the order of the DTO's constructor parameters must match the order of the arguments
 * given here.
 */
package com.lanvalio.data.models.api.following

import com.google.gson.annotations.SerializedName
import com.lanvalio.data.models.DrawerModel
import com.lanvalio.data.models.api.common_models.ImageUrls
import com.lanvalio.data.models.api.common_models.MiniTitles
import com.lanvalio.data.models.profile.FollowedAssetDto
import com.lanvalio.internal.getBaseUrl

/**
 * A category (sport, league, team) as the API sends it.
 */
data class CategoryContent(
    @SerializedName("id") val id: Int,
    @SerializedName("description") val description: String?,
    @SerializedName("favorite") val favorite: Boolean,
    @SerializedName("name") val name: String?,
    @SerializedName("parentId") val parentId: Int,
    @SerializedName("parentIds") val parentIds: List<Int>?,
    @SerializedName("subCategoriesCount") val subCategoriesCount: Int,
    @SerializedName("subCategoriesUrl") val subCategoriesUrl: String?,
    @SerializedName("title") val title: String,
    @SerializedName("titles") val titles: MiniTitles?,
    @SerializedName("posterUrl") val posterUrl: String?,
    @SerializedName("imageUrl") val imageUrl: String?,
    @SerializedName("imageUrls") val imageUrls: ImageUrls?,
    @SerializedName("vodAssetsUrl") val vodAssetsUrl: String?
) {
    /**
     * Image paths become absolute; the category's own links stay relative, as the repository
     * prefixes them when it calls them.
     */
    fun toFollowedAssetDto(): FollowedAssetDto = FollowedAssetDto(
        id, description, favorite, name, parentId, parentIds, subCategoriesCount, subCategoriesUrl,
        title,
        posterUrl?.let { getBaseUrl() + it },
        imageUrl?.let { getBaseUrl() + it },
        imageUrls?.appendedWithBaseUrl(),
        titles,
        vodAssetsUrl
    )

    /**
     * title is the drawer's fallback name. DrawerModel shows titles.localizedTitle when it is not
     * null, and title otherwise. For example, if the user's language is French and titles has only
     * EN, then frenchTitle is null, localizedTitle is null, and the drawer shows title. If titles
     * itself is null, the drawer also shows title.
     */
    fun toDrawerModel(): DrawerModel = DrawerModel(id, title, titles)
}
