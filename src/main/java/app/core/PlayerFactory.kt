package app.core

import android.content.Context
import androidx.media3.exoplayer.ExoPlayer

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
}
