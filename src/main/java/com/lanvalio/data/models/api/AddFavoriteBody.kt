/*
 * Request body whose assetId Gson serializes under the JSON key vodAssetId.
 */
package com.lanvalio.data.models.api

import com.google.gson.annotations.SerializedName

data class AddFavoriteBody(
    @SerializedName("vodAssetId")
    var assetId: Int,
)
