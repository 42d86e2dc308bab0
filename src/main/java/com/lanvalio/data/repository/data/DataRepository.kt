/*
 * Declares the app's data calls as RxJava Observables that each wrap a Retrofit Response, so
 * callers subscribe and then read the HTTP status and body themselves. The one exception is
 * refreshDrmToken, which returns a plain Retrofit Call. Default arguments are declared here on the
 * interface, so they apply to every call made through it. Implementations cannot restate them.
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
import com.lanvalio.data.models.api.user.UserResponse
import com.lanvalio.data.models.api.video_details.channel_item.ChannelDetailsResponseItem
import com.lanvalio.data.models.api.video_details.vod_item.VodItemDetailsResponse
import io.reactivex.Observable
import retrofit2.Call
import retrofit2.Response

/**
 * This interface represents the data operations available to the app, such as loading
 * content, managing favorites, follows and reminders, purchases and user settings.
 */
interface DataRepository {
    fun getDashboardElements(
        url: String,
        tenantId: Int
    ): Observable<Response<List<DashboardElementResponseModel>>>

    /**
     * Omitted arguments fall back to category 0, parent 0, page 0 and a size of 20. The size
     * parameter is nullable, so a caller can also pass null explicitly.
     */
    fun getCarouselItems(
        url: String,
        tenantId: Int,
        categoryId: Int = 0,
        parentId: Int = 0,
        page: Int = 0,
        size: Int? = 20,
        getSummaryShort: Boolean = false
    ): Observable<Response<CarouselItemsResponseModel>>

    fun getChannelItem(
        tenantId: Int,
        url: String
    ): Observable<Response<ChannelDetailsResponseItem>>

    fun getArticleDetails(
        articleDetailsUrl: String
    ): Observable<Response<ArticleDetailsResponse>>

    /**
     * Fetches the same response type as getArticleDetails, but takes a tenant and asset id instead
     * of a ready-made URL.
     */
    fun getArticleDetailsById(
        tenantId: Int,
        assetId: Int
    ): Observable<Response<ArticleDetailsResponse>>

    fun getRelatedStories(
        relatedStoriesUrl: String
    ): Observable<Response<CarouselItemsResponseModel>>

    fun getVodSuggestion(
        searchString: String,
        tenantId: Int
    ): Observable<Response<SuggestionResponseModel>>

    /**
     * The tenantId default comes before the required type, title and page arguments. A call that
     * relies on that default must therefore pass the remaining arguments by name.
     */
    fun getVodContent(
        tenantId: Int = 0,
        type: String,
        title: String,
        vodContentType: String? = null,
        page: Int
    ): Observable<Response<SearchResultResponse>>

    fun getSearchHistory(): Observable<Response<List<String>>>

    /**
     * The Void body means a caller can learn the outcome only from the Response status.
     */
    fun deleteSearchEntry(searchText: String): Observable<Response<Void>>

    fun clearSearchHistory(): Observable<Response<Void>>

    fun getBottomBarItems(
        isUserLoggedIn: Boolean,
        tenantId: Int
    ): Observable<Response<List<BottomBarResponse>>>

    fun getPublicLinks(
        tenantId: Int,
        f_type: String
    ): Observable<Response<PublicLinksResponse>>

    fun getCategories(tenantId: Int): Observable<Response<FollowResponse>>

    fun getVodItem(tenantId: Int, url: String): Observable<Response<VodItemDetailsResponse>>

    /**
     * Works like getVodItem, but looks the item up by asset id rather than by URL.
     */
    fun getVodItemById(tenantId: Int, vodAssetId: Int): Observable<Response<VodItemDetailsResponse>>

    fun getChannels(
        isUserLoggedIn: Boolean,
        tenantId: Int = 0
    ): Observable<Response<List<ChannelDetailsResponseItem>>>

    /**
     * The end parameter comes before the start parameter, so a positional call must pass the end
     * value first.
     */
    fun getEpg(
        tenantId: Int,
        isLoggedIn: Boolean,
        channelId: Int,
        endDate: String,
        startTime: String
    ): Observable<Response<List<EpgResponse>>>

    /**
     * Takes a list of channel ids rather than the single id that getEpg takes. The end time again
     * comes before the start time, and the tenantId default of 0 sits last.
     */
    fun getChannelsEpg(
        isLoggedIn: Boolean, channelIds: List<Int>,
        endTime: String,
        startTime: String,
        tenantId: Int = 0
    ): Observable<Response<List<EpgResponse>>>

    /**
     * Has the same argument and return types as purchaseSubscription; the two differ only in which
     * implementation call runs.
     */
    fun purchaseProduct(purchaseBody: PurchaseBody): Observable<Response<List<PurchaseSubscriptionResponse>>>

    fun getFollowedAssets(page: Int = 0): Observable<Response<List<CategoryContent>>>

    /**
     * The response is typed as the same class as the request body.
     */
    fun addToFollowedCategories(addFollowBody: AddFollowBody): Observable<Response<AddFollowBody>>

    /**
     * The ids are passed as a single String rather than a list. With a Void body, success shows
     * only in the Response status.
     */
    fun removeFromFollowedCategories(assetsIds: String): Observable<Response<Void>>

    fun searchLeaguesTeams(page: Int = 0): Observable<Response<FollowResponse>>

    /**
     * The page default comes before the required vodContentType, so a call that skips page must
     * name vodContentType.
     */
    fun getFavorites(page: Int = 0, vodContentType: String): Observable<Response<List<FavoritesRemindersResponseItem>>>

    fun addToFavorites(addFavoriteBody: AddFavoriteBody): Observable<Response<AddFavoriteBody>>

    /**
     * Like removeFromFollowedCategories, this takes the ids as one String and reports its outcome
     * only through the Response status.
     */
    fun removeFromFavorites(assetsIds: String): Observable<Response<Void>>

    fun getAvailableProducts(): Observable<Response<List<ProductItem>>>

    fun trackAsset(trackAssetBody: TrackAssetBody): Observable<Response<TrackAssetResponse>>

    fun getReminders(): Observable<Response<List<FavoritesRemindersResponseItem>>>

    fun addReminder(addReminderBody: AddReminderBody): Observable<Response<AddReminderBody>>

    /**
     * Takes the ids as one String, in the same way as the other removal calls.
     */
    fun removeReminders(assetsIds: String): Observable<Response<Void>>

    fun purchaseSubscription(purchaseBody: PurchaseBody): Observable<Response<List<PurchaseSubscriptionResponse>>>

    fun getDrawerItems(tenantId: Int): Observable<Response<FollowResponse>>

    /**
     * The list comes back as an Array, unlike the Lists returned elsewhere.
     */
    fun getActiveDevices(): Observable<Response<Array<ActiveDeviceResponseItem>>>

    fun removeActiveDevice(id: Int): Observable<Response<Void>>

    /**
     * Returns a Call rather than an Observable, so the caller must run it with execute or enqueue.
     * That also allows the call to run synchronously.
     */
    fun refreshDrmToken(): Call<Void>

    fun getUser(): Observable<Response<UserResponse>>

    /**
     * Returns the user record from the response, so a caller can take the updated settings from it
     * rather than calling getUser again.
     */
    fun updateTheme(theme: String): Observable<Response<UserResponse>>

    /**
     * Like updateTheme, this returns the user record in the response.
     */
    fun updateNotifications(isEnabled: Boolean): Observable<Response<UserResponse>>

    /** Signing in: the provider's token for its code, the account for that token, this device. */
    fun getAccessToken(code: String, codeVerifier: String, redirectUri: String): Observable<Response<AccessTokenResponse>>

    fun logInWithToken(logInWithTokenBody: LogInWithTokenBody): Observable<Response<LogInResponse>>

    fun autoProvision(autoProvisionBody: AutoProvisionBody): Observable<Response<AutoProvisionResponse>>
}
