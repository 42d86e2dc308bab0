/*
 * Each id is read from or written to SharedPreferences on every access, with nothing cached in the
 * object, so the next read sees a value written by an update.
 */
package com.lanvalio.internal.managers

import com.lanvalio.LanvaLioApplication
import com.lanvalio.internal.PreferenceHelper
import com.lanvalio.internal.PreferenceHelper.get

/**
 * The ids of the sports categories the API names (sports, sidebar, leagues and teams, contestants,
 * competitions), kept in the default SharedPreferences; -1 until the categories are fetched.
 */
object CategoriesManager {

    private const val SPORTS_CATEGORIES_ID = "SPORTS_CATEGORIES_ID"
    private const val SPORTS_SIDEBAR_ID = "SPORTS_SIDEBAR_ID"
    private const val SPORTS_LEAGUES_TEAMS_ID = "SPORTS_LEAGUES_TEAMS_ID"
    private const val SPORTS_CONTESTANTS_ID = "SPORTS_CONTESTANTS_ID"
    private const val SPORTS_COMPETITIONS_ID = "SPORTS_COMPETITIONS_ID"

    private val prefs get() = PreferenceHelper.defaultPrefs(LanvaLioApplication.context)

    /**
     * A missing key and a null from the helper both come out as -1.
     */
    private fun read(key: String): Int = prefs[key, -1] ?: -1

    /**
     * apply updates the in-memory preferences at once and writes to disk in the background, so a
     * read straight after sees the new id.
     */
    private fun write(key: String, id: Int) = prefs.edit().putInt(key, id).apply()

    val sportsCategoriesId: Int get() = read(SPORTS_CATEGORIES_ID)
    val sportsLeaguesTeamsId: Int get() = read(SPORTS_LEAGUES_TEAMS_ID)
    val sportsCompetitionsId: Int get() = read(SPORTS_COMPETITIONS_ID)

    fun getSportsSidebarId(): Int = read(SPORTS_SIDEBAR_ID)

    /**
     * Renamed for Java so that this property's getter does not clash with getSportsSidebarId,
     * which has the same JVM signature.
     */
    @get:JvmName("sportsSidebarId")
    val sportsSidebarId: Int get() = getSportsSidebarId()

    fun updateSportsCategoriesId(id: Int) = write(SPORTS_CATEGORIES_ID, id)
    fun updateSportsSidebarId(id: Int) = write(SPORTS_SIDEBAR_ID, id)
    fun updateSportsLeaguesTeamsId(id: Int) = write(SPORTS_LEAGUES_TEAMS_ID, id)
    fun updateSportsContestantsId(id: Int) = write(SPORTS_CONTESTANTS_ID, id)
    fun updateSportsCompetitionsId(id: Int) = write(SPORTS_COMPETITIONS_ID, id)
}
