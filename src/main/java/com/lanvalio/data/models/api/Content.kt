package com.lanvalio.data.models.api

import com.google.gson.annotations.SerializedName
import com.lanvalio.data.models.PublicLinkModel
import com.lanvalio.data.models.api.common_models.MiniTitles

data class Content(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("titles")
    val titles: MiniTitles,
    @SerializedName("is_active")
    val is_active: Boolean
){
    /**
     * Copies only name, description and title (a public link's title holds the link); id, titles
     * and is_active are dropped.
     */
    fun toPublicLinkModel(): PublicLinkModel {
        return PublicLinkModel(
            name = name,
            description = description,
            link = title
        )
    }
}
