package com.lanvalio.ui.components.video_player

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.OptIn
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.media3.common.C
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import com.lanvalio.R
import com.lanvalio.data.models.api.common_models.EpgEvent
import com.lanvalio.data.models.video_details.PlayerBaseItem
import com.lanvalio.data.models.video_details.VideoLanguageModel
import com.lanvalio.data.models.video_details.VideoQualityModel
import com.lanvalio.databinding.LayoutExoplayerControlViewsBinding
import com.lanvalio.databinding.PlayerViewBinding
import com.lanvalio.internal.ImageUtilities
import com.lanvalio.internal.crashLog
import com.lanvalio.internal.player.PlayerUtil
import com.lanvalio.ui.base.BaseCustomView

/**
 * The app's player: a Media3 ExoPlayer built from PlayerUtil's renderers, data source and media
 * source factory, shown in Media3's PlayerView with the app's controls
 * (layout_exoplayer_control_views). setPlayerItem plays a playable item's stream; an item that is
 * not playable (locked or geo-blocked) shows its image in the placeholder and no stream. The
 * controls' menu opens the player menu: quality and audio language once the stream's tracks are
 * known, and share.
 */
@OptIn(UnstableApi::class)
class PlayerView(context: Context, attrs: AttributeSet?) : BaseCustomView(context, attrs),
    PlayerMenuBottomSheet.Listener {

    /**
     * Callbacks for the screen that holds the player; set anew with every setPlayerItem.
     */
    interface Listener {
        /** Playback was asked to start (true) or stopped or failed (false), at position of duration, in ms. */
        fun onPlaybackChanged(isPlaying: Boolean, position: Long, duration: Long)
        fun onShareClicked(playerItem: PlayerBaseItem) {}
    }

    private val binding = PlayerViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * The controls live inside Media3's PlayerView, so they are found there by id, not in this
     * view's own binding.
     */
    private val controls = LayoutExoplayerControlViewsBinding.bind(
        binding.playerView.findViewById(R.id.layout_exoplayer_control_views)
    )

    /** The player of the item on show; null before the first playable item and after release. */
    var player: ExoPlayer? = null
        private set
    var playerItem: PlayerBaseItem? = null
        private set
    private var trackSelector: DefaultTrackSelector? = null
    private var listener: Listener? = null
    private var selectedQuality: VideoQualityModel? = null
    private var selectedLanguage: VideoLanguageModel? = null

    private val playerListener = object : Player.Listener {
        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
            updatePlayPause()
            // Reports playWhenReady, the wish to play, so buffering counts as playing.
            reportPlayback(playWhenReady)
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            // The spinner shows only while buffering and hides in every other state.
            binding.progressBar.isVisible = playbackState == Player.STATE_BUFFERING
        }

        override fun onPlayerError(error: PlaybackException) {
            binding.progressBar.isVisible = false
            // Fallen behind a live stream's window: jump to the live edge and prepare again rather
            // than stop.
            if (PlayerUtil.isBehindLiveWindow(error)) {
                player?.seekToDefaultPosition()
                player?.prepare()
            } else {
                crashLog("Player error", error)
                // shows Play, whose tap prepares the player again, and reports the stop
                player?.pause()
            }
        }
    }

    init {
        controls.exoPlay.setOnClickListener {
            player?.run {
                // after an error the player stands idle until it is prepared again
                if (playbackState == Player.STATE_IDLE) prepare()
                play()
            }
        }
        controls.exoPause.setOnClickListener { player?.pause() }
        controls.root.findViewById<View>(R.id.btPlayerMenu).setOnClickListener { openMenu() }
    }

    /**
     * Shows [item]: its stream, started at once, when it is playable, else its image. [adUrl] is
     * attached to live content only, as PlayerUtil.createMediaItem decides. No DRM licence URL is
     * known to the app, so a protected stream relies on the licence information in its manifest.
     */
    fun setPlayerItem(
        item: PlayerBaseItem,
        title: String,
        adUrl: String?,
        isLiveContent: Boolean,
        listener: Listener?,
        epgEvent: EpgEvent? = null
    ) {
        // Frees any earlier player and clears playerItem and the chosen quality and language, so
        // those are set again below.
        release()
        playerItem = item
        this.listener = listener
        controls.tvTitle.text = title
        controls.exoGoLive.isVisible = isLiveContent
        controls.llSeekbar.isVisible = !isLiveContent
        // A null media item means the stream cannot be played; the item then shows as not
        // playable.
        val mediaItem = PlayerUtil.createMediaItem(item.streamingUrl, adUrl, isLiveContent, epgEvent, null)
        // Playable needs all three: the item marked playable, not locked, and a media item built.
        val playable = item.isPlayable && !item.isLocked && mediaItem != null
        binding.playerView.isVisible = playable
        binding.clPlaceHolder.isVisible = !playable
        binding.ibPlay.isVisible = false
        binding.ibClosePreview.isVisible = false
        if (!playable) {
            // The player stays null here, so the menu offers share only and play does nothing.
            ImageUtilities.loadImageFromUrl(context, binding.ivImage, item.imageUrl)
            return
        }
        // A fresh selector per item; its mapped track info is null until the stream's tracks are
        // known.
        val selector = DefaultTrackSelector(context)
        trackSelector = selector
        val player = ExoPlayer.Builder(context, PlayerUtil.buildRenderersFactory(context))
            .setTrackSelector(selector)
            .setMediaSourceFactory(
                PlayerUtil.getMediaSource(
                    PlayerUtil.buildDrmSessionManager(context, null),
                    PlayerUtil.getDataSourceFactory(context)
                )
            )
            .build()
        this.player = player
        player.addListener(playerListener)
        binding.playerView.player = player
        // Not null here, because playable requires a media item.
        player.setMediaItem(checkNotNull(mediaItem))
        // Set before prepare so playback starts as soon as the stream is ready.
        player.playWhenReady = true
        player.prepare()
        binding.playerView.showController()
    }

    /** Opens the player menu; quality and audio are offered once the tracks are known. */
    fun openMenu() {
        // With no item shown there is nothing to share, so no menu.
        val item = playerItem ?: return
        val hasTracks = trackSelector?.currentMappedTrackInfo != null
        PlayerMenuBottomSheet(hasTracks, this).show(fragmentManager(), PlayerMenuBottomSheet::class.java.simpleName)
    }

    override fun clickedQuality() {
        val selector = trackSelector ?: return
        val qualities = PlayerUtil.getTrackQualitiesAvailable(selector)
        // The list is built anew from the selector each time, so the earlier choice is marked
        // again, matched by trackIndex only.
        selectedQuality?.let { chosen -> qualities.forEach { it.selected = it.trackIndex == chosen.trackIndex } }
        PlayerQualityBottomSheet(qualities) { quality ->
            selectedQuality = quality
            applyOverrides(C.TRACK_TYPE_VIDEO, PlayerUtil.getOverrides(quality))
        }.show(fragmentManager(), PlayerQualityBottomSheet::class.java.simpleName)
    }

    override fun clickedAudio() {
        val selector = trackSelector ?: return
        val languages = PlayerUtil.getTrackAudioAvailable(selector)
        // Audio tracks are matched by both group and track index, since track indexes repeat
        // across groups.
        selectedLanguage?.let { chosen -> languages.forEach { it.selected = it.groupIndex == chosen.groupIndex && it.trackIndex == chosen.trackIndex } }
        PlayerLanguageBottomSheet(languages) { language ->
            selectedLanguage = language
            applyOverrides(C.TRACK_TYPE_AUDIO, PlayerUtil.getOverrides(language))
        }.show(fragmentManager(), PlayerLanguageBottomSheet::class.java.simpleName)
    }

    override fun clickedShare() {
        playerItem?.let { listener?.onShareClicked(it) }
    }

    /** Stops and frees the player; the view keeps showing nothing until the next setPlayerItem. */
    fun release() {
        player?.let {
            // Removed first so this view hears nothing more from the released player.
            it.removeListener(playerListener)
            it.release()
        }
        // Detached so Media3's PlayerView keeps no reference to the released player.
        binding.playerView.player = null
        player = null
        trackSelector = null
        playerItem = null
        selectedQuality = null
        selectedLanguage = null
    }

    /** Pauses playback, as when the screen goes to the background. */
    fun pause() {
        player?.pause()
    }

    private fun reportPlayback(isPlaying: Boolean) {
        val player = player ?: return
        // Duration is C.TIME_UNSET, a negative value, until known, so it is reported as 0.
        listener?.onPlaybackChanged(isPlaying, player.currentPosition, player.duration.coerceAtLeast(0))
    }

    private fun updatePlayPause() {
        // Follows playWhenReady rather than actual playback, so Pause shows while buffering.
        val playing = player?.playWhenReady == true
        controls.exoPlay.isVisible = !playing
        controls.exoPause.isVisible = playing
    }

    /** The overrides replace the ones of every renderer of [trackType]; none means automatic. */
    private fun applyOverrides(trackType: Int, overrides: List<DefaultTrackSelector.SelectionOverride>) {
        val selector = trackSelector ?: return
        // Nothing is applied before the tracks are mapped.
        val mapped = selector.currentMappedTrackInfo ?: return
        val parameters = selector.buildUponParameters()
        for (renderer in 0 until mapped.rendererCount) {
            if (mapped.getRendererType(renderer) != trackType) continue
            // Cleared for every renderer of the type, so an empty overrides list returns it to
            // automatic selection.
            parameters.clearSelectionOverrides(renderer)
            // Only the first override is used; any more in the list are ignored.
            overrides.firstOrNull()?.let { parameters.setSelectionOverride(renderer, mapped.getTrackGroups(renderer), it) }
        }
        selector.setParameters(parameters)
    }

    /**
     * FragmentManager.findFragment throws if this view is not inside a fragment.
     */
    private fun fragmentManager(): FragmentManager = FragmentManager.findFragment<Fragment>(this).childFragmentManager
}
