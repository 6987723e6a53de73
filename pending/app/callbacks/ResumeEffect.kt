/*
 * A resume effect that re-applies the autoplay setting to an existing player. Autoplay is off when
 * the URL is in excludedUrls. The effect returns a pause handle tied to the scope and the shared
 * player state. The two variants behave the same and differ only in the handle tag, 5 or 6.
 */
package app.callbacks

import effects.PauseHandle
import kotlin.jvm.functions.Function1
import lifecycle.ResumeEffectScope
import playback.PlaybackHandle
import player.VideoPlayer
import runtime.MutableValue

class ResumeEffect(
    @JvmField val excludedUrls: Set<String>,
    @JvmField val url: String,
    @JvmField val playerState: MutableValue,
    @JvmField val variant: Int) : Function1<ResumeEffectScope, Any> {
    override fun invoke(scope: ResumeEffectScope): Any {
return when(this.variant) {
            0 -> {
                val playerState = this.playerState
                val value = playerState.value as PlaybackHandle?
                if(value != null) {
                    val autoPlay = !this.excludedUrls.contains(this.url)
                    (value as VideoPlayer).setAutoPlay(autoPlay)
                }
                PauseHandle(scope, playerState, 5)
            }
            else -> {
                val playerState = this.playerState
                val value = playerState.value as PlaybackHandle?
                if(value != null) {
                    val autoPlay = !this.excludedUrls.contains(this.url)
                    (value as VideoPlayer).setAutoPlay(autoPlay)
                }
                PauseHandle(scope, playerState, 6)
            }
        }
}
}
