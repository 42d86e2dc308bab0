/*
 * Holds a login result and an auto-provision token result, each paired with its own nullable
 * response code.
 */
package com.lanvalio.ui.login

import com.lanvalio.data.models.api.AutoProvisionResponse
import com.lanvalio.data.models.api.LogInResponse

/**
 * All four fields are mutable and default to null, so any value never assigned stays null.
 */
data class LoginResponseData(
    var loginResult: LogInResponse? = null,
    var loginResponseCode: Int? = null,
    var tokenResult: AutoProvisionResponse? = null,
    var tokenResponseCode: Int? = null
)
