/*
 * Gson-mapped user record from the API, reduced to a UserDto holding only id, userSettings and
 * msisdn.
 */
package com.lanvalio.data.models.api.user

import com.google.gson.annotations.SerializedName
import com.lanvalio.data.models.profile.UserDto

data class UserResponse(
    @SerializedName("enabled") val enabled: Boolean?,
    @SerializedName("id") val id: Int,
    @SerializedName("language") val language: String?,
    @SerializedName("login") val login: String?,
    @SerializedName("msisdn") val msisdn: String?,
    @SerializedName("theme") val theme: String?,
    @SerializedName("userSettings") val userSettings: UserSettings?
) {
    /**
     * Passes the same userSettings object; enabled, language, login and theme are dropped.
     */
    fun toUserDto(): UserDto = UserDto(
        id = id,
        userSettings = userSettings,
        msisdn = msisdn,
    )
}
