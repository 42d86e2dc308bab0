/*
 * Gson model for a country, used in GeolocationResponse for both the located and the registered
 * country.
 */
package com.lanvalio.data.models.api.geo_location

import com.google.gson.annotations.SerializedName

data class Country(
    @SerializedName("geoname_id")
    val geonameId: Int,
    @SerializedName("iso_code")
    val isoCode: String,
    @SerializedName("names")
    val names: Names
)
