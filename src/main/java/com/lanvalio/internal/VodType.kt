package com.lanvalio.internal

/**
 * The "type" filter of the VOD content search.
 */
enum class VodType(val value: String) {
    /**
     * Its value is sent as the search's type parameter.
     */
    ALL("ALL")
}
