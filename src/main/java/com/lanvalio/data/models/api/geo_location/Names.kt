/*
 * Gson model for localized place names, with one string property per language key.
 */
package com.lanvalio.data.models.api.geo_location

import com.google.gson.annotations.SerializedName

data class Names(
    @SerializedName("de")
    val de: String,
    @SerializedName("en")
    val en: String,
    @SerializedName("es")
    val es: String,
    @SerializedName("fr")
    val fr: String,
    @SerializedName("ja")
    val ja: String,
    @SerializedName("pt-BR")
    val ptBR: String,
    @SerializedName("ru")
    val ru: String,
    @SerializedName("zh-CN")
    val zhCN: String
)
