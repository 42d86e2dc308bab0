/*
 * Keeps the user's session attributes in the app's default SharedPreferences through
 * PreferenceHelper. Every property access reads or writes the preferences directly, with no
 * in-memory copy, so values persist across restarts. Writes use apply, which updates the in-memory
 * preferences at once and writes to disk in the background. Reads fall back to an empty string or
 * 0 when nothing is stored. The tenant is resolved from a region list chosen through
 * TenantManager, and the provider checks compare the stored provider string.
 */
package com.lanvalio.internal.managers

import com.lanvalio.LanvaLioApplication.Companion.context
import com.lanvalio.internal.PreferenceHelper
import com.lanvalio.internal.PreferenceHelper.get

object UserManager {

    private const val USER_LOGIN = "USER_LOGIN"
    private const val USER_PROVIDER = "SMAX_USER_PROVIDER"
    private const val USER_ACCOUNT_TYPE = "SMAX_USER_ACCOUNT_TYPE"
    private const val USER_DRM_TOKEN = "SMAX_USER_DRM_TOKEN"
    private const val USER_COUNTRY_CODE = "SMAX_USER_COUNTRY_CODE"
    private const val USER_TENANT = "SMAX_USER_TENANT"
    private const val USER_CUSTOMER_ID = "USER_CUSTOMER_ID"
    private const val USER_USER_AUTHORIZATION_TOKEN = "SMAX_USER_AUTHORIZATION_TOKEN"
    private const val USER_SUBSCRIPTIONS = "SMAX_USER_SUBSCRIPTIONS"
    private const val USER_SUBSCRIPTIONS_NAME = "SMAX_USER_SUBSCRIPTIONS_NAME"

    var userLogin: String
        get() = PreferenceHelper.defaultPrefs(context)[USER_LOGIN, ""].toString()
        set(value) = PreferenceHelper.defaultPrefs(context).edit().putString(USER_LOGIN, value).apply()

    /**
     * Read-only here. It is written through setUserProvider and consumed only by the two provider
     * checks below.
     */
    private val userProvider: String
        get() = PreferenceHelper.defaultPrefs(context)[USER_PROVIDER, ""] ?: ""

    var authorizationToken: String
        get() = PreferenceHelper.defaultPrefs(context)[USER_USER_AUTHORIZATION_TOKEN, ""] ?: ""
        set(value) = PreferenceHelper.defaultPrefs(context).edit().putString(USER_USER_AUTHORIZATION_TOKEN, value).apply()

    var customerId: String
        get() = PreferenceHelper.defaultPrefs(context)[USER_CUSTOMER_ID, ""] ?: ""
        set(value) = PreferenceHelper.defaultPrefs(context).edit().putString(USER_CUSTOMER_ID, value).apply()

    fun getDRMToken(): String {
        return PreferenceHelper.defaultPrefs(
            context = context
        )[USER_DRM_TOKEN, ""] ?: ""
    }

    var userAccountType: String
        get() = PreferenceHelper.defaultPrefs(context)[USER_ACCOUNT_TYPE, ""] ?: ""
        set(value) = PreferenceHelper.defaultPrefs(context).edit().putString(USER_ACCOUNT_TYPE, value).apply()

    /**
     * Stored as an Int under its own literal key rather than one of the constants above; it reads
     * 0 until something is saved.
     */
    var userId: Int
        get() = PreferenceHelper.defaultPrefs(context)["com.digiceltv.userid", 0] ?: 0
        set(value) = PreferenceHelper.defaultPrefs(context).edit().putInt("com.digiceltv.userid", value).apply()

    var userCountryCode: String
        get() = PreferenceHelper.defaultPrefs(context)[USER_COUNTRY_CODE, ""] ?: ""
        set(value) = PreferenceHelper.defaultPrefs(context).edit().putString(USER_COUNTRY_CODE, value).apply()

    /**
     * Unlike the other getters, this returns the helper's result with no fallback, hence the
     * nullable type.
     */
    fun getUserTenant(): String? {
        return PreferenceHelper.defaultPrefs(context)[USER_TENANT, ""]
    }

    /**
     * A null token is stored as an empty string, so a later read can't tell a cleared token from
     * one never set.
     */
    fun setDRMToken(drm: String?) {
        PreferenceHelper.defaultPrefs(context).edit().putString(USER_DRM_TOKEN, drm ?: "").apply()
    }

    fun setUserProvider(provider: String?) {
        PreferenceHelper.defaultPrefs(context).edit().putString(USER_PROVIDER, provider ?: "").apply()
    }

    fun setUserTenant(tenantId: Int) {
        // TenantManager picks the list: the full region list when isTenantCala is true, the south
        // Pacific countries otherwise.
        val allCountries = if (TenantManager.isTenantCala()) {
            RegionsManager.getRegions(context)
        } else {
            RegionsManager.getSouthPacificCountries(context)
        }
        // The first region whose tenantId matches is used. If none matches, the stored tenant
        // keeps its previous value.
        val userRegion = allCountries.find { it.tenantId == tenantId }
        userRegion?.let {
            // The region's analyticsValue is stored, not the numeric tenant id that was passed in.
            PreferenceHelper.defaultPrefs(context).edit().putString(USER_TENANT, it.analyticsValue).apply()
        }
    }

    var userSubscriptions: String
        get() = PreferenceHelper.defaultPrefs(context)[USER_SUBSCRIPTIONS, ""] ?: ""
        set(value) = PreferenceHelper.defaultPrefs(context).edit().putString(USER_SUBSCRIPTIONS, value).apply()

    var userSubscriptionsName: String
        get() = PreferenceHelper.defaultPrefs(context)[USER_SUBSCRIPTIONS_NAME, ""] ?: ""
        set(value) = PreferenceHelper.defaultPrefs(context).edit().putString(USER_SUBSCRIPTIONS_NAME, value).apply()

    fun isDigicelProvider(): Boolean {
        // The first value must match exactly, including case. The second only has to appear
        // somewhere in the stored provider.
        return userProvider == "DIGICEL" || userProvider.contains("SingleView")
    }

    fun isDigicelPlusProvider(): Boolean {
        // Unlike the check above, this comparison ignores case.
        return userProvider.equals("DIGICEL+", true)
    }

}
