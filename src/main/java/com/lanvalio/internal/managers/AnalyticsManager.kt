/*
 * Builds one debug log line for each analytics call. Each public method names its event and passes
 * key-value pairs, which come either from a values overload chosen by the item's type or are
 * written inline. log then joins those pairs after the event name. No state is kept between calls,
 * so the methods may be called in any order.
 */
package com.lanvalio.internal.managers

import com.lanvalio.data.models.BottomSheetModel
import com.lanvalio.data.models.LanguageModel
import com.lanvalio.data.models.RegionModel
import com.lanvalio.data.models.ThemeDto
import com.lanvalio.data.models.carousel_items.BaseItem
import com.lanvalio.data.models.carousel_items.Header
import com.lanvalio.data.models.profile.FavoriteAssetDto
import com.lanvalio.data.models.profile.FollowedAssetDto
import com.lanvalio.data.models.ui_models.ChipItem
import com.lanvalio.data.models.video_details.PlayerBaseItem
import com.lanvalio.internal.debug

/**
 * The app's analytics events and user properties. Analytics delivery is a service that can't be
 * had here, so each event is logged with its values and goes no further.
 */
class AnalyticsManager {

    /**
     * Pairs are joined as key=value after the event name. For example, log("share_clicked", "id"
     * to 5, "title" to null) gives "share_clicked: id=5, title=null", and with no pairs only
     * "share_clicked: " remains.
     */
    private fun log(event: String, vararg values: Pair<String, Any?>) =
        debug(this, values.joinToString(", ", "$event: ") { "${it.first}=${it.second}" })

    /**
     * Each overload picks the fields its type offers and returns them as an array, so callers can
     * spread it with *. The third key differs by type (type, video, favorite or article), so lines
     * for the same event can differ in their last field.
     */
    private fun values(item: BaseItem) = arrayOf("id" to item.id, "title" to item.title, "type" to item.type)
    private fun values(item: FavoriteAssetDto) = arrayOf("id" to item.id, "title" to item.title?.title, "video" to item.isVideo)
    private fun values(item: FollowedAssetDto) = arrayOf("id" to item.id, "title" to item.title, "favorite" to item.favorite)
    private fun values(item: BottomSheetModel) = arrayOf("id" to item.itemId, "title" to item.itemTitle, "article" to item.isArticle)

    fun logEventAddToFavoritesClicked(item: BaseItem) = log("add_to_favorites_clicked", *values(item))
    fun logEventAddToFavoritesClicked(item: FavoriteAssetDto) = log("add_to_favorites_clicked", *values(item))
    fun logEventAddToFavoritesClicked(item: FollowedAssetDto) = log("add_to_favorites_clicked", *values(item))
    fun logEventAddToFavoritesClicked(item: BottomSheetModel) = log("add_to_favorites_clicked", *values(item))
    fun logEventAddReminderClicked(item: BaseItem) = log("add_reminder_clicked", *values(item))
    fun logEventAddReminderClicked(item: BottomSheetModel) = log("add_reminder_clicked", *values(item))
    fun logEventShareClicked(item: BaseItem) = log("share_clicked", *values(item))
    fun logEventShareClicked(item: BottomSheetModel) = log("share_clicked", *values(item))
    fun logEventArticleClicked(item: BaseItem) = log("article_clicked", *values(item))
    fun logEventArticleClicked(item: FavoriteAssetDto) = log("article_clicked", *values(item))
    fun logEventVideoClicked(item: BaseItem) = log("video_clicked", *values(item))
    fun logEventVideoClicked(item: FavoriteAssetDto) = log("video_clicked", *values(item))
    fun logEventBannerClicked(item: BaseItem) = log("banner_clicked", *values(item))
    fun logEventCategoryClicked(item: BaseItem) = log("category_clicked", *values(item))
    fun logEventChannelClicked(item: BaseItem) = log("channel_clicked", *values(item))

    /**
     * The item's pairs come first, then the map's entries in its iteration order. An attributes
     * key such as id is not merged but appears a second time in the line.
     */
    fun logEventTopBlockClicked(item: BaseItem, attributes: Map<String, String>) =
        log("top_block_clicked", *values(item), *attributes.toList().toTypedArray())

    fun logEventViewAllClicked(header: Header) =
        log("view_all_clicked", "id" to header.sectionId, "title" to header.title)

    fun logEventFilterClicked(item: ChipItem) = log("filter_clicked", "title" to item.title, "name" to item.name)

    fun logEventLanguageClicked(language: LanguageModel) =
        log("language_clicked", "code" to language.languageCode, "name" to language.languageName)

    fun logEventRegionClicked(region: RegionModel) =
        log("region_clicked", "tenant" to region.tenantId, "iso_code" to region.iso_code, "value" to region.analyticsValue)

    /**
     * Clicking and confirming a theme log the same two fields and are told apart only by the event
     * name.
     */
    fun logEventThemeClicked(theme: ThemeDto) = log("theme_clicked", "id" to theme.theme_id, "name" to theme.theme_name)
    fun logEventThemeConfirmed(theme: ThemeDto) = log("theme_confirmed", "id" to theme.theme_id, "name" to theme.theme_name)

    /**
     * position and videoDuration are logged as given, with no conversion, next to the caller's
     * event name.
     */
    fun logVideoPlayerEvent(item: PlayerBaseItem, eventTypePlaying: String, position: Long, videoDuration: Long) =
        log("video_player", "id" to item.id, "event" to eventTypePlaying, "position" to position, "duration" to videoDuration)

    /** The user's followed teams and leagues as user properties, by id. */
    fun updateSwrveFollowedTeamsLeaguesProperty(teams: List<FollowedAssetDto>, leagues: List<FollowedAssetDto>) =
        log("followed_teams_leagues", "teams" to teams.map { it.id }, "leagues" to leagues.map { it.id })
}
