package com.lanvalio.internal

/**
 * Kind of a carousel item; the names are the "type" values the carousel API sends.
 */
enum class ContentType { VOD_ASSET, VOD_CATEGORY, BANNER, CHANNEL, ARTICLE_ASSET }
