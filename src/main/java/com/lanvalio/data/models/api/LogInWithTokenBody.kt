/*
 * Request body that sends a token with its login type and device type.
 */
package com.lanvalio.data.models.api

data class LogInWithTokenBody(
    val token: String,
    val loginType: String,
    val deviceType: String
)
