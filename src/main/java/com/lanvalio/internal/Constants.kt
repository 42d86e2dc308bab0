package com.lanvalio.internal

/**
 * Fixed values the app sends to the API, and the keys of settings that more than one class
 * reads.
 */
object Constants {

    object APIConstants {
        /** The device type the app logs in and asks for assets as. */
        const val LOGIN_TYPE = "MOBILE"
        /** Where the sign-in provider's login page sends its code; the landing screen's web view catches it. */
        const val LOGIN_REDIRECT_URI = "com.lanvalio://login"
    }

    /**
     * Changing a key's text loses whatever users already stored under the old key.
     */
    object PreferenceKeys {
        /** The tenant's API base URL, written by TenantManager.saveTenantBaseUrl, read by getBaseUrl(). */
        const val TENANT_BASE_URL = "TENANT_BASE_URL"
        /** UserManager's keys for the session's authorization token and subscriptions. */
        const val USER_AUTHORIZATION_TOKEN = "SMAX_USER_AUTHORIZATION_TOKEN"
        /**
         * FlowUtilities treats any non-empty value stored here as having a subscription.
         */
        const val USER_SUBSCRIPTIONS = "SMAX_USER_SUBSCRIPTIONS"
        /** Set to false once the first launch's onboarding has led to Home. */
        const val FIRST_LAUNCH = "FIRST_LAUNCH"
    }
}
