/*
 * Groups the username, password, device type and tenant id into one login body.
 */
package com.lanvalio.data.models.api

data class LogInBody(
    val username: String,
    val password: String,
    val deviceType: String,
    val tenantId: Int
)
