/*
 * Sends carousel item JSON to a concrete Content subclass chosen by its type field. It then hands
 * the same JSON back to Gson to fill in that subclass.
 */
package com.lanvalio.data.models.api.carousel_items

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.lanvalio.internal.ContentType
import java.lang.reflect.Type

/**
 * Picks the [Content] subclass of a carousel item from its "type" field. Register it on the Gson
 * that parses API responses: GsonBuilder().registerTypeAdapter(Content::class.java, ContentDeserializer).
 */
object ContentDeserializer : JsonDeserializer<Content> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Content {
        // A missing or non-primitive type becomes null and falls through to the exception.
        // asJsonObject throws if the item is not a JSON object.
        val type = json.asJsonObject.get("type")?.takeIf { it.isJsonPrimitive }?.asString
        val subclass = when (type) {
            ContentType.VOD_ASSET.name -> VideoResponseModel::class.java
            ContentType.ARTICLE_ASSET.name -> ArticleResponseModel::class.java
            ContentType.BANNER.name -> BannerResponseModel::class.java
            ContentType.CHANNEL.name -> ChannelResponseModel::class.java
            ContentType.VOD_CATEGORY.name -> CategoryResponseModel::class.java
            else -> throw JsonParseException("Unknown carousel item type: $type")
        }
        // The adapter is registered for Content itself, so deserializing as the concrete subclass
        // does not call it again. It also lets Gson build a class that is not abstract.
        return context.deserialize(json, subclass)
    }
}
