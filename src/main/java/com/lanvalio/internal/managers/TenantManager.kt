package com.lanvalio.internal.managers

import android.content.Context
import com.lanvalio.LanvaLioApplication
import com.lanvalio.data.models.RegionModel
import com.lanvalio.internal.Constants
import com.lanvalio.internal.PreferenceHelper
import com.lanvalio.internal.PreferenceHelper.get
import com.lanvalio.internal.debug
import com.lanvalio.internal.getBaseUrl
import java.net.URI

/**
 * The tenant (region) the app serves, kept in the default SharedPreferences: its id, ISO code
 * and API base URL. Until a region is picked the tenant is 1, the regions file's first.
 */
object TenantManager {

    private const val TENANT_ID = "TENANT_ID"
    private const val TENANT_ISO_CODE = "TENANT_ISO_CODE"
    private const val DEFAULT_TENANT_ID = 1

    private val prefs get() = PreferenceHelper.defaultPrefs(LanvaLioApplication.context)

    /**
     * The default covers both an unset key and a null read.
     */
    fun getTenantId(): Int = prefs[TENANT_ID, DEFAULT_TENANT_ID] ?: DEFAULT_TENANT_ID

    /** The same as [getTenantId], for callers that read it as a value. */
    @get:JvmName("tenantId")
    val tenantId: Int
        get() = getTenantId()

    /** Null until a region is picked or looked up for the current tenant. */
    val tenantIsoCode: String?
        get() = prefs.get<String>(TENANT_ISO_CODE, null)

    /** True unless the current tenant is one of the South Pacific countries. */
    fun isTenantCala(): Boolean =
        RegionsManager.getSouthPacificCountries(LanvaLioApplication.context).none { it.tenantId == getTenantId() }

    /**
     * JvmName is needed because this getter would share its JVM name with isTenantCala().
     */
    @get:JvmName("tenantCala")
    val isTenantCala: Boolean
        get() = isTenantCala()

    /** The regions file's tenants, each either one country or a region with its countries. */
    fun getTenants(context: Context): List<RegionModel> = RegionsManager.getTenants(context)

    /** The user's tenant as an analytics user property; analytics delivery isn't had, so it is logged. */
    fun updateUserTenantProperty(tenant: String) {
        debug(this, "user property tenant=$tenant")
    }

    /**
     * An absolute URL replaces the base URL; a relative one (the regions file's endpoints are
     * empty) is resolved against the current base URL, so the tenant keeps the API host.
     */
    fun saveTenantBaseUrl(baseUrl: String) {
        // For example, a base of host/v1 and "x" resolve to host/v1/x; without the added slash, v1
        // would be replaced.
        val url = if (URI(baseUrl).isAbsolute) baseUrl else URI(getBaseUrl() + "/").resolve(baseUrl).toString()
        prefs.edit().putString(Constants.PreferenceKeys.TENANT_BASE_URL, url).apply()
    }

    fun saveTenantId(tenantId: Int?) {
        // A null id stores the default tenant rather than removing the key.
        prefs.edit().putInt(TENANT_ID, tenantId ?: DEFAULT_TENANT_ID).apply()
    }

    fun saveTenantIsoCode(isoCode: String?) {
        // A null ISO code removes the key, so tenantIsoCode reads null again.
        prefs.edit().putString(TENANT_ISO_CODE, isoCode).apply()
    }
}
