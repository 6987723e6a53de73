/*
 * Acts as a disposable effect that sets up a video player for a URL. When a source factory is
 * present and the URL is not blank, it builds a player and turns autoplay off for excluded URLs.
 * It then sets the source, attaches a playback listener, prepares the player and publishes it
 * through the shared player state. Both variants do the same work and differ only in the tag given
 * to the listener and to the returned dispose handle.
 */
package app.callbacks

import android.content.Context
import effects.DisposeHandle
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import media.VideoSourceFactory
import player.PlayerBuilder
import player.VideoPlayer
import runtime.DisposableScope
import runtime.MutableValue

class ProductAvailabilityEffect(
    @JvmField val sourceFactory: VideoSourceFactory?,
    @JvmField val url: String,
    @JvmField val context: Context,
    @JvmField val excludedUrls: Set<String>,
    @JvmField val onEvent: Function0<*>,
    @JvmField val playerState: MutableValue,
    @JvmField val variant: Int) : Function1<DisposableScope, Any> {
    override fun invoke(scope: DisposableScope): Any {
// The variant picks only the tags: 0 pairs with listener tag 0 and handle tag 6, any other value
// with listener tag 1 and handle tag 7.
return when(this.variant) {
            0 -> {
                val sourceFactory = this.sourceFactory
                val playerState = this.playerState
                if(sourceFactory != null) {
                    val url = this.url
                    // A blank URL such as "  " skips player creation and leaves playerState
                    // untouched.
                    if (!url.isBlank()) {
                        val player: VideoPlayer = PlayerBuilder(this.context).build()
                        // Autoplay is false exactly when the URL is in excludedUrls.
                        player.setAutoPlay(!this.excludedUrls.contains(url))
                        player.setSource(sourceFactory.createSource(url))
                        val listener = PlaybackEventListener(player, this.onEvent, 0)
                        player.listeners.add(listener)
                        // The listener is attached before prepare, so it is registered for any
                        // events that preparation produces.
                        player.prepare()
                        playerState.value = player
                    }
                }
                // The dispose handle over playerState is returned even when no player was built.
                DisposeHandle(playerState, 6)
            }
            else -> {
                val sourceFactory = this.sourceFactory
                val playerState = this.playerState
                if(sourceFactory != null) {
                    val url = this.url
                    if (!url.isBlank()) {
                        val player: VideoPlayer = PlayerBuilder(this.context).build()
                        player.setAutoPlay(!this.excludedUrls.contains(url))
                        player.setSource(sourceFactory.createSource(url))
                        val listener = PlaybackEventListener(player, this.onEvent, 1)
                        player.listeners.add(listener)
                        player.prepare()
                        playerState.value = player
                    }
                }
                DisposeHandle(playerState, 7)
            }
        }
}
}
