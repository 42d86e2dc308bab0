package com.lanvalio.data.models.api.following

import com.google.gson.annotations.SerializedName

/**
 * A page of categories: the followed ones, the side menu's, or a category's children.
 */
data class FollowResponse(
    @SerializedName("content") val content: List<CategoryContent>
)
