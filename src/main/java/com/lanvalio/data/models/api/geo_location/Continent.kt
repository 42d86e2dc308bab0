/*
 * Gson model for the continent object, mapping its snake_case JSON keys onto camelCase properties.
 */
package com.lanvalio.data.models.api.geo_location

import com.google.gson.annotations.SerializedName

data class Continent(
    @SerializedName("code")
    val code: String,
    @SerializedName("geoname_id")
    val geonameId: Int,
    @SerializedName("names")
    val names: Names
)
