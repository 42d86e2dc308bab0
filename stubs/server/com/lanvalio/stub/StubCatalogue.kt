// Part of the stub API server (see StubApiServer.kt), the stand-in for the app's backend, which
// can't be had here: the in-memory store loaded from catalogue.json beside it, and the work behind
// each endpoint. Responses are built from the store in the JSON shapes of the app's API models;
// favourites, reminders, follows, search history, devices, tracking and the user change with the
// calls. EPG events are generated at load time around "now", so today always has programmes.
package com.lanvalio.stub

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.time.Duration
import java.time.Instant
import java.time.temporal.ChronoUnit
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/** The catalogue and the signed-in user's state; every method is called under the server's lock. */
class StubCatalogue(json: JsonObject, private val now: () -> Instant = Instant::now) {

    class ApiError(val status: Int, message: String) : RuntimeException(message)

    private class Asset(
        val id: Int,
        val contentType: String,
        val created: Instant,
        val runTime: Int,
        val language: String,
        val categories: List<Int>,
        val cast: List<String>,
        val en: JsonObject,
        val fr: JsonObject?,
        val channel: JsonObject? = null,
        val start: Instant? = null,
        val end: Instant? = null
    ) {
        val isArticle get() = contentType == "ARTICLE"
        val isEvent get() = channel != null
    }

    private class Tracked(val position: Long, val eventType: String, val deviceType: String?, val at: Instant)

    val tenantId = json.int("tenantId")
    val userToken: String = json.obj("user").str("token")!!
    private val user = json.obj("user").deepCopy().apply { remove("token") }
    private val devices = json.arr("devices").map { it.asJsonObject }.toMutableList()
    private val account = json.obj("account")
    private val maxDevices = json.int("maxDevices")
    private val dashboards = json.arr("dashboards").map { it.asJsonObject }
    private val carousels = json.arr("carousels").associate { it.asJsonObject.int("id") to it.asJsonObject }
    private val banners = json.arr("banners").associate { it.asJsonObject.int("id") to it.asJsonObject }
    private val channels = json.arr("channels").map { it.asJsonObject }
    private val categories = json.arr("categories").associate { it.asJsonObject.int("id") to it.asJsonObject }
    private val products = json.arr("products").map { it.asJsonObject }
    private val publicLinks = json.arr("publicLinks").map { it.asJsonObject }
    private val catalogueAssets = json.arr("assets").map { it.asJsonObject }.map { a ->
        Asset(
            a.int("id"), a.str("contentType")!!, Instant.parse(a.str("createdDate")), a.int("runTime"),
            a.str("language") ?: "", a.ints("categories"), a.arr("cast").map { it.asString },
            a.obj("en"), a.get("fr")?.asJsonObject
        )
    }
    private val events: List<Asset> = generateEpg()
    private val assets: Map<Int, Asset> = (catalogueAssets + events).associateBy { it.id }

    private val favorites = linkedSetOf(11, 12, 21, 22)
    private val followed = linkedSetOf(921, 931)
    private val reminders = events.filter { it.channel!!.int("id") == 1 && it.start!! > now() }.take(2).map { it.id }.toMutableSet()
    private val searchHistory = ArrayDeque(listOf("derby", "sprint"))
    private val tracking = linkedMapOf<Int, Tracked>()
    private val channelTracking = linkedMapOf<Int, Tracked>()

    /** The server's own address, which stream URLs start with: players fetch them as they are. */
    var origin = ""
    private var drmTokens = 0

    /** Each channel's programmes repeat from three days ago to four days ahead, on UTC day starts. */
    private fun generateEpg(): List<Asset> {
        val from = now().truncatedTo(ChronoUnit.DAYS).minus(3, ChronoUnit.DAYS)
        val to = from.plus(8, ChronoUnit.DAYS)
        return channels.flatMap { channel ->
            val programmes = channel.arr("programmes").map { it.asJsonObject }
            val list = mutableListOf<Asset>()
            var start = from
            while (start < to) {
                val programme = programmes[list.size % programmes.size]
                val end = start.plus(programme.int("minutes").toLong(), ChronoUnit.MINUTES)
                val summary = "${programme.str("en")} on ${channel.str("en")}."
                list += Asset(
                    channel.int("id") * 100_000 + list.size, "EPG_EVENT", start, programme.int("minutes") * 60, "English",
                    channel.ints("categories"), emptyList(),
                    jsonOf("title" to programme.str("en"), "titleBrief" to programme.str("en"), "summaryShort" to summary, "summaryLong" to summary),
                    jsonOf("title" to programme.str("fr"), "titleBrief" to programme.str("fr"), "summaryShort" to programme.str("fr"), "summaryLong" to programme.str("fr")),
                    channel, start, end
                )
                start = end
            }
            list
        }
    }

    // ---- shapes shared by several endpoints ----

    private fun prefix(public: Boolean) = if (public) "/sb/public" else "/sb"

    private fun mini(en: String?, fr: String?) = mapOf("EN" to en, "FR" to fr)

    private fun title(t: JsonObject, runTime: Int) = mapOf(
        "title" to t.str("title"), "titleBrief" to t.str("titleBrief"), "summaryShort" to t.str("summaryShort"),
        "summaryLong" to t.str("summaryLong"), "runTime" to "%02d:%02d:%02d".format(runTime / 3600, runTime % 3600 / 60, runTime % 60),
        "displayRunTime" to if (runTime == 0) "" else "${runTime / 3600}h ${runTime % 3600 / 60}m"
    )

    private fun expanded(a: Asset) = mapOf("EN" to title(a.en, a.runTime), "FR" to title(a.fr ?: a.en, a.runTime))

    private fun images(kind: String, id: Int) = mapOf(
        "Horizontal 1" to "/images/$kind/$id/h1.png", "Horizontal 2" to "/images/$kind/$id/h2.png",
        "Vertical" to "/images/$kind/$id/v.png", "Splash Large Banner" to "/images/$kind/$id/splash.png",
        "box cover" to "/images/$kind/$id/cover.png"
    )

    private fun channelLogos(id: Int) = mapOf(
        "channel_logo" to "/images/channel/$id/logo.png", "channel_logo_1" to "/images/channel/$id/logo1.png",
        "channel_logo_2" to "/images/channel/$id/logo2.png"
    )

    private fun stream(kind: String, id: Int) = "$origin/sb/stream/$kind/$id.m3u8"

    /** LIVE while on air; CATCHUP for a day after it ended, PAST after that; FUTURE before. */
    private fun state(a: Asset): String {
        val t = now()
        return when {
            !a.isEvent -> "NOT_EPG"
            a.start!! > t -> "FUTURE"
            a.end!! > t -> "LIVE"
            Duration.between(a.end, t) < Duration.ofDays(1) -> "CATCHUP"
            else -> "PAST"
        }
    }

    private fun category(id: Int) = categories[id] ?: throw ApiError(404, "Unknown category $id")

    private fun categoryLabel(c: JsonObject) = c.str("en") ?: c.str("name")!!

    private fun vodCategories(a: Asset) = a.categories.mapNotNull { categories[it] }.map {
        mapOf("parentIds" to it.ints("parentIds"), "title" to categoryLabel(it), "titles" to mini(it.str("en"), it.str("fr")))
    }

    private fun metadata(a: Asset) = mapOf(
        "type" to "VOD_ASSET", "types" to listOf("VOD_ASSET"), "contentType" to a.contentType,
        "allowedOnDeviceTypes" to listOf("ANDROID_PHONE", "ANDROID_TABLET"), "allowedCountries" to listOf("JM", "FR"),
        "adStatus" to "NONE"
    )

    private fun epgEvent(a: Asset, public: Boolean) = a.channel?.let {
        mapOf(
            "channel" to mapOf("id" to it.int("id"), "contentUrl" to stream("channel", it.int("id")), "tvServices" to mapOf("encrypted" to it.bool("encrypted"))),
            "detailsUrl" to "${prefix(public)}/asset/${a.id}", "startTime" to a.start.toString(), "endTime" to a.end.toString(),
            "id" to a.id, "state" to state(a)
        )
    }

    private fun channel(id: Int) = channels.firstOrNull { it.int("id") == id } ?: throw ApiError(404, "Unknown channel $id")

    private fun asset(id: Int) = assets[id] ?: throw ApiError(404, "Unknown asset $id")

    // ---- carousel items (the four response models and categories, told apart by "type") ----

    private fun contentBase(type: String, id: Int, carousel: Int, en: String?, fr: String?) = linkedMapOf<String, Any?>(
        "type" to type, "targetId" to id, "sourceCarouselId" to carousel, "title" to en, "titles" to mini(en, fr),
        "favorite" to false, "hasNotification" to false, "hasNpvr" to false, "profile" to null
    )

    private fun assetItem(a: Asset, carousel: Int, position: Int, signedIn: Boolean, public: Boolean) =
        contentBase(if (a.isArticle) "ARTICLE_ASSET" else "VOD_ASSET", a.id, carousel, a.en.str("title"), a.fr?.str("title")).apply {
            val p = prefix(public)
            putAll(
                mapOf(
                    "contentUrl" to stream("asset", a.id), "hlsUrl" to stream("asset", a.id), "detailsUrl" to "$p/asset/${a.id}",
                    "imageUrl" to "/images/asset/${a.id}/h1.png", "imageUrls" to images("asset", a.id),
                    "favorite" to (signedIn && a.id in favorites), "hasNotification" to (signedIn && a.id in reminders),
                    "summaryShort" to a.en.str("summaryShort"), "summaryShorts" to mini(a.en.str("summaryShort"), a.fr?.str("summaryShort")),
                    "contentType" to a.contentType, "eventStartTime" to (a.start ?: a.created).toString(), "name" to a.en.str("titleBrief"),
                    "playStatus" to if (signedIn) "PLAYABLE" else "PREVIEW", "position" to position, "price" to 0.0,
                    "runTimeInSeconds" to a.runTime, "subTitle" to a.en.str("titleBrief"), "subTitles" to mini(a.en.str("titleBrief"), a.fr?.str("titleBrief")),
                    "visibilityDetails" to "OK", "visibilityRights" to if (signedIn) "PLAY" else "PREVIEW",
                    "vodCategories" to vodCategories(a), "channelId" to a.channel?.int("id"), "epgEventId" to a.takeIf { it.isEvent }?.id,
                    "epgEventState" to state(a), "epgEventUrl" to a.takeIf { it.isEvent }?.let { "$p/asset/${it.id}" }, "unpublishOn" to null
                )
            )
        }

    private fun channelItem(c: JsonObject, carousel: Int, signedIn: Boolean, public: Boolean) =
        contentBase("CHANNEL", c.int("id"), carousel, c.str("en"), c.str("fr")).apply {
            val id = c.int("id")
            putAll(
                mapOf(
                    "contentUrl" to stream("channel", id), "hlsUrl" to stream("channel", id), "detailsUrl" to "${prefix(public)}/channel/$id",
                    "imageUrl" to "/images/channel/$id/logo.png", "imageUrls" to channelLogos(id), "channelId" to id,
                    "encrypted" to c.bool("encrypted"), "visibilityDetails" to "OK", "visibilityRights" to if (signedIn) "PLAY" else "PREVIEW"
                )
            )
        }

    private fun bannerItem(b: JsonObject, carousel: Int) =
        contentBase("BANNER", b.int("id"), carousel, b.str("en"), b.str("fr")).apply {
            val id = b.int("id")
            putAll(
                mapOf(
                    "contentUrl" to "/images/banner/$id/h2.png", "detailsUrl" to b.str("link"), "imageUrl" to "/images/banner/$id/h1.png",
                    "imageUrls" to images("banner", id), "summaryShort" to b.str("summary"), "summaryShorts" to mini(b.str("summary"), b.str("summary")),
                    "adUnit" to b.str("adUnit"), "externalAd" to b.bool("externalAd")
                )
            )
        }

    private fun categoryItem(c: JsonObject, carousel: Int, signedIn: Boolean, public: Boolean) =
        contentBase("VOD_CATEGORY", c.int("id"), carousel, categoryLabel(c), c.str("fr")).apply {
            val id = c.int("id")
            putAll(
                mapOf(
                    "detailsUrl" to "${prefix(public)}/category/$id/assets", "imageUrl" to "/images/category/$id/h1.png",
                    "imageUrls" to images("category", id), "parentIds" to c.ints("parentIds"), "favorite" to (signedIn && id in followed)
                )
            )
        }

    /** A carousel's entries in order: "KIND:id" refs, an asset query, or a live source. */
    private fun carouselEntries(carousel: JsonObject): List<Pair<String, Int>> {
        carousel.get("items")?.let { items ->
            return items.asJsonArray.map { it.asString.split(":").let { (kind, id) -> kind to id.toInt() } }
        }
        carousel.get("query")?.asJsonObject?.let { q ->
            val types = q.get("contentTypes")?.asJsonArray?.map { it.asString }
            val cats = q.get("categories")?.asJsonArray?.map { it.asInt }
            return catalogueAssets
                .filter { a -> (types == null || a.contentType in types) && (cats == null || a.categories.any { it in cats }) }
                .sortedByDescending { it.created }.map { "ASSET" to it.id }
        }
        return when (carousel.str("source")) {
            "channels" -> channels.map { "CHANNEL" to it.int("id") }
            "liveNow" -> events.filter { state(it) == "LIVE" }.map { "ASSET" to it.id }
            "upcoming" -> events.filter { state(it) == "FUTURE" }.sortedBy { it.start }.map { "ASSET" to it.id }
            "continueWatching" -> tracking.entries.reversed().map { "ASSET" to it.key }
            // the carousel's sports' events on now and before, latest first
            "events" -> events.filter { state(it) != "FUTURE" && it.categories.any { c -> c in carousel.ints("categories") } }
                .sortedByDescending { it.start }.map { "ASSET" to it.id }
            else -> emptyList()
        }
    }

    private fun itemOf(entry: Pair<String, Int>, carousel: Int, position: Int, signedIn: Boolean, public: Boolean): Map<String, Any?> =
        when (entry.first) {
            "BANNER" -> bannerItem(banners[entry.second] ?: throw ApiError(404, "Unknown banner ${entry.second}"), carousel)
            "CHANNEL" -> channelItem(channel(entry.second), carousel, signedIn, public)
            "VOD_CATEGORY" -> categoryItem(category(entry.second), carousel, signedIn, public)
            else -> assetItem(asset(entry.second), carousel, position, signedIn, public)
        }

    /** Keeps the entries tagged with any of [categoryIds]: an asset's or channel's categories, or the category itself. */
    private fun inCategories(entry: Pair<String, Int>, categoryIds: List<Int>) = when (entry.first) {
        "BANNER" -> false
        "CHANNEL" -> channel(entry.second).ints("categories").any { it in categoryIds }
        "VOD_CATEGORY" -> entry.second in categoryIds
        else -> asset(entry.second).categories.any { it in categoryIds }
    }

    private fun <T> page(list: List<T>, page: Int, size: Int?): List<T> {
        if (page < 0 || (size != null && size <= 0)) throw ApiError(400, "Bad page $page or size $size")
        return if (size == null) list else list.drop(page * size).take(size)
    }

    private fun itemsPage(
        id: Int, title: String?, titles: Any?, entries: List<Pair<String, Int>>, pageNo: Int, size: Int?,
        categoryIds: List<Int>, signedIn: Boolean, public: Boolean
    ): Map<String, Any?> {
        val kept = if (categoryIds.isEmpty()) entries else entries.filter { inCategories(it, categoryIds) }
        val offset = pageNo * (size ?: 0)
        return mapOf(
            "contents" to page(kept, pageNo, size).mapIndexed { i, e -> itemOf(e, id, offset + i, signedIn, public) },
            "totalElements" to kept.size, "title" to title, "titles" to titles
        )
    }

    fun carouselItems(id: Int, pageNo: Int, size: Int?, categoryIds: List<Int>, signedIn: Boolean, public: Boolean): Map<String, Any?> {
        val c = carousels[id] ?: throw ApiError(404, "Unknown carousel $id")
        return itemsPage(id, c.str("en"), mini(c.str("en"), c.str("fr")), carouselEntries(c), pageNo, size, categoryIds, signedIn, public)
    }

    fun categoryAssets(id: Int, pageNo: Int, size: Int?, signedIn: Boolean, public: Boolean): Map<String, Any?> {
        val c = category(id)
        val entries = catalogueAssets.filter { id in it.categories }.sortedByDescending { it.created }.map { "ASSET" to it.id }
        return itemsPage(0, categoryLabel(c), mini(c.str("en"), c.str("fr")), entries, pageNo, size, emptyList(), signedIn, public)
    }

    /** Other stories and videos sharing a category with the asset, newest first. */
    fun related(id: Int, pageNo: Int, size: Int?, signedIn: Boolean, public: Boolean): Map<String, Any?> {
        val a = asset(id)
        val entries = catalogueAssets.filter { it.id != id && it.isArticle == a.isArticle && it.categories.any { c -> c in a.categories } }
            .sortedByDescending { it.created }.map { "ASSET" to it.id }
        return itemsPage(0, "Related", mini("Related", "Similaires"), entries, pageNo, size, emptyList(), signedIn, public)
    }

    // ---- dashboards ----

    /** A dashboard or public link serves the tenants it lists, the catalogue's own tenant when it lists none. */
    private fun tenantsOf(d: JsonObject) = d.ints("tenantIds").ifEmpty { listOf(tenantId) }

    fun bottomBar(tenant: Int, public: Boolean): List<Map<String, Any?>> =
        dashboards.filter { tenant in tenantsOf(it) }.map { d ->
            mapOf(
                "id" to d.int("id"), "dashboardTag" to d.str("dashboardTag"), "detailsUrl" to "${prefix(public)}/dashboard/${d.int("id")}",
                "imageUrl" to "/images/dashboard/${d.int("id")}/icon.png", "name" to d.str("dashboardTag"), "names" to mini(d.str("en"), d.str("fr")),
                "position" to d.int("position"), "tenantIds" to tenantsOf(d), "title" to d.str("en"), "titles" to mini(d.str("en"), d.str("fr"))
            )
        }

    fun dashboardElements(id: Int, public: Boolean): List<Map<String, Any?>> {
        val d = dashboards.firstOrNull { it.int("id") == id } ?: throw ApiError(404, "Unknown dashboard $id")
        return d.ints("carousels").mapIndexed { i, cid ->
            val c = carousels.getValue(cid)
            mapOf(
                "id" to id * 1000 + i, "carouselId" to cid, "title" to c.str("en"), "titles" to mini(c.str("en"), c.str("fr")),
                "contentSize" to c.str("contentSize"), "type" to "CAROUSEL", "tag" to c.str("tag"),
                "detailsUrl" to "${prefix(public)}/carousel/$cid", "orientation" to "ORIENTATION_HORIZONTAL"
            )
        }
    }

    // ---- assets, channels, EPG ----

    /** One shape for videos, articles and EPG events: the union of the VOD and article detail models. */
    fun assetDetails(id: Int, signedIn: Boolean, public: Boolean): Map<String, Any?> {
        val a = asset(id)
        val p = prefix(public)
        return mapOf(
            "id" to a.id, "assetId" to "VOD-${a.id}", "name" to a.en.str("titleBrief"), "detailsUrl" to "$p/asset/${a.id}",
            "relatedContentUrls" to listOf("$p/asset/${a.id}/related"), "favorite" to (signedIn && a.id in favorites),
            "hasNotification" to (signedIn && a.id in reminders), "watched" to (signedIn && a.id in tracking),
            "genres" to vodCategories(a).map { it["titles"] }, "imageUrl" to "/images/asset/${a.id}/h1.png", "imageUrls" to images("asset", a.id),
            "metadata" to metadata(a), "movie" to mapOf("contentUrl" to stream("asset", a.id)), "epgEvent" to epgEvent(a, public),
            "playStatus" to if (signedIn) "PLAYABLE" else "PREVIEW", "posterIds" to mapOf("Vertical" to a.id),
            "posterUrl" to "/images/asset/${a.id}/v.png", "title" to title(a.en, a.runTime), "titles" to expanded(a),
            "visibilityDetails" to "OK", "visibilityRights" to if (signedIn) "PLAY" else "PREVIEW", "visibilityVodType" to a.contentType,
            "vodAssetCategories" to vodCategories(a), "vodCategories" to vodCategories(a), "createdDate" to a.created.toString(),
            "creationDate" to a.created.toString(), "directors" to a.cast.take(1).map { mini(it, it) },
            "cast" to a.cast.map { mapOf("subtype" to "ACTOR", "title" to it) }
        )
    }

    fun channels(signedIn: Boolean, public: Boolean) = channels.map { channelDetails(it.int("id"), signedIn, public) }

    fun channelDetails(id: Int, signedIn: Boolean, public: Boolean): Map<String, Any?> {
        val c = channel(id)
        val p = prefix(public)
        return mapOf(
            "id" to id, "number" to c.int("number"), "title" to c.str("en"), "titles" to mini(c.str("en"), c.str("fr")),
            "contentUrl" to stream("channel", id), "hlsUrl" to stream("channel", id), "detailsUrl" to "$p/channel/$id",
            "epgUrl" to "$p/epg/channel/$id", "imageUrl" to "/images/channel/$id/logo.png", "imageUrls" to channelLogos(id),
            "logoUrl" to "/images/channel/$id/logo.png", "playStatus" to if (signedIn) "PLAYABLE" else "PREVIEW",
            "tvServices" to mapOf("encrypted" to c.bool("encrypted")), "visibilityDetails" to "OK",
            "visibilityRights" to if (signedIn) "PLAY" else "PREVIEW"
        )
    }

    /** The events of the channels that overlap [start, end). */
    fun epg(channelIds: List<Int>, start: Instant, end: Instant, signedIn: Boolean): List<Map<String, Any?>> {
        if (!end.isAfter(start)) throw ApiError(400, "endTime must be after startTime")
        channelIds.forEach { channel(it) }
        return events.filter { it.channel!!.int("id") in channelIds && it.start!! < end && it.end!! > start }.map { a ->
            val c = a.channel!!
            mapOf(
                "id" to a.id, "vodAssetId" to a.id, "channelId" to c.int("id"), "channelNumber" to c.int("number"),
                "description" to a.en.str("summaryShort"), "descriptions" to mini(a.en.str("summaryShort"), a.fr?.str("summaryShort")),
                "encrypted" to c.bool("encrypted"), "startTime" to a.start.toString(), "endTime" to a.end.toString(),
                "favorite" to (signedIn && a.id in favorites), "hasNotification" to (signedIn && a.id in reminders),
                "imageUrl" to "/images/asset/${a.id}/h1.png", "imageUrls" to images("asset", a.id), "state" to state(a),
                "title" to a.en.str("title"), "titles" to mini(a.en.str("title"), a.fr?.str("title")),
                "titleBrief" to a.en.str("titleBrief"), "titleBriefs" to mini(a.en.str("titleBrief"), a.fr?.str("titleBrief"))
            )
        }
    }

    /** A live channel's playlist has no end; an asset's lists its whole run time in ten-second segments. */
    fun playlist(kind: String, id: Int): String {
        val seconds = if (kind == "channel") { channel(id); 60 } else asset(id).runTime.coerceAtLeast(10)
        return buildString {
            append("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n#EXT-X-MEDIA-SEQUENCE:0\n")
            for (n in 0 until (seconds + 9) / 10) append("#EXTINF:10.0,\n/sb/stream/$kind/$id/$n.ts\n")
            if (kind != "channel") append("#EXT-X-ENDLIST\n")
        }
    }

    // ---- search ----

    private fun matches(a: Asset, text: String): Boolean {
        if (text.isBlank()) return true
        val fields = listOf(a.en, a.fr).filterNotNull().flatMap { t -> listOf("title", "titleBrief", "summaryShort", "summaryLong").mapNotNull { t.str(it) } } +
            a.cast + a.language + vodCategories(a).map { it["title"] as String }
        return fields.any { it.contains(text.trim(), ignoreCase = true) }
    }

    /** "ARTICLE", "not(ARTICLE)", or a comma-separated list of content types; null or blank keeps all. */
    private fun contentTypeFilter(filter: String?): (Asset) -> Boolean {
        if (filter.isNullOrBlank()) return { true }
        val negated = filter.startsWith("not(") && filter.endsWith(")")
        val types = filter.removePrefix("not(").removeSuffix(")").split(",").map { it.trim() }
        return { (it.contentType in types) != negated }
    }

    private fun sorted(list: List<Asset>, sort: String?): List<Asset> {
        val (field, dir) = (sort ?: "createdDate,DESC").split(",").let { it[0] to it.getOrElse(1) { "ASC" } }
        val asc = when (field) {
            "createdDate" -> list.sortedBy { it.created }
            "title" -> list.sortedBy { it.en.str("title") }
            else -> throw ApiError(400, "Unknown sort field $field")
        }
        return if (dir.equals("DESC", true)) asc.reversed() else asc
    }

    /** The search API's detailsUrl is absolute: the app hands it on as it comes. */
    private fun searchItem(a: Asset, signedIn: Boolean, public: Boolean) = mapOf(
        "id" to a.id, "assetId" to "VOD-${a.id}", "createdDate" to a.created.toString(), "lastModifiedDate" to a.created.toString(),
        "creationDate" to a.created.toString(), "name" to a.en.str("titleBrief"), "title" to title(a.en, a.runTime), "titles" to expanded(a),
        "posterUrl" to "/images/asset/${a.id}/v.png", "metadata" to metadata(a), "favorite" to (signedIn && a.id in favorites),
        "hasNotification" to (signedIn && a.id in reminders), "posterIds" to mapOf("Vertical" to a.id),
        "imageUrl" to "/images/asset/${a.id}/h1.png", "imageUrls" to images("asset", a.id), "type" to "VOD_ASSET",
        "detailsUrl" to "$origin${prefix(public)}/asset/${a.id}"
    )

    /** A signed-in search with text also goes to the front of the user's search history. */
    fun search(text: String, contentType: String?, sort: String?, pageNo: Int, size: Int, signedIn: Boolean, public: Boolean): Map<String, Any?> {
        val keep = contentTypeFilter(contentType)
        val found = sorted(catalogueAssets.filter { keep(it) && matches(it, text) }, sort)
        if (signedIn && text.isNotBlank()) {
            searchHistory.remove(text.trim())
            searchHistory.addFirst(text.trim())
            while (searchHistory.size > 20) searchHistory.removeLast()
        }
        return mapOf("content" to page(found, pageNo, size).map { searchItem(it, signedIn, public) }, "totalElements" to found.size)
    }

    fun suggestions(text: String, size: Int): Map<String, Any?> {
        val hits = catalogueAssets.filter { matches(it, text) }.sortedByDescending { it.created }
        val en = hits.mapNotNull { it.en.str("title") }.distinct().take(size)
        return mapOf("suggestions" to mapOf("EN" to en, "JM" to en, "FR" to hits.mapNotNull { it.fr?.str("title") }.distinct().take(size)))
    }

    fun searchHistory(): List<String> = searchHistory.toList()

    fun clearSearchHistory() = searchHistory.clear()

    fun deleteSearchEntry(text: String) {
        if (!searchHistory.remove(text)) throw ApiError(404, "No search history entry \"$text\"")
    }

    // ---- favourites and reminders ----

    private fun userItem(a: Asset, public: Boolean) = mapOf(
        "id" to a.id, "name" to a.en.str("titleBrief"), "favorite" to (a.id in favorites), "hasNotification" to (a.id in reminders),
        "genres" to vodCategories(a).map { it["titles"] }, "imageUrl" to "/images/asset/${a.id}/h1.png",
        "lastModifiedDate" to a.created.toString(), "metadata" to metadata(a), "movie" to mapOf("contentUrl" to stream("asset", a.id)),
        "posterUrl" to "/images/asset/${a.id}/v.png", "title" to title(a.en, a.runTime), "epgEvent" to epgEvent(a, public)
    )

    fun favorites(contentType: String?, pageNo: Int, size: Int): List<Map<String, Any?>> {
        val keep = contentTypeFilter(contentType)
        return page(favorites.map { asset(it) }.filter(keep).reversed(), pageNo, size).map { userItem(it, false) }
    }

    fun addFavorite(id: Int) { asset(id); favorites += id }

    fun removeFavorites(ids: List<Int>) = removeAll(favorites, ids, "favourite")

    fun reminders(): List<Map<String, Any?>> = reminders.map { asset(it) }.sortedBy { it.start ?: it.created }.map { userItem(it, false) }

    fun addReminder(id: Int) {
        val a = asset(id)
        if (a.isEvent && state(a) != "FUTURE") throw ApiError(409, "Event $id has already started")
        reminders += id
    }

    fun removeReminders(ids: List<Int>) = removeAll(reminders, ids, "reminder")

    private fun removeAll(set: MutableSet<Int>, ids: List<Int>, what: String) {
        ids.firstOrNull { it !in set }?.let { throw ApiError(404, "No $what for $it") }
        set.removeAll(ids.toSet())
    }

    // ---- categories, follows ----

    private fun categoryContent(c: JsonObject, signedIn: Boolean, public: Boolean): Map<String, Any?> {
        val id = c.int("id")
        val p = prefix(public)
        return mapOf(
            "id" to id, "name" to c.str("name"), "title" to categoryLabel(c),
            "titles" to mini(c.str("en") ?: c.str("name"), c.str("fr") ?: c.str("name")), "description" to categoryLabel(c),
            "favorite" to (signedIn && id in followed), "parentId" to (c.ints("parentIds").firstOrNull() ?: 0), "parentIds" to c.ints("parentIds"),
            "subCategoriesCount" to children(id).size, "subCategoriesUrl" to "$p/category/search?f_parents.id=$id",
            "posterUrl" to "/images/category/$id/v.png", "imageUrl" to "/images/category/$id/h1.png", "imageUrls" to images("category", id),
            "vodAssetsUrl" to "$p/category/$id/assets"
        )
    }

    private fun children(id: Int) = categories.values.filter { id in it.ints("parentIds") }

    private fun descendants(id: Int): Set<Int> = children(id).flatMap { descendants(it.int("id")) + it.int("id") }.toSet()

    fun categoriesUnder(parent: Int, pageNo: Int, size: Int, signedIn: Boolean, public: Boolean): Map<String, Any?> {
        category(parent)
        return mapOf("content" to page(children(parent), pageNo, size).map { categoryContent(it, signedIn, public) })
    }

    fun categoriesUnderName(name: String, signedIn: Boolean, public: Boolean): Map<String, Any?> {
        val parent = categories.values.firstOrNull { it.str("name") == name } ?: throw ApiError(404, "Unknown category name $name")
        return categoriesUnder(parent.int("id"), 0, 1000, signedIn, public)
    }

    /** The followed categories anywhere below [parent], in the order they were followed. */
    fun followedUnder(parent: Int, pageNo: Int, size: Int): List<Map<String, Any?>> {
        val below = descendants(category(parent).int("id"))
        return page(followed.filter { it in below }.map { categories.getValue(it) }, pageNo, size).map { categoryContent(it, true, false) }
    }

    fun follow(id: Int) { category(id); followed += id }

    fun unfollow(ids: List<Int>) = removeAll(followed, ids, "followed category")

    // ---- user, devices, tracking, products, links, DRM ----

    fun user(id: Int): JsonObject {
        if (id != user.int("id")) throw ApiError(404, "Unknown user $id")
        return user
    }

    /** Merges the fields the body sets; "appearance" is taken as the theme too. */
    fun updateUser(body: JsonObject): JsonObject {
        (body.get("theme") ?: body.get("appearance"))?.takeUnless { it.isJsonNull }?.let { user.add("theme", it) }
        body.get("language")?.takeUnless { it.isJsonNull }?.let { user.add("language", it) }
        body.get("userSettings")?.takeUnless { it.isJsonNull }?.asJsonObject?.let { settings ->
            val current = user.get("userSettings")?.asJsonObject ?: JsonObject().also { user.add("userSettings", it) }
            settings.entrySet().forEach { (key, value) -> current.add(key, value) }
        }
        return user
    }

    /** The account of the user whose token the body holds (the token the sign-in provider hands out). */
    fun logIn(body: JsonObject): Map<String, Any?> {
        if (body.get("token")?.takeUnless { it.isJsonNull }?.asString != userToken) throw ApiError(401, "Unknown token")
        return account.entrySet().associate { it.key to it.value } +
            mapOf("tenant" to mapOf("id" to tenantId), "users" to listOf(user), "subscriptions" to emptyList<Any>())
    }

    /** The device with the body's uuid, added first when the body allows it and the account has room. */
    fun provisionDevice(body: JsonObject): Map<String, Any?> {
        val uuid = body.str("uuid") ?: throw ApiError(400, "uuid is missing")
        val device = devices.firstOrNull { it.str("uuid") == uuid } ?: run {
            if (body.get("enabled")?.asBoolean != true) throw ApiError(404, "Unknown device $uuid")
            if (devices.size >= maxDevices) throw ApiError(409, "The account already has $maxDevices devices")
            JsonObject().apply {
                addProperty("id", (devices.maxOfOrNull { it.int("id") } ?: 0) + 1)
                addProperty("uuid", uuid)
                listOf("type", "model", "firmwareVersion", "appVersion").forEach { add(it, body.get(it)) }
                addProperty("ipAddress", "127.0.0.1")
            }.also { devices += it }
        }
        return mapOf("id" to device.int("id"), "uuid" to uuid, "type" to device.str("type"))
    }

    fun devices(): JsonArray = JsonArray().apply { devices.forEach { add(it) } }

    fun disableDevice(id: Int) {
        if (!devices.removeIf { it.int("id") == id }) throw ApiError(404, "Unknown device $id")
    }

    fun track(body: JsonObject, deviceType: String?): Map<String, Any?> {
        val id = body.get("videoId")?.asInt ?: throw ApiError(400, "videoId is missing")
        val store = if (body.str("videoType") == "CHANNEL") channelTracking.also { channel(id) } else tracking.also { asset(id) }
        val eventType = body.str("eventType") ?: throw ApiError(400, "eventType is missing")
        store.remove(id)
        store[id] = Tracked(body.get("position")?.asLong ?: 0, eventType, deviceType, now())
        return mapOf("interval" to 30)
    }

    /** The last tracking event the user sent for the channel, if any. */
    fun lastChannelEvent(id: Int): String? = channelTracking[id]?.eventType

    fun products() = products.map { p ->
        mapOf(
            "product" to mapOf(
                "id" to p.int("id"), "productId" to p.str("productId"), "name" to p.str("name"), "title" to p.str("en"),
                "titles" to mini(p.str("en"), p.str("fr")), "description" to p.str("description"),
                "descriptions" to mini(p.str("description"), p.str("description")), "fePurchase" to true, "retention" to false,
                "billingCycleLenght" to p.get("billingCycleLength")?.asInt, "trialPeriod" to p.get("trialPeriod")?.asInt,
                "productParameters" to listOf(
                    mapOf("key" to "PRICE", "value" to p.str("price")), mapOf("key" to "TYPE", "value" to p.str("type")),
                    mapOf("key" to "GoogleId", "value" to p.str("productId"))
                ),
                "channelsUrl" to "/sb/channel/all", "vodCategoriesUrl" to "/sb/category/search?f_parents.id=901"
            )
        )
    }

    fun publicLinks(type: String, tenant: Int, size: Int): Map<String, Any?> {
        val links = publicLinks.filter { it.str("type") == type && tenant in tenantsOf(it) }
        return mapOf("content" to page(links, 0, size).map {
            mapOf(
                "id" to it.int("id"), "name" to it.str("name"), "description" to it.str("description"), "title" to it.str("title"),
                "titles" to mini(it.str("title"), it.str("title")), "is_active" to (it.get("active")?.asBoolean ?: true)
            )
        })
    }

    /** A fresh token each call: a JWT signed with the server's own key, whose "exp" is an hour from now. */
    fun newDrmToken(): String {
        val enc = java.util.Base64.getUrlEncoder().withoutPadding()
        val t = now().epochSecond
        val payload = """{"sub":"${user.int("id")}","jti":"drm-${++drmTokens}","iat":$t,"exp":${t + 3600}}"""
        val unsigned = enc.encodeToString("""{"alg":"HS256","typ":"JWT"}""".toByteArray()) + "." + enc.encodeToString(payload.toByteArray())
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec("stub-drm-key".toByteArray(), "HmacSHA256")) }
        return unsigned + "." + enc.encodeToString(mac.doFinal(unsigned.toByteArray()))
    }

    companion object {
        fun load(): StubCatalogue {
            val text = StubCatalogue::class.java.getResourceAsStream("catalogue.json")!!.reader().use { it.readText() }
            return StubCatalogue(JsonParser.parseString(text).asJsonObject)
        }

        private fun JsonObject.int(key: String) = get(key).asInt
        private fun JsonObject.bool(key: String) = get(key)?.asBoolean ?: false
        private fun JsonObject.str(key: String): String? = get(key)?.takeUnless { it.isJsonNull }?.asString
        private fun JsonObject.obj(key: String): JsonObject = getAsJsonObject(key)
        private fun JsonObject.arr(key: String): JsonArray = getAsJsonArray(key) ?: JsonArray()
        private fun JsonObject.ints(key: String) = arr(key).map { it.asInt }

        private fun jsonOf(vararg pairs: Pair<String, String?>) = JsonObject().apply { pairs.forEach { (k, v) -> addProperty(k, v) } }
    }
}
