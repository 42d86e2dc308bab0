package com.lanvalio.internal.managers

import android.content.Context
import com.google.gson.Gson
import com.lanvalio.data.models.RegionModel

/**
 * The regions the app serves, from assets/regions.json: a list of tenants, each one country or a
 * region whose countries are listed under it. Read afresh on each call, so callers may change the
 * models' selection flags.
 */
object RegionsManager {

    private const val REGIONS_FILE = "regions.json"

    internal fun getTenants(context: Context): List<RegionModel> =
        context.assets.open(REGIONS_FILE).reader().use {
            // Gson fills RegionModel's fields by name from the JSON.
            Gson().fromJson(it, Array<RegionModel>::class.java).toList()
        }

    /**
     * A tenant with no countries stands for itself, so single-country tenants are listed too.
     */
    private fun countries(context: Context, southPacific: Boolean): List<RegionModel> =
        getTenants(context).filter { it.isSouthPacific == southPacific }
            .flatMap { it.countries.ifEmpty { listOf(it) } }

    /** The countries of the Caribbean and Latin America tenants. */
    fun getRegions(context: Context): List<RegionModel> = countries(context, false)

    fun getSouthPacificCountries(context: Context): List<RegionModel> = countries(context, true)
}
