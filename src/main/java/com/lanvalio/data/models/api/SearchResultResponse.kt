package com.lanvalio.data.models.api

import com.google.gson.annotations.SerializedName

/**
 * One page of VOD content search results, with the total count over all pages.
 */
data class SearchResultResponse(
    @SerializedName("content") val content: List<VodContentResponse>,
    @SerializedName("totalElements") val totalElements: Int
)
