// The stub API server: a small working stand-in for the app's backend, which can't be had here.
// An HTTP server on the JDK's com.sun.net.httpserver and Gson, started in-process by the tests and
// the launcher on a free loopback port. It serves every endpoint of DataService at the paths that
// DataRepositoryImpl builds from getBaseUrl() ("/sb/..." for the signed-in user, "/sb/public/..."
// for a guest) and the detailsUrl/contentUrl paths that its own data hands out, working on the
// in-memory store of StubCatalogue, loaded from catalogue.json beside it. Purchases are refused
// (unpaid): no store verifies them here. A signed-in call sends "Authorization: Bearer <token>"
// with the catalogue user's token (USER_TOKEN); without it the "/sb/..." endpoints answer 401.
// The sign-in provider's stand-in (StubSignIn) answers at "/auth/..." on the same host.
package com.lanvalio.stub

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Instant
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.util.concurrent.Executors
import javax.imageio.ImageIO

/** The running server; [baseUrl] is what the app's base-URL setting must point at. */
class StubApiServer private constructor(private val http: HttpServer, val catalogue: StubCatalogue) {

    val baseUrl: String get() = "http://127.0.0.1:${http.address.port}"

    fun stop() = http.stop(0)

    private enum class Scope { SIGNED_IN, BOTH, PUBLIC }

    private class Route(val method: String, val pattern: String, val scope: Scope, val handle: (Call) -> Any?)

    private class Call(val exchange: HttpExchange, val segments: List<String>, val public: Boolean, val signedIn: Boolean) {
        private val query: Map<String, List<String>> = exchange.requestURI.rawQuery.orEmpty().split("&").filter { it.isNotEmpty() }
            .map { it.split("=", limit = 2) }
            .groupBy({ decode(it[0]) }, { decode(it.getOrElse(1) { "" }) })

        fun q(name: String): String? = query[name]?.firstOrNull()
        fun int(name: String, default: Int? = null): Int =
            q(name)?.let { it.toIntOrNull() ?: throw StubCatalogue.ApiError(400, "$name is not a number: $it") }
                ?: default ?: throw StubCatalogue.ApiError(400, "$name is missing")
        fun ints(name: String) = query[name].orEmpty().flatMap { it.split(",") }.filter { it.isNotBlank() }
            .map { it.trim().toIntOrNull() ?: throw StubCatalogue.ApiError(400, "$name is not a number: $it") }
        fun seg(i: Int) = segments[i]
        fun segInt(i: Int) = segments[i].toIntOrNull() ?: throw StubCatalogue.ApiError(404, "No such id: ${segments[i]}")
        fun idList(i: Int) = segments[i].split(",").map { it.trim().toIntOrNull() ?: throw StubCatalogue.ApiError(400, "Not an id: $it") }
        fun time(name: String): Instant = parseTime(q(name) ?: throw StubCatalogue.ApiError(400, "$name is missing"))
        fun body(): JsonObject = try {
            JsonParser.parseString(exchange.requestBody.reader().readText()).asJsonObject
        } catch (e: Exception) {
            throw StubCatalogue.ApiError(400, "The body is not a JSON object")
        }
        fun bodyInt(body: JsonObject, name: String) = body.get(name)?.takeUnless { it.isJsonNull }?.asInt
            ?: throw StubCatalogue.ApiError(400, "$name is missing")
    }

    /** A redirect to [location]. */
    private class Redirect(val location: String)

    /** A body sent as-is, with its content type and extra headers. */
    private class Raw(val bytes: ByteArray, val contentType: String, val headers: Map<String, String> = emptyMap())

    private val c = catalogue
    private val signIn = StubSignIn(catalogue.userToken)

    private val routes = listOf(
        Route("POST", "drmtoken/refresh", Scope.SIGNED_IN) { Raw(ByteArray(0), "text/plain", mapOf("drmtoken" to "token=" + c.newDrmToken())) },
        Route("GET", "user/searchHistory", Scope.SIGNED_IN) { c.searchHistory() },
        Route("DELETE", "user/searchHistory", Scope.SIGNED_IN) { c.clearSearchHistory(); null },
        Route("DELETE", "user/searchHistory/*", Scope.SIGNED_IN) { c.deleteSearchEntry(it.seg(2)); null },
        Route("GET", "user/*", Scope.SIGNED_IN) { c.user(it.segInt(1)) },
        Route("PATCH", "user", Scope.SIGNED_IN) { c.updateUser(it.body()) },
        Route("GET", "channel/all", Scope.BOTH) { c.channels(it.signedIn, it.public) },
        Route("GET", "channel/*", Scope.BOTH) { c.channelDetails(it.segInt(1), it.signedIn, it.public) },
        Route("GET", "epg/channel/*", Scope.BOTH) { call -> c.epg(listOf(call.segInt(2)), call.time("startTime"), call.time("endTime"), call.signedIn) },
        Route("GET", "epg/channels", Scope.BOTH) { call -> c.epg(call.ints("channelIds"), call.time("startTime"), call.time("endTime"), call.signedIn) },
        Route("GET", "asset/notification", Scope.SIGNED_IN) { c.reminders() },
        Route("POST", "asset/notification", Scope.SIGNED_IN) { call -> call.body().also { c.addReminder(call.bodyInt(it, "vodAssetId")) } },
        Route("DELETE", "asset/notification/*", Scope.SIGNED_IN) { c.removeReminders(it.idList(2)); null },
        Route("POST", "asset/favorites", Scope.SIGNED_IN) { call -> call.body().also { c.addFavorite(call.bodyInt(it, "vodAssetId")) } },
        Route("DELETE", "asset/favorites/*", Scope.SIGNED_IN) { c.removeFavorites(it.idList(2)); null },
        Route("GET", "asset/*", Scope.BOTH) { c.assetDetails(it.segInt(1), it.signedIn, it.public) },
        Route("GET", "asset/*/related", Scope.BOTH) { c.related(it.segInt(1), it.int("page", 0), it.int("size", 20), it.signedIn, it.public) },
        Route("GET", "carousel/*", Scope.BOTH) { call ->
            c.carouselItems(call.segInt(1), call.int("page", 0), call.q("size")?.let { call.int("size") }, call.ints("categoryIds"), call.signedIn, call.public)
        },
        Route("GET", "dashboard/type/*", Scope.BOTH) { c.bottomBar(it.int("tenantId"), it.public) },
        Route("GET", "dashboard/*", Scope.BOTH) { c.dashboardElements(it.segInt(1), it.public) },
        Route("GET", "devices", Scope.SIGNED_IN) { c.devices() },
        Route("POST", "customer/device", Scope.SIGNED_IN) { c.provisionDevice(it.body()) },
        Route("POST", "customer/login", Scope.PUBLIC) { c.logIn(it.body()) },
        Route("POST", "customer/device/*/disable", Scope.SIGNED_IN) { c.disableDevice(it.segInt(2)); null },
        Route("POST", "google/purchase/*", Scope.SIGNED_IN) { call -> purchase(call) },
        Route("GET", "product/available", Scope.SIGNED_IN) { c.products() },
        Route("GET", "category/search", Scope.BOTH) { c.categoriesUnder(it.int("f_parents.id"), it.int("page", 0), it.int("size", 1000), it.signedIn, it.public) },
        Route("GET", "category/sub/name", Scope.PUBLIC) { c.categoriesUnderName(it.q("name") ?: "SMAX_MAIN_CATEGORY", it.signedIn, it.public) },
        Route("GET", "category/favorites", Scope.SIGNED_IN) { c.followedUnder(it.int("f_parents.id"), it.int("page", 0), it.int("size", 1000)) },
        Route("POST", "category/favorites", Scope.SIGNED_IN) { call -> call.body().also { c.follow(call.bodyInt(it, "categoryId")) } },
        Route("DELETE", "category/favorites/*", Scope.SIGNED_IN) { c.unfollow(it.idList(2)); null },
        Route("GET", "category/*/assets", Scope.BOTH) { c.categoryAssets(it.segInt(1), it.int("page", 0), it.int("size", 20), it.signedIn, it.public) },
        Route("GET", "dictionary/search", Scope.PUBLIC) { c.publicLinks(it.q("f_type") ?: "", it.int("tenantId"), it.int("size", 1000)) },
        Route("GET", "videoContent/search", Scope.BOTH) { call ->
            if (call.q("f_userData") == "favorites") {
                if (!call.signedIn) throw StubCatalogue.ApiError(401, "Sign in to read favourites")
                c.favorites(call.q("f_metadata.contentType"), call.int("page", 0), call.int("size", 4))
            } else {
                // The app sends its text in every filter; any one that is given matches.
                val text = listOf("searchText", "keywords", "f_title.titleORtitle.titleBriefORtitle.summaryShortORtitle.summaryLong")
                    .firstNotNullOfOrNull { call.q(it) } ?: ""
                c.search(text, call.q("f_metadata.contentType"), call.q("sort"), call.int("page", 0), call.int("size", 20), call.signedIn, call.public)
            }
        },
        Route("GET", "videoContent/search/suggestions", Scope.BOTH) { c.suggestions(it.q("searchString") ?: "", it.int("size", 6)) },
        Route("POST", "tracking", Scope.SIGNED_IN) { c.track(it.body(), it.q("deviceType")) },
    )

    /** Checks the purchase as a store would ask; no payment is ever verified here, so it is refused. */
    private fun purchase(call: Call): Any? {
        val body = call.body()
        val productId = body.get("productId")?.asString ?: throw StubCatalogue.ApiError(400, "productId is missing")
        body.get("purchaseToken")?.asString ?: throw StubCatalogue.ApiError(400, "purchaseToken is missing")
        if (c.products().none { (it["product"] as Map<*, *>)["productId"] == productId }) throw StubCatalogue.ApiError(404, "Unknown product $productId")
        throw StubCatalogue.ApiError(402, "Purchase of $productId refused: unpaid")
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.rawPath
        try {
            val result = when {
                path.startsWith("/sb/stream/") -> streamOrSegment(path)
                path.startsWith("/images/") -> Raw(placeholderPng(path), "image/png")
                path == "/auth/authorize" -> Redirect(signIn.authorize(params(exchange.requestURI.rawQuery)))
                path == "/auth/token" && exchange.requestMethod == "POST" ->
                    signIn.token(params(exchange.requestBody.reader().readText()))
                else -> dispatch(exchange, path)
            }
            when (result) {
                null -> send(exchange, 204, null, "application/json")
                is Redirect -> {
                    exchange.responseHeaders.set("Location", result.location)
                    send(exchange, 302, null, "text/html")
                }
                is Raw -> {
                    result.headers.forEach { (k, v) -> exchange.responseHeaders.add(k, v) }
                    send(exchange, 200, result.bytes, result.contentType)
                }
                else -> send(exchange, 200, gson.toJson(result).toByteArray(), "application/json")
            }
        } catch (e: StubCatalogue.ApiError) {
            sendError(exchange, e.status, e.message ?: "")
        } catch (e: Exception) {
            sendError(exchange, 500, e.toString())
        } finally {
            exchange.close()
        }
    }

    private fun dispatch(exchange: HttpExchange, path: String): Any? {
        val public = path.startsWith("/sb/public/")
        val rest = when {
            public -> path.removePrefix("/sb/public/")
            path.startsWith("/sb/") -> path.removePrefix("/sb/")
            else -> throw StubCatalogue.ApiError(404, "No endpoint at $path")
        }
        val segments = rest.trimEnd('/').split("/").map { decode(it) }
        val candidates = routes.filter { r -> r.pattern.split("/").let { p -> p.size == segments.size && p.indices.all { p[it] == "*" || p[it] == segments[it] } } }
        if (candidates.isEmpty()) throw StubCatalogue.ApiError(404, "No endpoint at $path")
        val route = candidates.firstOrNull { it.method == exchange.requestMethod }
            ?: throw StubCatalogue.ApiError(405, "${exchange.requestMethod} not allowed at $path")
        if (public && route.scope == Scope.SIGNED_IN || !public && route.scope == Scope.PUBLIC) {
            throw StubCatalogue.ApiError(404, "No endpoint at $path")
        }
        val signedIn = !public && isSignedIn(exchange)
        if (!public && !signedIn) throw StubCatalogue.ApiError(401, "Sign in first")
        return synchronized(c) { route.handle(Call(exchange, segments, public, signedIn)) }
    }

    private fun isSignedIn(exchange: HttpExchange): Boolean {
        val value = exchange.requestHeaders.getFirst("Authorization")?.trim() ?: return false
        return value.removePrefix("Bearer ").removePrefix("bearer ").trim() == c.userToken
    }

    private fun streamOrSegment(path: String): Any {
        val match = Regex("/sb/stream/(asset|channel)/(\\d+)\\.m3u8").matchEntire(path)
            ?: throw StubCatalogue.ApiError(404, "No media segments here")
        return Raw(synchronized(c) { c.playlist(match.groupValues[1], match.groupValues[2].toInt()) }.toByteArray(), "application/vnd.apple.mpegurl")
    }

    /** A plain 16:9 block in a colour taken from the path, so distinct images look distinct. */
    private fun placeholderPng(path: String): ByteArray {
        val image = BufferedImage(160, 90, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply {
            color = Color.getHSBColor((path.hashCode() and 0xffff) / 65535f, 0.45f, 0.75f)
            fillRect(0, 0, 160, 90)
            dispose()
        }
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    private fun sendError(exchange: HttpExchange, status: Int, message: String) {
        val body = mapOf("message" to message, "actions" to emptyList<Any>(), "id" to status)
        send(exchange, status, gson.toJson(body).toByteArray(), "application/json")
    }

    private fun send(exchange: HttpExchange, status: Int, bytes: ByteArray?, contentType: String) {
        exchange.responseHeaders.set("Content-Type", contentType)
        exchange.sendResponseHeaders(status, if (bytes == null || bytes.isEmpty()) -1 else bytes.size.toLong())
        bytes?.takeIf { it.isNotEmpty() }?.let { exchange.responseBody.write(it) }
    }

    companion object {
        /** The token of the catalogue's user: send "Authorization: Bearer $USER_TOKEN" to be signed in. */
        const val USER_TOKEN = "stub-user-token"

        private val gson = GsonBuilder().create()

        /** Starts a server on a free loopback port (or [port]) with a fresh copy of the catalogue. */
        @JvmStatic
        @JvmOverloads
        fun start(port: Int = 0): StubApiServer {
            val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
            val server = StubApiServer(http, StubCatalogue.load())
            server.catalogue.origin = server.baseUrl
            http.createContext("/") { server.handle(it) }
            http.executor = Executors.newFixedThreadPool(4) { r -> Thread(r, "stub-api-server").apply { isDaemon = true } }
            http.start()
            return server
        }

        private fun decode(s: String): String = URLDecoder.decode(s, Charsets.UTF_8)

        /** A query string or form body's fields. */
        private fun params(raw: String?): Map<String, String> = raw.orEmpty().split("&").filter { it.isNotEmpty() }
            .map { it.split("=", limit = 2) }.associate { decode(it[0]) to decode(it.getOrElse(1) { "" }) }

        private fun parseTime(s: String): Instant {
            s.toLongOrNull()?.let { return Instant.ofEpochMilli(it) }
            return runCatching { Instant.parse(s) }
                .recoverCatching { OffsetDateTime.parse(s).toInstant() }
                .recoverCatching { OffsetDateTime.parse(s, java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss[.SSS]XX")).toInstant() }
                .recoverCatching { LocalDateTime.parse(s).toInstant(ZoneOffset.UTC) }
                .getOrElse { throw StubCatalogue.ApiError(400, "Not a time: $s") }
        }
    }
}
