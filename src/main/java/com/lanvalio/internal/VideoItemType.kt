package com.lanvalio.internal

/**
 * State of a video's EPG event; the names are the epgEventState values the API sends, NOT_EPG for
 * a plain video.
 */
enum class VideoItemType(val value: String) {
    /**
     * Each value is the API's string, spelt the same as the name.
     */
    NOT_EPG("NOT_EPG"),
    CATCHUP("CATCHUP"),
    LIVE("LIVE"),
    FUTURE("FUTURE"),
    PAST("PAST")
}
