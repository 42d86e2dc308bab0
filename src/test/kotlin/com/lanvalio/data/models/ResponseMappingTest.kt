/*
 * Before each test the tenant base URL is stored, and the mapping functions prefix it to relative
 * paths, as every "$base/..." expectation shows. Each test parses a JSON string, maps the response
 * and checks the fields the screens read. roundTrip then writes models to a Parcel and reads them
 * back to check that they survive. Fixed inputs, such as shared relative paths, tie each
 * expectation to one JSON field.
 */
package com.lanvalio.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.lanvalio.LanvaLioApplication
import com.lanvalio.data.models.api.BottomBarResponse
import com.lanvalio.data.models.api.EpgResponse
import com.lanvalio.data.models.api.SearchResultResponse
import com.lanvalio.data.models.api.carousel_items.CarouselItemsResponseModel
import com.lanvalio.data.models.api.carousel_items.Content
import com.lanvalio.data.models.api.carousel_items.ContentDeserializer
import com.lanvalio.data.models.api.carousel_items.DashboardElementResponseModel
import com.lanvalio.data.models.api.product.ProductItem
import com.lanvalio.data.models.api.video_details.channel_item.ChannelDetailsResponseItem
import com.lanvalio.data.models.api.video_details.vod_item.VodItemDetailsResponse
import com.lanvalio.data.models.carousel_items.ArticleItem
import com.lanvalio.data.models.carousel_items.BannerItem
import com.lanvalio.data.models.carousel_items.ChannelItem
import com.lanvalio.data.models.carousel_items.VideoItem
import com.lanvalio.data.models.video_details.VodItemDetailsModel
import com.lanvalio.internal.Constants
import com.lanvalio.internal.PreferenceHelper
import com.lanvalio.internal.ProductType
import com.lanvalio.internal.VideoItemType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * API responses, parsed as the app parses them, become the models the screens read.
 */
@RunWith(RobolectricTestRunner::class)
class ResponseMappingTest {

    /**
     * Every expected absolute URL is this value followed by the relative path from the JSON.
     */
    private val base = "http://stub.test"
    /**
     * Content objects go through ContentDeserializer when the carousel's contents list is parsed.
     */
    private val gson: Gson = GsonBuilder().registerTypeAdapter(Content::class.java, ContentDeserializer).create()

    @Before
    fun pointBaseUrlAtStub() {
        // commit writes synchronously, so the mappers see the URL as soon as the test body starts.
        PreferenceHelper.defaultPrefs(LanvaLioApplication.context).edit()
            .putString(Constants.PreferenceKeys.TENANT_BASE_URL, base).commit()
    }

    /**
     * The reified TypeToken keeps generic arguments, so parse<List<EpgResponse>> yields a typed
     * list rather than raw maps.
     */
    private inline fun <reified T> parse(json: String): T = gson.fromJson(json, object : TypeToken<T>() {}.type)

    private fun <T : Parcelable> roundTrip(item: T, creator: Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        item.writeToParcel(parcel, 0)
        // Rewinding before the read makes the creator start at the first written field. The parcel
        // is recycled after the copy is made.
        parcel.setDataPosition(0)
        return creator.createFromParcel(parcel).also { parcel.recycle() }
    }

    @Test
    fun carouselResponseBecomesSectionOfEachItemKindWithAbsoluteUrls() {
        val section = parse<DashboardElementResponseModel>(
            """{"id":3,"carouselId":30,"title":"Top","contentSize":"LARGE","detailsUrl":"/sb/carousel/30"}"""
        ).toSection()
        // Every item shares these relative paths, so each kind's URL mapping is checked against
        // the same inputs.
        val shared = """"sourceCarouselId":30,"title":"T","contentUrl":"/c","detailsUrl":"/d","imageUrl":"/i""""
        val response = parse<CarouselItemsResponseModel>(
            """{"totalElements":4,"title":"Top","contents":[
            {"type":"ARTICLE_ASSET","targetId":1,$shared,"contentType":"ARTICLE","playStatus":"OK",
             "subTitle":"plain","subTitles":{"EN":"english"},"runTimeInSeconds":60,
             "visibilityDetails":"OK","visibilityRights":"PLAY"},
            {"type":"BANNER","targetId":2,$shared,"adUnit":"ad","imageUrls":{"Horizontal 2":"/h2"}},
            {"type":"CHANNEL","targetId":3,$shared,"channelId":7,"imageUrls":{"channel_logo":"/logo"},
             "visibilityDetails":"OK","visibilityRights":"PREVIEW"},
            {"type":"VOD_ASSET","targetId":4,$shared,"contentType":"MOVIE","playStatus":"OK",
             "eventStartTime":"2024-05-01T20:00:00Z","runTimeInSeconds":5400,"epgEventState":"LIVE",
             "subTitle":"plain","visibilityDetails":"OK","visibilityRights":"PLAY"}]}"""
        )
        // Items come from the separate carousel response and are set on the section here.
        section.items = response.contents.map { it.toItem() }

        assertEquals(30, section.carouselId)
        // Unlike the item URLs, the section's detailsUrl stays relative.
        assertEquals("/sb/carousel/30", section.detailsUrl)
        // Destructuring follows the order of contents: article, banner, channel, video.
        val (article, banner, channel, video) = section.items
        article as ArticleItem
        assertEquals("$base/c", article.contentUrl)
        assertEquals("$base/d", article.detailsUrl)
        assertEquals("$base/i", article.imageUrl)
        // The EN entry of subTitles wins for subTitle, while analyticsTitle keeps the plain
        // subTitle.
        assertEquals("english", article.subTitle)
        assertEquals("plain", article.analyticsTitle)
        // visibilityRights PLAY leaves the article unlocked, while the channel's PREVIEW below
        // makes it locked.
        assertFalse(article.isLocked)
        banner as BannerItem
        assertEquals(2, banner.id)
        assertEquals(30, banner.sourceCarouselId)
        assertEquals("$base/i", banner.imageUrl)
        // The "Horizontal 2" key lands in horizontal_2 and is also made absolute.
        assertEquals("$base/h2", banner.imageUrls?.horizontal_2)
        channel as ChannelItem
        assertEquals("$base/d", channel.detailsUrl)
        assertEquals("$base/logo", channel.imageUrls?.channel_logo)
        assertTrue(channel.isLocked)
        video as VideoItem
        assertEquals("$base/d", video.detailsUrl)
        assertEquals("$base/i", video.imageUrl)
        assertEquals("plain", video.analyticsTitle)
        // An epgEventState of LIVE becomes the LIVE video type.
        assertEquals(VideoItemType.LIVE, video.videoType)
        // The end date is the start plus runTimeInSeconds: the millisecond gap divided by 1000
        // gives 5400.
        assertEquals(5400L, (video.eventEndDate.time - video.eventStartDate.time) / 1000)
    }

    @Test
    fun vodDetailsResponseBecomesModelThatSurvivesParcel() {
        val model = parse<VodItemDetailsResponse>(
            """{"id":42,"imageUrl":"/img","imageUrls":{"box cover":"/box"},"playStatus":"OK",
            "title":{"title":"Final","displayRunTime":"90 min"},"titles":{"EN":{"title":"Final EN"}},
            "movie":{"contentUrl":"http://cdn/movie.mpd"},"metadata":{"contentType":"EPG_EVENT"},
            "epgEvent":{"id":5,"state":"CATCHUP","startTime":"2024-05-01T20:00:00Z",
              "channel":{"id":7,"contentUrl":"http://cdn/live.mpd","tvServices":{"encrypted":true}}},
            "genres":[{"EN":"Football"}],"vodAssetCategories":[{"parentIds":[1,2],"title":"EPL"}],
            "favorite":true,"relatedContentUrls":["/sb/related/1"],
            "visibilityDetails":"OK","visibilityRights":"PLAY"}"""
        ).toVodItemModel()

        // No poster URL, so the box cover is the poster, made absolute for the player's image.
        assertEquals("/box", model.posterUrl)
        assertEquals("$base/box", model.imageUrl)
        // isEpg follows a metadata.contentType of EPG_EVENT.
        assertTrue(model.isEpg)
        // The stream comes from the EPG event's channel, not from movie.contentUrl.
        assertEquals("http://cdn/live.mpd", model.streamingUrl)
        // The channel's tvServices.encrypted set to true marks the model as DRM protected.
        assertTrue(model.isDrmProtected)
        assertTrue(model.isPlayable)
        assertEquals("Final EN", model.titles?.localizedTitle?.title)

        val copy = roundTrip(model, VodItemDetailsModel.CREATOR)
        // The copy is a new object that still equals the original.
        assertNotSame(model, copy)
        assertEquals(model, copy)
        assertEquals(model.imageUrl, copy.imageUrl)
        // The epgEvent state CATCHUP becomes the video type and survives the parcel.
        assertEquals(VideoItemType.CATCHUP, copy.videoType)
    }

    @Test
    fun epgResponseBecomesEpgModelsOfItsChannel() {
        val channel = parse<ChannelDetailsResponseItem>(
            """{"id":7,"number":101,"title":"Sports 1","logoUrl":"/logo","contentUrl":"http://cdn/live.mpd",
            "visibilityDetails":"OK","visibilityRights":"PLAY"}"""
        ).toChannelItemModel()
        // Each event is mapped with the channel model, so it carries that channel.
        val events = parse<List<EpgResponse>>(
            """[{"id":1,"channelId":7,"channelNumber":101,"startTime":"2024-05-01T20:00:00Z",
            "endTime":"2024-05-01T21:00:00Z","imageUrl":"/e1","state":"LIVE","titles":{"EN":"Match"},
            "hasNotification":true,"vodAssetId":11},
            {"id":2,"channelId":7,"channelNumber":101,"startTime":"2024-05-01T21:00:00Z",
            "endTime":"2024-05-01T22:00:00Z","imageUrl":"/e2","state":"FUTURE","description":"Next"}]"""
        ).map { it.toEpgModel(channel) }

        assertEquals(listOf(1, 2), events.map { it.id })
        assertEquals("$base/e1", events[0].imageUrl)
        // The EN entry of titles becomes localizedTitle.
        assertEquals("Match", events[0].titles?.localizedTitle)
        // A missing description maps to an empty string, not null.
        assertEquals("", events[0].description)
        assertEquals("Next", events[1].description)
        assertEquals("$base/logo", channel.imageUrl)
        // PLAY rights leave the channel unlocked.
        assertFalse(channel.isLocked)

        val copy = roundTrip(events[0], EpgModel.CREATOR)
        assertEquals(events[0], copy)
        // The parcelled event carries a channel model equal to the one it was mapped with.
        assertEquals(channel, copy.channelDetailsItemModel)
    }

    @Test
    fun bottomBarResponseKeysTabsByPositionExceptLiveTv() {
        // Each entity gets its list index, and the HOME tab's id is built from it.
        val items = parse<List<BottomBarResponse>>(
            """[{"id":1,"dashboardTag":"HOME","detailsUrl":"/sb/dashboard/1","imageUrl":"/home.png","position":0,
              "title":"Home","titles":{"EN":"Home EN"},"tenantIds":[1]},
            {"id":2,"dashboardTag":"LIVE_TV","detailsUrl":"/sb/dashboard/2","imageUrl":"/live.png","position":1,
              "title":"Live","titles":{},"tenantIds":[1]}]"""
        ).mapIndexed { index, item -> item.toDashboardEntity(index).toBottomBarModel() }

        // HOME at index 0 gives fragment_0, while LIVE_TV gives fragment_live instead of
        // fragment_1.
        assertEquals(listOf("fragment_0", "fragment_live"), items.map { it.fragmentId })
        // The EN title is used when present, and the empty titles map falls back to the plain
        // title.
        assertEquals(listOf("Home EN", "Live"), items.map { it.title })
        assertEquals("$base/home.png", items[0].imageUrl)
    }

    @Test
    fun searchResultsBecomeVideoContentModels() {
        val results = parse<SearchResultResponse>(
            """{"totalElements":1,"content":[{"id":9,"assetId":"a9","name":"n","type":"VOD",
            "title":{"title":"Full title","titleBrief":"Brief","summaryShort":"Sum"},
            "imageUrl":"/s.png","metadata":{"contentType":"EPG_EVENT"},"favorite":true,
            "createdDate":"2024-05-01T20:00:00Z","detailsUrl":"/sb/vod/9"}]}"""
        ).content.map { it.toVideoContentModel() }

        val item = results.single()
        // The three text fields come from the nested title object, not from name.
        assertEquals("Full title", item.title)
        assertEquals("Brief", item.titleBrief)
        assertEquals("Sum", item.summaryShort)
        assertEquals(true, item.isFavorite)
        assertEquals("$base/s.png", item.imageUrl)
        // createdDate is parsed to a Date and compared by its millisecond time.
        assertEquals(1714593600000L, item.createdDate?.time)
    }

    @Test
    fun productParametersDecideProductTypeAndSku() {
        // Wraps the given productParameters entries in an otherwise fixed product JSON.
        fun product(parameters: String) = parse<ProductItem>(
            """{"product":{"id":1,"name":"p","title":"P","productId":"pid","fePurchase":true,
            "retention":false,"productParameters":[$parameters]}}"""
        ).product.toProductModel()

        val subscription = product("""{"key":"TYPE","value":"PREMIUM-STORE"},{"key":"GoogleId","value":"sku1"}""")
        // TYPE PREMIUM-STORE makes a subscription, and the GoogleId entry's value becomes the sku.
        assertEquals(ProductType.Subscription, subscription.productType)
        assertEquals("sku1", subscription.sku?.value)
        // TYPE BUNDLE makes a plain product, and no parameters at all leaves the type Unknown.
        assertEquals(ProductType.Product, product("""{"key":"TYPE","value":"BUNDLE"}""").productType)
        assertEquals(ProductType.Unknown, product("").productType)
    }
}
