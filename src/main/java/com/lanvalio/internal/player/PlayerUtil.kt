/*
 * Builds the Media3 and Cast pieces for DASH playback with Widevine DRM: DRM session managers,
 * renderer factories, media items, Cast media info and shared HTTP data source factories. The two
 * data source factories are created lazily on first request and cached in this object's fields,
 * and getDataSourceFactory builds on getHttpDataSourceFactory, so the headers captured on the
 * first call are kept by every later call. The track helpers read the selector's current mapped
 * track info, filter renderers through showTabForRenderer, and turn video and audio tracks into
 * quality and language models. getOverrides turns a chosen model back into a selection override,
 * and isBehindLiveWindow classifies playback errors.
 */
package com.lanvalio.internal.player

import android.content.Context
import android.net.Uri
import androidx.annotation.OptIn
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.PlaybackException
import androidx.media3.common.util.Assertions
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.HttpDataSource
import androidx.media3.datasource.cronet.CronetDataSource
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.RenderersFactory
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager
import androidx.media3.exoplayer.drm.HttpMediaDrmCallback
import androidx.media3.exoplayer.drm.UnsupportedDrmException
import androidx.media3.exoplayer.source.BehindLiveWindowException
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.trackselection.MappingTrackSelector
import androidx.media3.ui.DefaultTrackNameProvider
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.common.images.WebImage
import com.lanvalio.LanvaLioApplication
import com.lanvalio.data.models.api.common_models.EpgEvent
import com.lanvalio.data.models.video_details.VideoLanguageModel
import com.lanvalio.data.models.video_details.VideoQualityModel
import com.lanvalio.data.network.customPlayerHeaders
import com.lanvalio.internal.CommonUtilities
import com.lanvalio.internal.FlowUtilities
import com.lanvalio.internal.crashLog
import com.lanvalio.internal.debug
import com.lanvalio.internal.fastLog
import com.lanvalio.internal.getResolution
import com.lanvalio.internal.managers.UserManager
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.chromium.net.CronetEngine
import org.json.JSONObject
import java.util.concurrent.Executors

@OptIn(UnstableApi::class)
object PlayerUtil {

    /**
     * A null or empty license URL yields null, so the caller plays without a DRM session manager.
     * Otherwise license requests go through OkHttp with BASIC request logging and carry
     * customPlayerHeaders as default request properties.
     */
    fun buildDrmSessionManager(context: Context, licenseUrl: String?): DefaultDrmSessionManager? {
        if (licenseUrl.isNullOrEmpty()) return null
        val client = OkHttpClient.Builder()
            .addInterceptor(HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BASIC })
            .build()
        val httpDataSourceFactory =   OkHttpDataSource.Factory(client).apply {
            setDefaultRequestProperties(customPlayerHeaders())
        }
        val drmCallback = HttpMediaDrmCallback(licenseUrl, httpDataSourceFactory)
        // The builder keeps its default settings, and the callback posts every license request to
        // licenseUrl through the OkHttp factory above.
        return DefaultDrmSessionManager.Builder().build(drmCallback)
    }

    @OptIn(UnstableApi::class)
    fun buildRenderersFactory(context: Context): RenderersFactory {
        // Extension renderer mode OFF means only the built-in Media3 renderers are created, never
        // extension decoders.
        val renderersFactory = DefaultRenderersFactory(context.applicationContext)
            .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF)
        return renderersFactory
    }

    fun createMediaInfo(
        title: String,
        streamingUrl: String?,
        drmLicenseUrl: String?,
        audioLanguage: String?,
        imageUrl: String?,
        isLiveContent: Boolean
    ): MediaInfo? {
        // Only a null URL returns null; an empty string still produces a MediaInfo.
        if (streamingUrl == null) return null
        val streamType = if (isLiveContent) MediaInfo.STREAM_TYPE_LIVE else MediaInfo.STREAM_TYPE_BUFFERED
        val movieMetadata = MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE)
        movieMetadata.putString(MediaMetadata.KEY_TITLE, title)
        // An image is added only when imageUrl is not null.
        if (imageUrl != null) movieMetadata.addImage(WebImage(Uri.parse(imageUrl)))

        // The content type is always DASH (MPD), whatever the URL; the stream type is LIVE or
        // BUFFERED from isLiveContent.
        val mediaInfo = MediaInfo.Builder(streamingUrl)
            .setStreamType(streamType)
            .setContentType(MimeTypes.APPLICATION_MPD)
            .setMetadata(movieMetadata)

        // The receiver gets the license URL as custom data under the key "licenseUrl". If building
        // the JSON throws, the error goes to crashLog and the MediaInfo is built without custom
        // data.
        if (!drmLicenseUrl.isNullOrEmpty()) {
            try {
                val customData = JSONObject()

                if (!drmLicenseUrl.isNullOrEmpty()) {
                    customData.put("licenseUrl", drmLicenseUrl)
                }
                mediaInfo.setCustomData(customData)
            } catch (e: Exception) {
                crashLog("Cast Drm Exception",e)
            }
        }
        return mediaInfo.build()
    }

    fun createMediaItem(
        streamingUrl: String?,
        adUrl: String?,
        isLiveContent: Boolean,
        epgEvent: EpgEvent?,
        drmLicenseUrl: String?
    ): MediaItem? {
        // Null or empty URLs return null, so callers cannot tell which of the two it was.
        if (streamingUrl.isNullOrEmpty()) return null
        // A Widevine configuration is attached in every case, with drmLicenseUrl passed as is,
        // including null.
        val drmConfiguration = MediaItem.DrmConfiguration.Builder(C.WIDEVINE_UUID)
            .setLicenseUri(drmLicenseUrl)
            .setMultiSession(false)
            .build()

        // Minimum and target live offsets are both 8000 ms, so the player aims for 8 seconds
        // behind the live edge and no closer. A maximum speed of 1.02 lets it catch up at most 2%
        // faster than real time.
        val mediaItem = MediaItem.Builder()
            .setMimeType(MimeTypes.APPLICATION_MPD)
            .setUri(streamingUrl)
            .setDrmConfiguration(drmConfiguration)
            .setLiveConfiguration(
                MediaItem.LiveConfiguration.Builder()
                    .setMinOffsetMs(8000L)
                    .setTargetOffsetMs(8000L)
                    .setMaxPlaybackSpeed(1.02f)
                    .build()
            )

        // Ads are only attached to live playback
        if (adUrl != null && adUrl.isNotEmpty()) {
            // Either flag is enough: live content, or an EPG event whose state is exactly "LIVE".
            // A non-live item with no EPG event, or one in any other state, gets no ads.
            if (isLiveContent || epgEvent?.state == "LIVE") {
                val adsConfiguration =
                    MediaItem.AdsConfiguration.Builder(Uri.parse(adUrl)).build()
                // apply changes the same builder, so the ads configuration is carried into build()
                // below.
                mediaItem.apply {
                    setAdsConfiguration(adsConfiguration)
                }
            }
        }
        return mediaItem.build()
    }

    /**
     * The returned strings are also compared in the track-list methods, so they must match those
     * literals exactly.
     */
    private fun trackTypeToName(trackType: Int): String {
        return when (trackType) {
            C.TRACK_TYPE_VIDEO -> "TRACK_TYPE_VIDEO"
            C.TRACK_TYPE_AUDIO -> "TRACK_TYPE_AUDIO"
            C.TRACK_TYPE_TEXT -> "TRACK_TYPE_TEXT"
            else -> "Invalid track type"
        }
    }

    /**
     * Synchronized on this object, so concurrent first calls create one factory.
     * DefaultDataSource.Factory wraps the Cronet HTTP factory, so non-HTTP URIs such as local
     * files are handled too. The application context is used so the cached factory does not keep
     * an Activity alive.
     */
    @Synchronized
    fun getDataSourceFactory(context: Context): DataSource.Factory {
        if (dataSourceFactory == null) {
            val context = context.applicationContext
            dataSourceFactory =
                DefaultDataSource.Factory(context, getHttpDataSourceFactory(context)!!)
        }
        return dataSourceFactory!!
    }

    @OptIn(UnstableApi::class)
    @Synchronized
    fun getHttpDataSourceFactory(context: Context): HttpDataSource.Factory? {
        // Created once. Later calls return the same factory with the headers fixed at that moment,
        // so a later login does not add the customer ID.
        if (httpDataSourceFactory == null) {
            val cronetEngine = CronetEngine.Builder(context.applicationContext).build()
            // Cronet runs request callbacks on one dedicated background thread.
            httpDataSourceFactory = CronetDataSource.Factory(cronetEngine, Executors.newSingleThreadExecutor())
            val map: MutableMap<String, String> = customPlayerHeaders()
            // The device ID is sent under two header names.
            map["X-Mdw-Device-Uuid"] = CommonUtilities.getDeviceID()
            map["mcuuid"] = CommonUtilities.getDeviceID()
            map["app-version"] = CommonUtilities.getAppVersion()
            if (FlowUtilities.isUserLoggedIn()) {
                // The customer ID header is set only when the user is logged in and the ID is
                // non-empty.
                if (UserManager.customerId.length > 0) map["X-Mdw-Customer-Id"] = UserManager.customerId
            }
            // toMap() passes a read-only copy, so later edits to map do not reach the factory.
            httpDataSourceFactory!!.setDefaultRequestProperties(map.toMap())
        }
        return httpDataSourceFactory
    }

    private var httpDataSourceFactory: HttpDataSource.Factory? = null
    private var dataSourceFactory: DataSource.Factory? = null

    fun getMediaSource(
        drmSessionManager: DefaultDrmSessionManager?,
        dataSourceFactory: DataSource.Factory
    ): DefaultMediaSourceFactory {
        val mediaItemFactory = DefaultMediaSourceFactory(dataSourceFactory)
        // When a manager is given, every media item from this factory uses that same manager; with
        // null, the factory's default DRM handling applies.
        if (drmSessionManager != null) {
            try {
                mediaItemFactory.setDrmSessionManagerProvider { drmSessionManager }
            } catch (e: UnsupportedDrmException) {
                e.printStackTrace()
            }
        }
        return mediaItemFactory
    }

    fun getTrackQualitiesAvailable(trackSelector: DefaultTrackSelector): List<VideoQualityModel> {
        val qualities: MutableList<VideoQualityModel> = mutableListOf()
        // "Auto" always comes first, with trackIndex -1, which getOverrides maps to no override.
        qualities.add(VideoQualityModel(-1, "Auto", true))
        // Throws if no tracks have been mapped yet, for example before the player has prepared.
        val mappedTrackInfo = Assertions.checkNotNull(trackSelector.currentMappedTrackInfo)
        for (index in 0 until mappedTrackInfo.rendererCount) {
            if (!showTabForRenderer(mappedTrackInfo, index)) {
                continue
            }
            val trackType = mappedTrackInfo.getRendererType(index)
            val trackGroupArray = mappedTrackInfo.getTrackGroups(index)
            debug("-------------------Track item $index ----------------------------")
            debug("-------------------Track type ${trackTypeToName(trackType)} ----------------------------")
            if (trackTypeToName(trackType) == "TRACK_TYPE_VIDEO") {
                for (groupIndex in 0 until trackGroupArray.length) {
                    // Tracks are listed by ascending height. For heights 720, 360 and 1080 at
                    // indices 0, 1 and 2, the order becomes 1, 0, 2. Each model keeps the original
                    // index, so the override still picks the right track.
                    val indices = (0 until trackGroupArray[groupIndex].length).sortedBy {
                        trackGroupArray[groupIndex].getFormat(it).height
                    }
                    for (trackIndex in indices) {
                        val format = trackGroupArray[groupIndex]
                            .getFormat(trackIndex)
                        debug("-------------------Track $format ----------------------------")
                        debug("-------------------Track Resolution = ${format.getResolution()} ----------------------------")
                        // Only trackIndex is stored, not groupIndex, which is why
                        // getOverrides(VideoQualityModel) always uses group 0.
                        qualities.add(
                            VideoQualityModel(
                                trackIndex,
                                format.getResolution(),
                                false
                            )
                        )
                    }
                }
            }
        }
        // distinct() drops entries that are equal under VideoQualityModel's equals.
        return qualities.distinct()
    }

    /**
     * One entry per track across all audio groups, keeping both group and track index. There is no
     * "Auto" entry, and the same checkNotNull precondition applies.
     */
    fun getTrackAudioAvailable(trackSelector: DefaultTrackSelector): MutableList<VideoLanguageModel> {
        val audios: MutableList<VideoLanguageModel> = mutableListOf()
        val mappedTrackInfo = Assertions.checkNotNull(trackSelector.currentMappedTrackInfo)
        for (index in 0 until mappedTrackInfo.rendererCount) {
            if (!showTabForRenderer(mappedTrackInfo, index)) {
                continue
            }
            val trackType = mappedTrackInfo.getRendererType(index)
            val trackGroupArray = mappedTrackInfo.getTrackGroups(index)
            debug("-------------------Track item $index ----------------------------")
            debug("track type: ${trackTypeToName(trackType)}")
            if (trackTypeToName(trackType) == "TRACK_TYPE_AUDIO") {
                for (groupIndex in 0 until trackGroupArray.length) {
                    fastLog("trackGroupArray TRACK_TYPE_AUDIO groupIndex: $groupIndex")
                    for (trackIndex in 0 until trackGroupArray[groupIndex].length) {
                        // Display names come from DefaultTrackNameProvider with the application's
                        // resources; a new provider is built for each track.
                        val trackName =
                            DefaultTrackNameProvider(LanvaLioApplication.context.resources)
                                .getTrackName(trackGroupArray[groupIndex].getFormat(trackIndex))

                        debug("track item $groupIndex: trackName: $trackName")
                        audios.add(
                            VideoLanguageModel(
                                groupIndex, trackIndex, trackName, false
                            )
                        )
                    }
                }
            }
        }
        return audios
    }

    /**
     * False for a renderer with no track groups; otherwise true only for video, audio and text
     * renderers.
     */
    fun showTabForRenderer(
        mappedTrackInfo: MappingTrackSelector.MappedTrackInfo, rendererIndex: Int
    ): Boolean {
        val trackGroupArray = mappedTrackInfo.getTrackGroups(rendererIndex)
        if (trackGroupArray.length == 0) {
            return false
        }
        val trackType = mappedTrackInfo.getRendererType(rendererIndex)
        return isSupportedTrackType(trackType)
    }

    /**
     * Both conditions must hold: the error code is BEHIND_LIVE_WINDOW and a
     * BehindLiveWindowException appears somewhere in the cause chain.
     */
    fun isBehindLiveWindow(e: PlaybackException): Boolean {
        if (e.errorCode != PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW) {
            return false
        }
        var cause: Throwable? = e.cause
        // Walks each nested cause until one matches or the chain ends with null.
        while (cause != null) {
            if (cause is BehindLiveWindowException) {
                return true
            }
            cause = cause.cause
        }
        return false
    }

    private fun isSupportedTrackType(trackType: Int): Boolean {
        return when (trackType) {
            C.TRACK_TYPE_VIDEO,
            C.TRACK_TYPE_AUDIO,
            C.TRACK_TYPE_TEXT,-> true
            else -> false
        }
    }

    fun getOverrides(quality: VideoQualityModel): List<DefaultTrackSelector.SelectionOverride> {
        // An empty list means no override, so the track selector chooses adaptively.
        if (quality.trackIndex == -1) {
            return listOf()
        } else
            return listOf(
                DefaultTrackSelector.SelectionOverride(
                    0,
                    quality.trackIndex
                )
            )
    }

    /**
     * Uses the model's own group index, unlike the video variant, so audio tracks in any group can
     * be selected.
     */
    fun getOverrides(quality: VideoLanguageModel): List<DefaultTrackSelector.SelectionOverride> {
        if (quality.trackIndex == -1) {
            return listOf()
        } else
            return listOf(
                DefaultTrackSelector.SelectionOverride(
                    quality.groupIndex,
                    quality.trackIndex
                )
            )
    }

}
