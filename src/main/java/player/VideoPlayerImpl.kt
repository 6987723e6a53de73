package player

import androidx.media3.common.Player

/** A gallery page's video player (media3's), released with the gallery's view. */
class VideoPlayerImpl(private val player: Player) {
    fun release() = player.release()
}
