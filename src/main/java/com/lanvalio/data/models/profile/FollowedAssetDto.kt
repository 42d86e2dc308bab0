/*
 * Models one followed category from profile data: server fields are read-only, while a few mutable
 * flags track local favoriting, editing, selection, deletion and expansion, and children nests the
 * same type into a tree.
 */
package com.lanvalio.data.models.profile

import com.lanvalio.data.models.api.common_models.ImageUrls
import com.lanvalio.data.models.api.common_models.MiniTitles

/**
 * The last five properties have defaults, so an instance can be built from the server fields alone
 * and its flags and children set afterwards.
 */
data class FollowedAssetDto(
    val id: Int,
    val description: String?,
    var favorite: Boolean,
    val name: String?,
    val parentId: Int,
    val parentIds: List<Int>?,
    val subCategoriesCount: Int,
    val subCategoriesUrl: String?,
    val title: String?,
    val posterUrl: String?,
    val imageUrl: String?,
    val imageUrls: ImageUrls?,
    val titles: MiniTitles?,
    val vodAssetsUrl: String?,
    var isEditable: Boolean = false,
    var deleted: Boolean = false,
    var selected :Boolean=false,
    var children: List<FollowedAssetDto> = emptyList(), // Store subcategories
    var isExpanded: Boolean = false // Track UI expansion state
)
