// Stand-in for Media3's DASH module (androidx.media3:media3-exoplayer-dash is not served here).
// PlayerUtil.createMediaItem gives every stream the DASH MIME type, and DefaultMediaSourceFactory
// loads this class by name for it; without it ExoPlayer.setMediaItem throws. Like the real module
// it fetches the manifest through the player's data source, then fails the playback through the
// player's own error path: it parses no manifest (that is the module that can't be had), and
// Robolectric decodes no media.
package androidx.media3.exoplayer.dash

import androidx.annotation.OptIn
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.ParserException
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.TransferListener
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider
import androidx.media3.exoplayer.source.BaseMediaSource
import androidx.media3.exoplayer.source.MediaPeriod
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.upstream.Allocator
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy
import androidx.media3.exoplayer.upstream.Loader
import androidx.media3.exoplayer.upstream.ParsingLoadable
import java.io.IOException

/** A DASH source that loads its manifest and then reports that it can't play it. */
@OptIn(UnstableApi::class)
class DashMediaSource private constructor(
    private val mediaItem: MediaItem,
    private val dataSourceFactory: DataSource.Factory
) : BaseMediaSource() {

    /** Made by DefaultMediaSourceFactory with the player's data source factory. */
    class Factory(private val dataSourceFactory: DataSource.Factory) : MediaSource.Factory {
        /**
         * The DRM provider is ignored here, unlike Media3, whose DASH factory passes it to each
         * source.
         */
        override fun setDrmSessionManagerProvider(drmSessionManagerProvider: DrmSessionManagerProvider) = this
        override fun setLoadErrorHandlingPolicy(loadErrorHandlingPolicy: LoadErrorHandlingPolicy) = this
        override fun getSupportedTypes() = intArrayOf(C.CONTENT_TYPE_DASH)
        override fun createMediaSource(mediaItem: MediaItem): MediaSource = DashMediaSource(mediaItem, dataSourceFactory)
    }

    private var loader: Loader? = null

    override fun getMediaItem() = mediaItem

    override fun prepareSourceInternal(mediaTransferListener: TransferListener?) {
        val manifest = ParsingLoadable<Unit>(
            dataSourceFactory.createDataSource(),
            checkNotNull(mediaItem.localConfiguration).uri,
            C.DATA_TYPE_MANIFEST
        ) { _, _ -> throw ParserException.createForManifestWithUnsupportedFeature("No DASH manifest parser here", null) }
        loader = Loader("DashMediaSource").apply {
            startLoading(manifest, object : Loader.Callback<ParsingLoadable<Unit>> {
                override fun onLoadCompleted(loadable: ParsingLoadable<Unit>, elapsedRealtimeMs: Long, loadDurationMs: Long) {}
                override fun onLoadCanceled(loadable: ParsingLoadable<Unit>, elapsedRealtimeMs: Long, loadDurationMs: Long, released: Boolean) {}
                // Any manifest error is fatal at once, unlike Media3, which retries per its
                // load-error policy.
                override fun onLoadError(
                    loadable: ParsingLoadable<Unit>, elapsedRealtimeMs: Long, loadDurationMs: Long, error: IOException, errorCount: Int
                ) = Loader.DONT_RETRY_FATAL
            }, 0)
        }
    }

    /** Throws the manifest's load or parse error once it has come. */
    override fun maybeThrowSourceInfoRefreshError() {
        loader?.maybeThrowError()
    }

    /** No timeline is ever published, so the player asks for no period. */
    override fun createPeriod(id: MediaSource.MediaPeriodId, allocator: Allocator, startPositionUs: Long): MediaPeriod =
        throw UnsupportedOperationException("No DASH periods here")

    override fun releasePeriod(mediaPeriod: MediaPeriod) {}

    override fun releaseSourceInternal() {
        loader?.release()
        loader = null
    }
}
