package app.core

import android.content.Context
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.ui.VideoBannerUiModel

/**
 * The video player source the page rows share (injected into the page screens, handed to their adapters): each video
 * row builds its own player from it and releases it when the row leaves the screen.
 */
class PlayerFactory(private val context: Context?) {
    constructor() : this(null)

    /** A new player (VideoBannerHolder, the video rows): the screen's injector gives the application's context. */
    fun build(): ExoPlayer = ExoPlayer.Builder(requireNotNull(context) { "PlayerFactory has no context" }).build()

    /** A new player on the caller's context (the card's gallery videos, `VideoGalleryItem`). */
    fun create(context: Context): ExoPlayer = ExoPlayer.Builder(context).build()

    /** A player of a video banner (PageContainerComposeKt.renderVideoItem): its video, looping, muted unless it has sound, playing once ready. */
    fun create(item: VideoBannerUiModel): ExoPlayer = build().apply {
        item.videoUrl?.let { setMediaItem(MediaItem.fromUri(it)) }
        repeatMode = Player.REPEAT_MODE_ALL
        volume = if (item.hasSound) 1f else 0f
        prepare()
        playWhenReady = true
    }
}
