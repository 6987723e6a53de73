/*
 * Binds a video feed item into a ComposeView: the container is turned into footer info, a player
 * is built for its video URL, and a PlayerView shows it with the footer overlay drawn on top. The
 * player lives in remembered state and is released through a disposable effect.
 */
package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.ui.PlayerView
import app.core.PlayerFactory
import app.ui.base.BaseViewHolder
import app.ui.pagecontainer.InstagramFeedItem

class VideoBannerHolder(
    val composeView: ComposeView,
    val exoPlayerHelper: PlayerFactory,
) : BaseViewHolder(composeView) {

    fun bind(
        item: InstagramFeedItem,
    ) {
        val data = item.container.toFooterInfo()
        composeView.setContent {
            // Keyed on item: recomposition with the same item keeps the player, a different item
            // builds a new one; playback starts once prepared.
            val player = remember(item) {
                exoPlayerHelper.build().apply {
                    addMediaItem(MediaItem.fromUri(data.videoUrl))
                    prepare()
                    playWhenReady = true
                }
            }
            // Keyed on the player, so it is released when replaced or when the content leaves
            // composition.
            DisposableEffect(player) {
                onDispose { player.release() }
            }
            Box {
                AndroidView(
                    factory = { PlayerView(it).apply { this.player = player } },
                    modifier = Modifier.aspectRatio(0.56f),
                )
                FooterOverlay(data = data)
            }
        }
    }
}
