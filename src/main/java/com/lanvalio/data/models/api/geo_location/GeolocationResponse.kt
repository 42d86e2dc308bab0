/*
 * Top-level Gson model of a geolocation reply; deserializing it fills the nested Continent,
 * Country, Names and Traits objects from JSON keys.
 */
package com.lanvalio.data.models.api.geo_location

import com.google.gson.annotations.SerializedName

data class GeolocationResponse(
    @SerializedName("continent")
    val continent: Continent,
    @SerializedName("country")
    val country: Country,
    @SerializedName("registered_country")
    val registeredCountry: Country,
    @SerializedName("traits")
    val traits: Traits
)
