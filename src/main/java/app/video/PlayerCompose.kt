package app.video

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.media3.common.Player

// The video banner's player glue (written from PageContainerComposeKt's calls).

/** The player of the overlay around it, for the controls drawn over the video. */
val LocalPlayer = compositionLocalOf<Player?> { null }

/**
 * Follows the screen's lifecycle for [player]: it pauses while the screen is stopped and plays again once it starts.
 * A player released while the screen was stopped is handed back as gone ([onPlayerChange] with null).
 */
@Composable
fun ObservePlayer(player: Player?, onPlayerChange: (Player?) -> Unit) {
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    DisposableEffect(player, lifecycle) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_STOP -> player?.pause()
                Lifecycle.Event.ON_START -> player?.play()
                Lifecycle.Event.ON_DESTROY -> onPlayerChange(null)
                else -> Unit
            }
        }
        lifecycle.addObserver(observer)
        onDispose { lifecycle.removeObserver(observer) }
    }
}

/** Controls drawn over the video, at its bottom end, with [player] at hand ([LocalPlayer]). */
@Composable
fun PlayerOverlay(player: Player?, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalPlayer provides player) {
        Box(Modifier.fillMaxSize().padding(16.dp), contentAlignment = Alignment.BottomEnd) { content() }
    }
}
