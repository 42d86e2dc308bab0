package com.lanvalio.data.network

import com.lanvalio.LanvaLioApplication
import com.lanvalio.internal.Constants
import com.lanvalio.internal.PreferenceHelper
import com.lanvalio.internal.PreferenceHelper.get

/**
 * The headers that the app's API requests and the player's media and licence requests carry: the
 * signed-in session's authorization token, as a bearer token. A fresh map on each call, read from
 * the session that UserManager stores; empty for a guest.
 */
fun customPlayerHeaders(): MutableMap<String, String> {
    val headers = mutableMapOf<String, String>()
    // Read on every call, so a sign-in or sign-out applies at once. Application.onCreate must have
    // set the context first.
    val token = PreferenceHelper.defaultPrefs(LanvaLioApplication.context)
        .get<String>(Constants.PreferenceKeys.USER_AUTHORIZATION_TOKEN, "")
    // An empty token, as for a guest, sends no Authorization header at all.
    if (!token.isNullOrEmpty()) headers["Authorization"] = "Bearer $token"
    return headers
}
