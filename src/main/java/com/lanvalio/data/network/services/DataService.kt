/*
 * Defines the app's HTTP API calls as a Retrofit interface, covering users, channels, EPG, VOD
 * assets, articles, carousels, navigation, purchases, following, favourites, reminders, search and
 * sign-in. Retrofit generates the implementation at runtime. Every method takes the full endpoint
 * as its @Url argument, so the caller builds the address, including any ids in the path, and
 * Retrofit adds the annotated query parameters, headers and body. Apart from the DRM refresh, each
 * call returns an RxJava Observable that sends the request when subscribed and emits one Response.
 * HTTP error statuses arrive as normal emissions to test with isSuccessful, while I/O and parsing
 * failures go to onError. Each method named Public sends a tenantId query.
 */
package com.lanvalio.data.network.services

import com.lanvalio.data.models.api.ActiveDeviceResponseItem
import com.lanvalio.data.models.api.AddFavoriteBody
import com.lanvalio.data.models.api.AddFollowBody
import com.lanvalio.data.models.api.AccessTokenResponse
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
import com.lanvalio.data.models.api.user.UpdateUserBody
import com.lanvalio.data.models.api.user.UserResponse
import com.lanvalio.data.models.api.video_details.channel_item.ChannelDetailsResponseItem
import com.lanvalio.data.models.api.video_details.vod_item.VodItemDetailsResponse
import com.lanvalio.internal.Constants
import com.lanvalio.internal.getDeviceType

import io.reactivex.Observable

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface DataService {
    /**
     * Returns an unstarted Call rather than an Observable, so nothing is sent until the caller
     * runs execute or enqueue. The body type is Void, so only the status code carries the outcome.
     * If drmToken is null, Retrofit leaves the DrmToken header out instead of sending an empty
     * one.
     */
    @POST
    fun refreshDrmToken(
        @Url url: String,
        @Header("DrmToken") drmToken: String?
    ): Call<Void>

    @GET
    fun getUser(@Url url: String): Observable<Response<UserResponse>>

    @PATCH
    fun updateUser(
        @Url url: String,
        @Body updateUserBody: UpdateUserBody
    ): Observable<Response<UserResponse>>

    /**
     * These defaults are Kotlin's: the caller's compiled code fills in each omitted value before
     * Retrofit sees the call, so they are what reach the server unless overridden. Here deviceType
     * defaults to a fixed constant. getChannelAsset and the VOD lookups instead default to
     * getDeviceType(), which is evaluated again on every call.
     */
    @GET
    fun getUserChannels(
        @Url url: String,
        @Query("deviceType") deviceType: String = Constants.APIConstants.LOGIN_TYPE,
        @Query("visibilityRights") visibilityRights: String = "PREVIEW",
        @Query("vf") vf: String = "dash",
    ): Observable<Response<List<ChannelDetailsResponseItem>>>

    @GET
    fun getPublicChannels(
        @Url url: String,
        @Query("tenantId") tenantId: Int,
        @Query("deviceType") deviceType: String = Constants.APIConstants.LOGIN_TYPE,
        @Query("visibilityRights") visibilityRights: String = "PREVIEW",
    ): Observable<Response<List<ChannelDetailsResponseItem>>>

    @GET
    fun getChannelAsset(
        @Url url: String,
        @Query("tenantId") tenantId: Int,
        @Query("vf") vf: String = "dash",
        @Query("deviceType") deviceType: String = getDeviceType(),
    ): Observable<Response<ChannelDetailsResponseItem>>

    /**
     * endTime comes before startTime in the parameter list, so a positional call passes the end of
     * the window first. Both are already-formatted strings, and the caller decides their format.
     */
    @GET
    fun getEpg(
        @Url url: String,
        @Query("endTime") endTime: String,
        @Query("startTime") startTime: String,
    ): Observable<Response<List<EpgResponse>>>

    @GET
    fun getPublicEpg(
        @Url url: String,
        @Query("tenantId") tenantId: Int,
        @Query("endTime") endTime: String,
        @Query("startTime") startTime: String,
    ): Observable<Response<List<EpgResponse>>>

    /**
     * Retrofit expands a List query into one channelIds parameter per element, so [3, 7] gives
     * channelIds=3&channelIds=7. An empty list sends no channelIds at all.
     */
    @GET
    fun getChannelsEpg(
        @Url url: String,
        @Query("channelIds") channelIds: List<Int>,
        @Query("endTime") endTime: String,
        @Query("startTime") startTime: String,
    ): Observable<Response<List<EpgResponse>>>

    @GET
    fun getPublicChannelsEpg(
        @Url url: String,
        @Query("channelIds") channelIds: List<Int>,
        @Query("endTime") endTime: String,
        @Query("startTime") startTime: String,
        @Query("tenantId") tenantId: Int
    ): Observable<Response<List<EpgResponse>>>

    /**
     * This has the same parameters and defaults as getVodAssetById and getPublicVodAssetById, so
     * which resource is fetched depends only on the URL passed in.
     */
    @GET
    fun getVodAsset(
        @Url url: String,
        @Query("tenantId") tenantId: Int,
        @Query("vf") vf: String = "dash",
        @Query("deviceType") deviceType: String = getDeviceType()
    ): Observable<Response<VodItemDetailsResponse>>

    @GET
    fun getPublicVodAssetById(
        @Url url: String,
        @Query("tenantId") tenantId: Int,
        @Query("vf") vf: String = "dash",
        @Query("deviceType") deviceType: String = getDeviceType()
    ): Observable<Response<VodItemDetailsResponse>>

    @GET
    fun getVodAssetById(
        @Url url: String,
        @Query("tenantId") tenantId: Int,
        @Query("vf") vf: String = "dash",
        @Query("deviceType") deviceType: String = getDeviceType(),
    ): Observable<Response<VodItemDetailsResponse>>

    @GET
    fun getArticleDetails(@Url url: String): Observable<Response<ArticleDetailsResponse>>

    @GET
    fun getArticleDetailsById(
        @Url url: String,
        @Query("tenantId") tenantId: Int
    ): Observable<Response<ArticleDetailsResponse>>

    @GET
    fun getPublicArticleDetailsById(
        @Url url: String,
        @Query("tenantId") tenantId: Int
    ): Observable<Response<ArticleDetailsResponse>>

    /**
     * size is nullable: passing null makes Retrofit drop the parameter, while leaving it out sends
     * 20. getSummaryShort has no default and must always be given. Paging starts at page 0 unless
     * told otherwise.
     */
    @GET
    fun getCarouselItems(
        @Url url: String,
        @Query("categoriesEnabled") categoriesEnabled: Boolean = true,
        @Query("page") page: Int = 0,
        @Query("size") size: Int? = 20,
        @Query("getSummaryShort") getSummaryShort: Boolean
    ): Observable<Response<CarouselItemsResponseModel>>

    @GET
    fun getRelatedStories(@Url url: String): Observable<Response<CarouselItemsResponseModel>>

    @GET
    fun getDashboardItems(@Url url: String): Observable<Response<List<DashboardElementResponseModel>>>

    @GET
    fun getBottomBarItems(
        @Url url: String,
        @Query("tenantId") tenantId: Int
    ): Observable<Response<List<BottomBarResponse>>>

    @GET
    fun getPublicBottomBarItems(
        @Url url: String,
        @Query("tenantId") tenantId: Int
    ): Observable<Response<List<BottomBarResponse>>>

    /**
     * Paging here matches getCarouselItems, plus a required parentId. The default empty
     * categoryIds list adds no categoryIds parameters, while a list such as ["a", "b"] adds one
     * parameter per entry.
     */
    @GET
    fun getCategorizedCarouselItems(
        @Url url: String,
        @Query("page") page: Int = 0,
        @Query("categoriesEnabled") categoriesEnabled: Boolean = true,
        @Query("categoryIds") categoryIds: List<String> = listOf(),
        @Query("parentId") parentId: Int,
        @Query("size") size: Int? = 20,
        @Query("getSummaryShort") getSummaryShort: Boolean
    ): Observable<Response<CarouselItemsResponseModel>>

    /**
     * The response is decoded into an Array, whereas the other collection responses in this
     * interface use a List.
     */
    @GET
    fun getActiveDevices(
        @Url url: String
    ): Observable<Response<Array<ActiveDeviceResponseItem>>>

    /**
     * The fixed Content-Type header accompanies a PurchaseBody that Retrofit's converter
     * serialises. purchaseProduct below has the same body and response types, so which purchase is
     * made depends on the URL.
     */
    @Headers("Content-Type: application/json")
    @POST
    fun purchaseSubscription(
        @Url url: String,
        @Body purchaseSubscriptionBody: PurchaseBody
    ): Observable<Response<List<PurchaseSubscriptionResponse>>>

    @GET
    fun getAvailableProducts(
        @Url url: String
    ): Observable<Response<List<ProductItem>>>

    /**
     * With the defaults of page 0 and size 1000, one call returns the first thousand children of
     * the given parent id. Anything beyond that needs a later page. The key f_parents.id is sent
     * exactly as written.
     */
    @GET
    fun searchLeaguesTeams(
        @Url url: String,
        @Query("f_parents.id") parent_id: Int,
        @Query("page") page: Int = 0,
        @Query("size") size: Int = 1000
    ): Observable<Response<FollowResponse>>

    @GET
    fun getDrawerItems(
        @Url url: String,
        @Query("f_parents.id") parent_id: Int
    ): Observable<Response<FollowResponse>>

    @GET
    fun getPublicDrawerItems(
        @Url url: String,
        @Query("f_parents.id") parent_id: Int,
        @Query("tenantId") tenantId: Int,
    ): Observable<Response<FollowResponse>>

    /**
     * name defaults to a fixed category name. tenantId has no default and follows a defaulted
     * parameter, so a Kotlin caller that skips name must pass tenantId by name.
     */
    @GET
    fun getCategories(
        @Url url: String,
        @Query("name") name: String = "SMAX_MAIN_CATEGORY",
        @Query("tenantId") tenantId: Int
    ): Observable<Response<FollowResponse>>

    @GET
    fun getPublicLinks(
        @Url url: String,
        @Query("f_type") f_type: String,
        @Query("tenantId") tenantId: Int,
        @Query("size") size: Int = 1000
    ): Observable<Response<PublicLinksResponse>>

    /**
     * Each text filter (type, originalLanguage, title, f_cast, searchText) is non-null and so is
     * always sent. Only contentType may be null, in which case Retrofit omits it. Unlike the asset
     * lookups, vf defaults to hls here. Results sort by createdDate descending. page has no
     * default, so the caller drives paging. Long keys such as the f_title one are sent exactly as
     * written.
     */
    @GET
    fun getVodContent(
        @Url url: String,
        @Query("type") type: String,
        @Query("f_originalLanguages.title") originalLanguage: String,
        @Query("f_title.titleORtitle.titleBriefORtitle.summaryShortORtitle.summaryLong") title: String,
        @Query("f_cast.title") f_cast: String,
        @Query("vf") vf: String = "hls",
        @Query("sort") sort: String = "createdDate,DESC",
        @Query("searchText") searchText: String,
        @Query("f_metadata.contentType") contentType: String?,
        @Query("size") size: Int = 20,
        @Query("page") page: Int,
        @Query("searchMetadata") searchMetadata: Boolean = true,
        @Query("detailed") detailed: Boolean = true
    ): Observable<Response<SearchResultResponse>>

    /**
     * The parameters match getVodContent apart from the added tenantId, and the defaults for vf,
     * sort, size, searchMetadata and detailed are the same.
     */
    @GET
    fun getPublicVodContent(
        @Url url: String,
        @Query("tenantId") tenantId: Int,
        @Query("type") type: String,
        @Query("f_originalLanguages.title") originalLanguage: String,
        @Query("f_title.titleORtitle.titleBriefORtitle.summaryShortORtitle.summaryLong") title: String,
        @Query("f_cast.title") f_cast: String,
        @Query("vf") vf: String = "hls",
        @Query("sort") sort: String = "createdDate,DESC",
        @Query("searchText") searchText: String,
        @Query("f_metadata.contentType") contentType: String?,
        @Query("size") size: Int = 20,
        @Query("page") page: Int,
        @Query("searchMetadata") searchMetadata: Boolean = true,
        @Query("detailed") detailed: Boolean = true
    ): Observable<Response<SearchResultResponse>>

    /**
     * Returns at most 6 suggestions unless size says otherwise.
     */
    @GET
    fun getVodSuggestion(
        @Url url: String,
        @Query("tenantId") tenantId: Int,
        @Query("searchString") searchString: String,
        @Query("size") size: Int = 6
    ): Observable<Response<SuggestionResponseModel>>

    /**
     * searchString and tenantId are in the opposite order to getVodSuggestion, so a positional
     * call copied from that method does not compile. Omitting tenantId sends tenantId=0.
     */
    @GET
    fun getPublicVodSuggestion(
        @Url url: String,
        @Query("searchString") searchString: String,
        @Query("tenantId") tenantId: Int = 0,
        @Query("size") size: Int = 6
    ): Observable<Response<SuggestionResponseModel>>

    /**
     * deviceType has no default here and goes in the query string beside the JSON TrackAssetBody.
     */
    @POST
    fun trackAsset(
        @Url url: String,
        @Query("deviceType") deviceType: String,
        @Body sbVodTrackingDTO: TrackAssetBody
    ): Observable<Response<TrackAssetResponse>>

    /**
     * Filters on the same f_parents.id key as searchLeaguesTeams, but decodes a plain List of
     * CategoryContent instead of a FollowResponse.
     */
    @GET
    fun getFollowedAssets(
        @Url url: String,
        @Query("f_parents.id") f_parents_id: Int,
        @Query("page") page: Int = 0,
        @Query("size") size: Int = 1000
    ): Observable<Response<List<CategoryContent>>>

    /**
     * With a Void body, a successful delete yields a null body, so success is read from the status
     * code. The same holds for every Response<Void> call below.
     */
    @Headers("Content-Type: application/json")
    @DELETE
    fun removeFromFollowing(
        @Url url: String
    ): Observable<Response<Void>>

    @GET
    fun getReminders(
        @Url url: String,
        @Query("deviceType") deviceType: String
    ): Observable<Response<List<FavoritesRemindersResponseItem>>>

    /**
     * Sent as a POST with no body, so the device to remove is identified only by the URL the
     * caller builds.
     */
    @Headers("Content-Type: application/json")
    @POST
    fun removeActiveDevice(
        @Url url: String
    ): Observable<Response<Void>>

    @Headers("Content-Type: application/json")
    @POST
    fun purchaseProduct(
        @Url url: String,
        @Body purchaseSubscriptionBody: PurchaseBody
    ): Observable<Response<List<PurchaseSubscriptionResponse>>>

    /**
     * By default this asks for the first 4 VOD_ASSET entries that have favorites user data, in
     * detailed form. vodContentType has no default and comes after the defaulted parameters, so
     * callers that rely on the defaults pass it by name.
     */
    @GET
    fun getFavorites(
        @Url url: String,
        @Query("type") type: String = "VOD_ASSET",
        @Query("page") page: Int = 0,
        @Query("size") size: Int = 4,
        @Query("f_userData") f_userData: String = "favorites",
        @Query("detailed") detailed: Boolean = true,
        @Query("f_metadata.contentType") vodContentType: String,
    ): Observable<Response<List<FavoritesRemindersResponseItem>>>

    @Headers("Content-Type: application/json")
    @DELETE
    fun removeFromFavorites(
        @Url url: String
    ): Observable<Response<Void>>

    /**
     * The reply is parsed with the same AddFavoriteBody model as the request.
     * addToFollowedCategories and addReminder follow the same pattern with their own body types.
     */
    @Headers("Content-Type: application/json")
    @POST
    fun addToFavorites(
        @Url url: String,
        @Body addFavoriteBody: AddFavoriteBody
    ): Observable<Response<AddFavoriteBody>>

    @Headers("Content-Type: application/json")
    @POST
    fun addToFollowedCategories(
        @Url url: String,
        @Body addFollowBody: AddFollowBody
    ): Observable<Response<AddFollowBody>>

    @Headers("Content-Type: application/json")
    @POST
    fun addReminder(
        @Url url: String,
        @Body addReminderBody: AddReminderBody
    ): Observable<Response<AddReminderBody>>

    @Headers("Content-Type: application/json")
    @DELETE
    fun removeReminder(
        @Url url: String
    ): Observable<Response<Void>>

    /**
     * Decoded straight into a list of strings, with no wrapper model.
     */
    @GET
    fun getSearchHistory(
        @Url url: String
    ): Observable<Response<List<String>>>

    /**
     * This has the same signature as deleteSearchEntry, so whether the whole history or a single
     * entry is removed depends only on the URL passed in.
     */
    @Headers("Content-Type: application/json")
    @DELETE
    fun clearSearchHistory(
        @Url url: String
    ): Observable<Response<Void>>

    @Headers("Content-Type: application/json")
    @DELETE
    fun deleteSearchEntry(
        @Url url: String
    ): Observable<Response<Void>>

    /**
     * The sign-in provider's token endpoint: trades the code that its login page handed back,
     * with the PKCE verifier that its challenge was made from, for the session's token.
     */
    @FormUrlEncoded
    @POST
    fun getAccessToken(
        @Url url: String,
        @Field("code") code: String,
        @Field("code_verifier") codeVerifier: String,
        @Field("redirect_uri") redirectUri: String,
        @Field("grant_type") grantType: String = "authorization_code"
    ): Observable<Response<AccessTokenResponse>>

    /**
     * Posts a LogInWithTokenBody as JSON and decodes a LogInResponse. A rejected login comes back
     * as a Response with an error status, not through onError.
     */
    @Headers("Content-Type: application/json")
    @POST
    fun logInWithToken(
        @Url url: String,
        @Body logInWithTokenBody: LogInWithTokenBody
    ): Observable<Response<LogInResponse>>

    /**
     * Posts an AutoProvisionBody as JSON and decodes an AutoProvisionResponse, with the same
     * Response-wrapping rules as the other calls.
     */
    @Headers("Content-Type: application/json")
    @POST
    fun autoProvision(
        @Url url: String,
        @Body autoProvisionBody: AutoProvisionBody
    ): Observable<Response<AutoProvisionResponse>>
}
