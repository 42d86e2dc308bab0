/*
 * Request body that sends assetId under the vodAssetId key, the same shape as AddFavoriteBody.
 */
package com.lanvalio.data.models.api

import com.google.gson.annotations.SerializedName

data class AddReminderBody(
    @SerializedName("vodAssetId")
    var assetId: Int,
)
