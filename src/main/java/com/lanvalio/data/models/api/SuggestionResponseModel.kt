/*
 * Wraps the suggestions object of a suggestion response for Gson.
 */
package com.lanvalio.data.models.api

import com.google.gson.annotations.SerializedName

data class SuggestionResponseModel(
    @SerializedName("suggestions")
    val suggestions: Suggestions
)
