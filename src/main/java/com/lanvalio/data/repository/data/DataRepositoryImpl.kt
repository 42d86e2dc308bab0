/*
 * Builds a URL for each backend request by appending a path to getBaseUrl(), then passes it, with
 * any body or query values, to the service object from ServicesFactory.getDataService(). The class
 * holds no fields and each method fetches the service again, so the getBaseUrl() value at call
 * time sets the host. Many reads have a signed-in form and a public form. The public form puts
 * "/public" after "/sb" and usually adds tenantId. The choice comes either from a caller's flag or
 * from FlowUtilities.isUserLoggedIn(). No Observable is subscribed here, so the caller decides
 * when and on which scheduler each request runs.
 */
package com.lanvalio.data.repository.data

import com.lanvalio.data.models.api.AccessTokenResponse
import com.lanvalio.data.models.api.ActiveDeviceResponseItem
import com.lanvalio.data.models.api.AddFavoriteBody
import com.lanvalio.data.models.api.AddFollowBody
import com.lanvalio.data.models.api.AddReminderBody
import com.lanvalio.data.models.api.ArticleDetailsResponse
import com.lanvalio.data.models.api.AutoProvisionBody
import com.lanvalio.data.models.api.AutoProvisionResponse
import com.lanvalio.data.models.api.BottomBarResponse
import com.lanvalio.data.models.api.EpgResponse
import com.lanvalio.data.models.api.LogInResponse
import com.lanvalio.data.models.api.LogInWithTokenBody
import com.lanvalio.data.models.api.PublicLinksResponse
import com.lanvalio.data.models.api.PurchaseBody
import com.lanvalio.data.models.api.PurchaseSubscriptionResponse
import com.lanvalio.data.models.api.SearchResultResponse
import com.lanvalio.data.models.api.SuggestionResponseModel
import com.lanvalio.data.models.api.TrackAssetBody
import com.lanvalio.data.models.api.TrackAssetResponse
import com.lanvalio.data.models.api.carousel_items.CarouselItemsResponseModel
import com.lanvalio.data.models.api.carousel_items.DashboardElementResponseModel
import com.lanvalio.data.models.api.favorites.FavoritesRemindersResponseItem
import com.lanvalio.data.models.api.following.CategoryContent
import com.lanvalio.data.models.api.following.FollowResponse
import com.lanvalio.data.models.api.product.ProductItem
import com.lanvalio.data.models.api.user.NotificationPreferences
import com.lanvalio.data.models.api.user.UpdateUserBody
import com.lanvalio.data.models.api.user.UserResponse
import com.lanvalio.data.models.api.user.UserSettingsBody
import com.lanvalio.data.models.api.video_details.channel_item.ChannelDetailsResponseItem
import com.lanvalio.data.models.api.video_details.vod_item.VodItemDetailsResponse
import com.lanvalio.data.network.services.ServicesFactory
import com.lanvalio.internal.CommonUtilities
import com.lanvalio.internal.FlowUtilities
import com.lanvalio.internal.getBaseUrl
import com.lanvalio.internal.managers.CategoriesManager
import com.lanvalio.internal.managers.UserManager

import io.reactivex.Observable

import retrofit2.Call
import retrofit2.Response

/**
 * Implements DataRepository as a thin pass-through with no caching, retries or error mapping.
 * Callers get the Retrofit Response back, so status codes and error bodies are theirs to inspect.
 */
class DataRepositoryImpl : DataRepository {
    /**
     * Reminders are added here, listed by getReminders and deleted by removeReminders, all under
     * "/sb/asset/notification". This call sends the body and is typed to get the same body type
     * back.
     */
    override fun addReminder(addReminderBody: AddReminderBody): Observable<Response<AddReminderBody>> = ServicesFactory.getDataService()
        .addReminder(
            StringBuilder().append(getBaseUrl()).append("/sb/asset/notification").toString(),
            addReminderBody
        )

    /**
     * Shares "/sb/asset/favorites" with removeFromFavorites. Listing favorites takes a different
     * route, through getFavorites on the videoContent search path.
     */
    override fun addToFavorites(addFavoriteBody: AddFavoriteBody): Observable<Response<AddFavoriteBody>> = ServicesFactory.getDataService()
        .addToFavorites(
            StringBuilder().append(getBaseUrl()).append("/sb/asset/favorites").toString(),
            addFavoriteBody
        )

    /**
     * "/sb/category/favorites" is also read by getFollowedAssets and is the base path that
     * removeFromFollowedCategories appends to.
     */
    override fun addToFollowedCategories(addFollowBody: AddFollowBody): Observable<Response<AddFollowBody>> = ServicesFactory.getDataService()
        .addToFollowedCategories(
            StringBuilder().append(getBaseUrl()).append("/sb/category/favorites")
                .toString(), addFollowBody
        )

    /**
     * Uses the bare history path, while deleteSearchEntry adds one entry after it and
     * getSearchHistory reads from it.
     */
    override fun clearSearchHistory(): Observable<Response<Void>> = ServicesFactory.getDataService()
        .clearSearchHistory(
            StringBuilder().append(getBaseUrl()).append("/sb/user/searchHistory").toString()
        )

    /**
     * The text becomes the final path segment as given. For example, "news" yields base +
     * "/sb/user/searchHistory/news".
     */
    override fun deleteSearchEntry(searchText: String): Observable<Response<Void>> = ServicesFactory.getDataService()
        .deleteSearchEntry(
            StringBuilder().append(getBaseUrl()).append("/sb/user/searchHistory").append("/").append(searchText).toString()
        )

    /**
     * Sends no tenantId and has no public variant. The body is typed as an Array, unlike the List
     * used by the other collection calls.
     */
    override fun getActiveDevices(): Observable<Response<Array<ActiveDeviceResponseItem>>> = ServicesFactory.getDataService()
        .getActiveDevices(
            StringBuilder().append(getBaseUrl()).append("/sb/devices").toString()
        )

    /**
     * The url goes to the service unchanged with no base prefix added. getArticleDetailsById
     * builds the address from ids instead.
     */
    override fun getArticleDetails(articleDetailsUrl: String): Observable<Response<ArticleDetailsResponse>> = ServicesFactory.getDataService()
        .getArticleDetails(articleDetailsUrl)

    /**
     * Picks the endpoint from FlowUtilities.isUserLoggedIn() at call time rather than from a
     * parameter. For example, assetId 42 gives base + "/sb/asset/42" when signed in, or base +
     * "/sb/public/asset/42" otherwise.
     */
    override fun getArticleDetailsById(
        tenantId: Int,
        assetId: Int
    ): Observable<Response<ArticleDetailsResponse>> = if (FlowUtilities.isUserLoggedIn())
        /**
         * Both branches send tenantId as a separate argument; only the path and the service method
         * differ.
         */
        ServicesFactory.getDataService().getArticleDetailsById(
            StringBuilder().append(getBaseUrl())
                .append("/sb/asset/").append(assetId).toString(), tenantId
        )
    else
        ServicesFactory.getDataService().getPublicArticleDetailsById(
            StringBuilder().append(getBaseUrl())
                .append("/sb/public/asset/").append(assetId).toString(), tenantId
        )

    /**
     * Takes no parameters, so the service call gets only the fixed "/sb/product/available" path.
     */
    override fun getAvailableProducts(): Observable<Response<List<ProductItem>>> = ServicesFactory.getDataService()
        .getAvailableProducts(
            StringBuilder().append(getBaseUrl()).append("/sb/product/available").toString()
        )

    /**
     * isLoggedIn comes from the caller, unlike getArticleDetailsById, which asks FlowUtilities
     * itself.
     */
    override fun getBottomBarItems(
        isLoggedIn: Boolean,
        tenantId: Int
    ): Observable<Response<List<BottomBarResponse>>> {
        // Both branches ask for the dashboard of type PUBLIC_MOBILE. Only the "/public" segment
        // and the service method change, and both send tenantId.
        return if (isLoggedIn)
            ServicesFactory.getDataService().getBottomBarItems(
                StringBuilder().append(getBaseUrl()).append("/sb/dashboard/type/PUBLIC_MOBILE")
                    .toString(), tenantId
            )
        else
            ServicesFactory.getDataService().getPublicBottomBarItems(
                StringBuilder().append(getBaseUrl()).append("/sb/public/dashboard/type/PUBLIC_MOBILE")
                    .toString(), tenantId
            )
    }

    override fun getCarouselItems(
        url: String, tenantId: Int, categoryId: Int,
        parentId: Int, page: Int, size: Int?, getSummaryShort: Boolean
    ): Observable<Response<CarouselItemsResponseModel>> {
        // A parentId of 0 selects the plain listing. Any other value selects the categorized one,
        // with categoryId wrapped as a one-item string list. For example, categoryId 12 with
        // parentId 3 sends categoryIds ["12"] and parentId 3.
        return if (parentId != 0) {
            ServicesFactory.getDataService().getCategorizedCarouselItems(
                if (url.startsWith("https://")) url else StringBuilder().append(getBaseUrl()).append(url)
                    .toString(),
                page,
                categoryIds = listOf(categoryId.toString()),
                parentId = parentId,
                size = size,
                getSummaryShort = getSummaryShort
            )
        } else {
            // Sends page, size and getSummaryShort by name, the same values the categorized branch
            // sends, but without category filters.
            ServicesFactory.getDataService().getCarouselItems(
                if (url.startsWith("https://")) url else StringBuilder().append(getBaseUrl()).append(url)
                    .toString(),
                page = page,
                size = size,
                getSummaryShort = getSummaryShort
            )
        }
    }

    /**
     * Always uses the public category path with tenantId, whatever the sign-in state.
     */
    override fun getCategories(tenantId: Int): Observable<Response<FollowResponse>> = ServicesFactory.getDataService()
        .getCategories(
            StringBuilder().append(getBaseUrl()).append("/sb/public/category/sub/name").toString(),
            tenantId = tenantId
        )

    /**
     * The url is forwarded unchanged, with tenantId beside it.
     */
    override fun getChannelItem(
        tenantId: Int,
        url: String
    ): Observable<Response<ChannelDetailsResponseItem>> = ServicesFactory.getDataService()
        .getChannelAsset(url, tenantId)

    /**
     * The caller's flag picks between the user's channel list and the tenant's public list.
     */
    override fun getChannels(
        isUserLoggedIn: Boolean,
        tenantId: Int
    ): Observable<Response<List<ChannelDetailsResponseItem>>> {
        // The signed-in request sends only the URL, while the public one adds tenantId.
        return if (isUserLoggedIn)
            ServicesFactory.getDataService()
                .getUserChannels(
                    StringBuilder().append(getBaseUrl())
                        .append("/sb/channel/all").toString()
                )
        else
            ServicesFactory.getDataService().getPublicChannels(
                StringBuilder().append(getBaseUrl()).append("/sb/public/channel/all")
                    .toString(), tenantId
            )
    }

    /**
     * channelIds goes to the service as a list. endTime and startTime are passed as strings
     * without parsing, endTime first.
     */
    override fun getChannelsEpg(
        isLoggedIn: Boolean,
        channelIds: List<Int>,
        endTime: String,
        startTime: String,
        tenantId: Int
    ): Observable<Response<List<EpgResponse>>> {
        // The public branch appends tenantId after the time window. getEpg instead places it
        // before the times.
        return if (isLoggedIn)
            ServicesFactory.getDataService().getChannelsEpg(
                StringBuilder().append(getBaseUrl()).append("/sb/epg/channels")
                    .toString(), channelIds, endTime, startTime
            )
        else
            ServicesFactory.getDataService().getPublicChannelsEpg(
                StringBuilder().append(getBaseUrl()).append("/sb/public/epg/channels")
                    .toString(), channelIds, endTime, startTime, tenantId
            )
    }

    override fun getDashboardElements(
        url: String,
        tenantId: Int
    ): Observable<Response<List<DashboardElementResponseModel>>> = ServicesFactory.getDataService()
        .getDashboardItems(if (url.startsWith("https://")) url else StringBuilder().append(
            getBaseUrl()
        ).append(url).toString())

    /**
     * Decides sign-in through FlowUtilities. Both branches filter by
     * CategoriesManager.sportsSidebarId, read at call time.
     */
    override fun getDrawerItems(tenantId: Int): Observable<Response<FollowResponse>> {
        // The signed-in branch shares "/sb/category/search" with searchLeaguesTeams but sends
        // sportsSidebarId instead of sportsLeaguesTeamsId.
        return if (FlowUtilities.isUserLoggedIn())
            ServicesFactory.getDataService()
                .getDrawerItems(
                    StringBuilder().append(getBaseUrl()).append("/sb/category/search")
                        .toString(), CategoriesManager.sportsSidebarId
                )
        else
            ServicesFactory.getDataService()
                .getPublicDrawerItems(
                    StringBuilder().append(getBaseUrl()).append("/sb/public/category/search")
                        .toString(), CategoriesManager.sportsSidebarId, tenantId
                )
    }

    /**
     * Fetches one channel's guide, with the channel id placed in the path instead of in a list as
     * getChannelsEpg does.
     */
    override fun getEpg(
        tenantId: Int,
        isLoggedIn: Boolean,
        channelId: Int,
        endTime: String,
        startTime: String
    ): Observable<Response<List<EpgResponse>>> {
        // For example, channelId 5 gives base + "/sb/epg/channel/5". The public form,
        // "/sb/public/epg/channel/5", also sends tenantId before endTime and startTime.
        return if (isLoggedIn)
            ServicesFactory.getDataService().getEpg(
                StringBuilder().append(getBaseUrl()).append("/sb/epg/channel/")
                    .append(channelId).toString(), endTime, startTime
            )
        else
            ServicesFactory.getDataService().getPublicEpg(
                StringBuilder().append(getBaseUrl()).append("/sb/public/epg/channel/")
                    .append(channelId).toString(), tenantId, endTime, startTime
            )
    }

    /**
     * Favorites are listed through the videoContent search path, which getVodContent also uses.
     * Here vodContentType filters the results and page selects the slice.
     */
    override fun getFavorites(
        page: Int,
        vodContentType: String
    ): Observable<Response<List<FavoritesRemindersResponseItem>>> = ServicesFactory.getDataService()
        .getFavorites(
            StringBuilder().append(getBaseUrl()).append("/sb/videoContent/search")
                .toString(), page = page, vodContentType = vodContentType
        )

    /**
     * Reads the same path that addToFollowedCategories writes to, scoped by
     * CategoriesManager.sportsLeaguesTeamsId and paged by page.
     */
    override fun getFollowedAssets(page: Int): Observable<Response<List<CategoryContent>>> = ServicesFactory.getDataService()
        .getFollowedAssets(
            StringBuilder().append(getBaseUrl()).append("/sb/category/favorites")
                .toString(), CategoriesManager.sportsLeaguesTeamsId, page
        )

    /**
     * Sends f_type before tenantId to the public dictionary search.
     */
    override fun getPublicLinks(
        tenantId: Int,
        f_type: String
    ): Observable<Response<PublicLinksResponse>> = ServicesFactory.getDataService()
        .getPublicLinks(
            StringBuilder().append(getBaseUrl()).append("/sb/public/dictionary/search")
                .toString(), f_type, tenantId
        )

    /**
     * relatedStoriesUrl is used as given, with no base prefix.
     */
    override fun getRelatedStories(relatedStoriesUrl: String): Observable<Response<CarouselItemsResponseModel>> =
        ServicesFactory.getDataService()
            .getRelatedStories(relatedStoriesUrl)

    /**
     * Adds the device type from CommonUtilities.getUserDeviceType(), as trackAsset does.
     */
    override fun getReminders(): Observable<Response<List<FavoritesRemindersResponseItem>>> = ServicesFactory.getDataService()
        .getReminders(
            StringBuilder().append(getBaseUrl()).append("/sb/asset/notification").toString(),
            CommonUtilities.getUserDeviceType()
        )

    /**
     * The body is a plain list of strings; entries can be removed one at a time with
     * deleteSearchEntry.
     */
    override fun getSearchHistory(): Observable<Response<List<String>>> = ServicesFactory.getDataService()
        .getSearchHistory(
            StringBuilder().append(getBaseUrl()).append("/sb/user/searchHistory").toString()
        )

    /**
     * UserManager.userId is read when the call is made. For example, userId 9 gives base +
     * "/sb/user/9", while updateNotifications and updateTheme use "/sb/user" with no id.
     */
    override fun getUser(): Observable<Response<UserResponse>> = ServicesFactory.getDataService()
        .getUser(
            StringBuilder().append(getBaseUrl()).append("/sb/user/")
                .append(UserManager.userId).toString()
        )

    /**
     * The title is sent in three positional slots and again as searchText, so one search text is
     * matched against every field the service exposes. vodContentType may be null. The public
     * variant also sends tenantId, inserted right after the url.
     */
    override fun getVodContent(
        tenantId: Int,
        type: String,
        title: String,
        vodContentType: String?,
        page: Int
    ): Observable<Response<SearchResultResponse>> {
        // contentType and page are named arguments, so these calls don't depend on where those
        // parameters sit in either service signature.
        return if (FlowUtilities.isUserLoggedIn())
            ServicesFactory.getDataService().getVodContent(
                StringBuilder().append(getBaseUrl()).append("/sb/videoContent/search")
                    .toString(), type,
                title, title, title,
                searchText = title,
                contentType = vodContentType,
                page = page
            )
        else
            ServicesFactory.getDataService().getPublicVodContent(
                StringBuilder().append(getBaseUrl()).append("/sb/public/videoContent/search")
                    .toString(), tenantId, type, title, title, title,
                searchText = title,
                contentType = vodContentType,
                page = page
            )
    }

    /**
     * The url is forwarded unchanged, with tenantId beside it, as getChannelItem does.
     */
    override fun getVodItem(
        tenantId: Int,
        url: String
    ): Observable<Response<VodItemDetailsResponse>> = ServicesFactory.getDataService()
        .getVodAsset(url, tenantId)

    /**
     * Builds the same paths as getArticleDetailsById and differs only in the service method and
     * response type.
     */
    override fun getVodItemById(
        tenantId: Int,
        vodAssetId: Int
    ): Observable<Response<VodItemDetailsResponse>> {
        // For example, vodAssetId 42 gives base + "/sb/asset/42" when FlowUtilities reports a
        // signed-in user, or base + "/sb/public/asset/42" otherwise. Both send tenantId.
        return if (FlowUtilities.isUserLoggedIn())
            ServicesFactory.getDataService().getVodAssetById(
                StringBuilder().append(getBaseUrl())
                    .append("/sb/asset/").append(vodAssetId).toString(),
                tenantId
            )
        else
            ServicesFactory.getDataService().getPublicVodAssetById(
                StringBuilder().append(getBaseUrl())
                    .append("/sb/public/asset/").append(vodAssetId).toString(),
                tenantId
            )
    }

    /**
     * Chooses between "/sb/videoContent/search/suggestions" and its "/public" counterpart from
     * FlowUtilities.isUserLoggedIn() at call time. Both send searchString and tenantId.
     */
    override fun getVodSuggestion(
        searchString: String,
        tenantId: Int
    ): Observable<Response<SuggestionResponseModel>> = if (FlowUtilities.isUserLoggedIn())
        ServicesFactory.getDataService().getVodSuggestion(
            StringBuilder().append(getBaseUrl()).append("/sb/videoContent/search/suggestions")
                .toString(), tenantId, searchString
        )
    else
        ServicesFactory.getDataService().getPublicVodSuggestion(
            StringBuilder().append(getBaseUrl())
                .append("/sb/public/videoContent/search/suggestions").toString(), searchString, tenantId
        )

    /**
     * Differs from purchaseSubscription only in the last path segment. Both send a PurchaseBody
     * and are typed to return a list of PurchaseSubscriptionResponse.
     */
    override fun purchaseProduct(purchaseBody: PurchaseBody): Observable<Response<List<PurchaseSubscriptionResponse>>> = ServicesFactory.getDataService()
        .purchaseProduct(
            StringBuilder().append(getBaseUrl()).append("/sb/google/purchase/product")
                .toString(), purchaseBody
        )

    /**
     * Uses the "subscription" segment where purchaseProduct uses "product".
     */
    override fun purchaseSubscription(purchaseBody: PurchaseBody): Observable<Response<List<PurchaseSubscriptionResponse>>> = ServicesFactory.getDataService()
        .purchaseSubscription(
            StringBuilder().append(getBaseUrl()).append("/sb/google/purchase/subscription")
                .toString(), purchaseBody
        )

    /**
     * Returns a Retrofit Call rather than an Observable, so nothing is sent until the caller runs
     * execute() or enqueue() on it.
     */
    override fun refreshDrmToken(): Call<Void> = ServicesFactory.getDataService()
        .refreshDrmToken(
            StringBuilder().append(getBaseUrl()).append("/sb/drmtoken/refresh").toString(), null
        )

    /**
     * For example, id 7 gives base + "/sb/customer/device/7/disable", which extends the
     * "/sb/customer/device" path used by autoProvision.
     */
    override fun removeActiveDevice(id: Int): Observable<Response<Void>> = ServicesFactory.getDataService()
        .removeActiveDevice(
            StringBuilder().append(getBaseUrl()).append("/sb/customer/device/").append(id)
                .append("/disable").toString()
        )

    /**
     * assetsIds is appended as is after one slash. For example, "15" gives base +
     * "/sb/asset/favorites/15".
     */
    override fun removeFromFavorites(assetsIds: String): Observable<Response<Void>> = ServicesFactory.getDataService()
        .removeFromFavorites(
            StringBuilder().append(getBaseUrl()).append("/sb/asset/favorites").append("/")
                .append(assetsIds).toString()
        )

    /**
     * Calls the service method removeFromFollowing on the path used by addToFollowedCategories,
     * with assetsIds as the last segment.
     */
    override fun removeFromFollowedCategories(assetsIds: String): Observable<Response<Void>> = ServicesFactory.getDataService()
        .removeFromFollowing(
            StringBuilder().append(getBaseUrl()).append("/sb/category/favorites").append("/")
                .append(assetsIds).toString()
        )

    /**
     * Mirrors removeFromFavorites on the reminders path. For example, "15" gives base +
     * "/sb/asset/notification/15".
     */
    override fun removeReminders(assetsIds: String): Observable<Response<Void>> = ServicesFactory.getDataService()
        .removeReminder(
            StringBuilder().append(getBaseUrl()).append("/sb/asset/notification").append("/")
                .append(assetsIds).toString()
        )

    /**
     * Uses the same category id as getFollowedAssets, and page selects the slice of results.
     */
    override fun searchLeaguesTeams(page: Int): Observable<Response<FollowResponse>> = ServicesFactory.getDataService()
        .searchLeaguesTeams(
            StringBuilder().append(getBaseUrl()).append("/sb/category/search")
                .toString(), CategoriesManager.sportsLeaguesTeamsId, page
        )

    /**
     * Sends the device type from CommonUtilities.getUserDeviceType() with the tracking body.
     */
    override fun trackAsset(trackAssetBody: TrackAssetBody): Observable<Response<TrackAssetResponse>> = ServicesFactory.getDataService()
        .trackAsset(
            StringBuilder().append(getBaseUrl()).append("/sb/tracking").toString(),
            CommonUtilities.getUserDeviceType(), trackAssetBody
        )

    /**
     * The UpdateUserBody sets only userSettings, wrapping isEnabled in NotificationPreferences.
     * updateTheme uses the same "/sb/user" path but sets the theme field instead.
     */
    override fun updateNotifications(isEnabled: Boolean): Observable<Response<UserResponse>> = ServicesFactory.getDataService()
        .updateUser(
            StringBuilder().append(getBaseUrl()).append("/sb/user")
                .toString(), UpdateUserBody(
                userSettings = UserSettingsBody(NotificationPreferences(isEnabled))
            )
        )

    /**
     * Same update path as updateNotifications, but here only the theme is set in the body.
     */
    override fun updateTheme(theme: String): Observable<Response<UserResponse>> = ServicesFactory.getDataService()
        .updateUser(
            StringBuilder().append(getBaseUrl()).append("/sb/user")
                .toString(), UpdateUserBody(theme = theme)
        )

    /** The sign-in provider sits on the API's host, under /auth. */
    override fun getAccessToken(code: String, codeVerifier: String, redirectUri: String): Observable<Response<AccessTokenResponse>> =
        ServicesFactory.getDataService().getAccessToken(
            StringBuilder().append(getBaseUrl()).append("/auth/token").toString(), code, codeVerifier, redirectUri
        )

    /**
     * Signs in through the public customer login path. The body carries everything, and no
     * tenantId or device type is added here.
     */
    override fun logInWithToken(logInWithTokenBody: LogInWithTokenBody): Observable<Response<LogInResponse>> =
        ServicesFactory.getDataService().logInWithToken(
            StringBuilder().append(getBaseUrl()).append("/sb/public/customer/login").toString(), logInWithTokenBody
        )

    /**
     * Sends the body to "/sb/customer/device" with no "/public" segment. removeActiveDevice
     * appends an id and "/disable" to this same path.
     */
    override fun autoProvision(autoProvisionBody: AutoProvisionBody): Observable<Response<AutoProvisionResponse>> =
        ServicesFactory.getDataService().autoProvision(
            StringBuilder().append(getBaseUrl()).append("/sb/customer/device").toString(), autoProvisionBody
        )
}
