package com.lanvalio.internal

/**
 * Size of the player: the mini bar or the expanded screen.
 */
enum class VideoPlayerState { MINI, EXPANDED }
