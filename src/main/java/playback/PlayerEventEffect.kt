package playback

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.media3.common.Player

/** Listens to the player while it is shown: its playback state (when asked) and whether it plays. */
@Composable
fun PlayerEventEffect(player: Player?, onPlaybackStateChanged: ((Int) -> Unit)?, onIsPlayingChanged: (Boolean) -> Unit) {
    DisposableEffect(player) {
        val listener = object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) { onPlaybackStateChanged?.invoke(playbackState) }
            override fun onIsPlayingChanged(isPlaying: Boolean) = onIsPlayingChanged(isPlaying)
        }
        player?.addListener(listener)
        onDispose { player?.removeListener(listener) }
    }
}
