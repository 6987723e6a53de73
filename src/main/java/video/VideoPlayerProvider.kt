package video

import android.content.Context
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import app.core.PlayerFactory

/**
 * Hands the gallery's video pages a player of the video at url, built by the screen's player source, and takes it
 * back when the page goes. A video already seen to its end doesn't start again by itself; onEnded runs when it ends.
 */
class VideoPlayerProvider(private val factory: PlayerFactory) {
    fun acquire(context: Context, url: String, endedVideos: Set<String>, onEnded: () -> Unit): Player =
        factory.build().apply {
            setMediaItem(MediaItem.fromUri(url))
            addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) { if (playbackState == Player.STATE_ENDED) onEnded() }
            })
            playWhenReady = url !in endedVideos
            prepare()
        }

    fun release(player: Player) = player.release()
}
