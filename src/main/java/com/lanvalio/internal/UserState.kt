package com.lanvalio.internal

/**
 * Whether a signed-in session is stored.
 */
enum class UserState { LOGGED_IN, LOGGED_OUT }
