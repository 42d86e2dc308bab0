/*
 * Request body that Gson serializes as a JSON object holding categoryId.
 */
package com.lanvalio.data.models.api

import com.google.gson.annotations.SerializedName

data class AddFollowBody(
    @SerializedName("categoryId")
    var categoryId: Int,
)
