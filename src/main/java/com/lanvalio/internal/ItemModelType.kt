package com.lanvalio.internal

/**
 * Carousel layouts; value is the section's contentSize as the API sends it.
 */
enum class ItemModelType(val value: String) {
    /**
     * Each value must match the API's contentSize string exactly.
     */
    SMALL("SMALL"),
    MEDIUM("MEDIUM"),
    LARGE("LARGE"),
    VERTICAL("VERTICAL"),
    TOP_BLOCK("TOP_BLOCK")
}
