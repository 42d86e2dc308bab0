package com.lanvalio.internal

import com.lanvalio.LanvaLioApplication
import com.lanvalio.internal.PreferenceHelper.get

/**
 * The current tenant's API base URL, with no trailing slash, as TenantManager.saveTenantBaseUrl
 * stored it; empty until a tenant is chosen. Read on every call, so a region change takes effect
 * at once. The caller argument is not used.
 */
@Suppress("UNUSED_PARAMETER")
fun getBaseUrl(caller: Any? = null): String =
    PreferenceHelper.defaultPrefs(LanvaLioApplication.context)
        .get<String>(Constants.PreferenceKeys.TENANT_BASE_URL, "").orEmpty().trimEnd('/')

/**
 * A getter, not a stored value, so every read sees the tenant saved at that moment.
 */
val baseUrl: String
    get() = getBaseUrl()

fun getDeviceType(): String = Constants.APIConstants.LOGIN_TYPE
