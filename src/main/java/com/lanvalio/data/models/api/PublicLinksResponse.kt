package com.lanvalio.data.models.api

import com.google.gson.annotations.SerializedName

/**
 * A page of public links (terms, privacy, app settings); each entry's title holds its value.
 */
data class PublicLinksResponse(
    @SerializedName("content") val content: List<Content>
)
