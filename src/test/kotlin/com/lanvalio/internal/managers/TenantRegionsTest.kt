/*
 * Checks how UserManager turns a stored tenant id into a country name, looked up only among the
 * countries of the current tenant's region. It also checks that getBaseUrl keeps the API host of
 * the base-URL setting when a region's relative endpoint is saved over it. The first test runs its
 * Caribbean part before saveTenantId(4) switches the tenant.
 */
package com.lanvalio.internal.managers

import com.lanvalio.LanvaLioApplication
import com.lanvalio.internal.getBaseUrl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TenantRegionsTest {

    @Test
    fun userTenantIsTheRegionOfTheIdAmongTheCurrentTenantsCountries() {
        // A Caribbean tenant looks the id up among the Caribbean and Latin America countries.
        UserManager.setUserTenant(3)
        assertEquals("Barbados", UserManager.getUserTenant())
        UserManager.setUserTenant(5)
        assertEquals("Barbados", UserManager.getUserTenant())

        // A South Pacific tenant looks it up among the South Pacific countries only.
        TenantManager.saveTenantId(4)
        // After saving tenant 4, isTenantCala is false, so the South Pacific list applies.
        assertFalse(TenantManager.isTenantCala)
        UserManager.setUserTenant(5)
        // The same id 5 that gave Barbados before now gives Papua New Guinea, so the result
        // depends on the tenant's list.
        assertEquals("Papua New Guinea", UserManager.getUserTenant())
        UserManager.setUserTenant(1)
        assertEquals("Papua New Guinea", UserManager.getUserTenant())
    }

    @Test
    fun aRegionsRelativeEndpointKeepsTheApiHostOfTheBaseUrlSetting() {
        TenantManager.saveTenantBaseUrl("http://127.0.0.1:8080/")
        val fiji = RegionsManager.getSouthPacificCountries(LanvaLioApplication.context).first { it.iso_code == "FJ" }
        TenantManager.saveTenantBaseUrl(fiji.endPoint!!)
        assertEquals("http://127.0.0.1:8080", getBaseUrl())

        TenantManager.saveTenantBaseUrl("http://localhost:9090")
        // An absolute URL, with no trailing slash, comes back unchanged.
        assertEquals("http://localhost:9090", getBaseUrl())
    }
}
