/*
 * Holds a user's id with optional settings and msisdn, compared by value.
 */
package com.lanvalio.data.models.profile

import com.lanvalio.data.models.api.user.UserSettings

data class UserDto (
    val id: Int,
    val userSettings: UserSettings?,
    val msisdn: String?
)
