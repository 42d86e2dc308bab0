/*
 * Describes a region with tenant, codes, endpoint, nested countries of the same type and UI flags;
 * analyticsValue has no default, so every constructor call must pass it.
 */
package com.lanvalio.data.models

data class RegionModel(
    var tenantId: Int? = 0,
    var iso_code: String? = null,
    var name: String? = "",
    var countryIsoCode: String? = null,
    var analyticsValue: String?,
    var endPoint: String? = null,
    var countries: List<RegionModel> = emptyList(),
    var selected: Boolean = false,
    var isSouthPacific: Boolean = false,
    var isExpanded: Boolean = false,
    var isFromSettings: Boolean = false
)
