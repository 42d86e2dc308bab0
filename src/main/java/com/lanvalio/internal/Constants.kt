package com.lanvalio.internal

/**
 * Fixed values the app sends to the API, and the keys of settings that more than one class
 * reads.
 */
object Constants {

    object APIConstants {
        /** The device type the app logs in and asks for assets as. */
        const val LOGIN_TYPE = "MOBILE"
    }

    object PreferenceKeys {
        /** The tenant's API base URL, written by TenantManager.saveTenantBaseUrl, read by getBaseUrl(). */
        const val TENANT_BASE_URL = "TENANT_BASE_URL"
        /** UserManager's keys for the session's authorization token and subscriptions. */
        const val USER_AUTHORIZATION_TOKEN = "SMAX_USER_AUTHORIZATION_TOKEN"
        const val USER_SUBSCRIPTIONS = "SMAX_USER_SUBSCRIPTIONS"
    }
}
