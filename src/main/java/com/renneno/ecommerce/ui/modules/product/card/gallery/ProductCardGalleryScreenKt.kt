/*
 * Shows a full-screen product media gallery: the screen collects the view model's UI state, maps
 * its media to URLs and feeds them to a horizontal pager under a close button. Each page is either
 * a zoomable image or a video. Video pages borrow a player from the shared VideoPlayerProvider
 * when they enter composition and hand it back when they leave. Page clicks from video items are
 * forwarded to the view model's onGalleryPageChanged.
 */
package com.renneno.ecommerce.ui.modules.product.card.gallery

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.constrain
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.media3.common.Player
import androidx.media3.ui.compose.PlayerSurface
import androidx.media3.ui.compose.state.rememberPlayPauseButtonState
import androidx.media3.ui.compose.state.rememberPresentationState
import com.renneno.ecommerce.ui.common.composables.ProgressOverlay
import com.renneno.ecommerce.ui.modules.product.card.ProductCardViewModel
import indicator.PageIndicator
import me.saket.telephoto.zoomable.ZoomSpec
import me.saket.telephoto.zoomable.coil3.ZoomableAsyncImage
import me.saket.telephoto.zoomable.rememberZoomableImageState
import me.saket.telephoto.zoomable.rememberZoomableState
import playback.PlayerEventEffect
import app.navigation.ProductCardUiState
import theme.ScreenBackground
import video.VideoPlayerProvider

@Composable
private fun GalleryPager(
    player: VideoPlayerProvider?,
    items: List<String>,
    endedVideos: Set<String>,
    initialPage: Int,
    onPageClick: (Int) -> Unit,
    modifier: Modifier
) {
    // The page-count lambda reads items.size, so the pager follows the list length; initialPage
    // only takes effect when the state is first created.
    val pagerState = rememberPagerState(initialPage = initialPage) { items.size }

    Box(modifier = modifier) {
        // With beyondViewportPageCount = 1, one page on each side stays composed. A neighbouring
        // video therefore acquires its player before it is swiped into view, and releases it once
        // it falls outside that range.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize(),
            beyondViewportPageCount = 1
        ) { page ->
            val url = items[page]
            // The page type is chosen by extension alone, and endsWith is case-sensitive:
            // "clip.mp4" becomes a video, while "clip.MP4" falls through to an image.
            if (url.endsWith(".mp4")) {
                // onPageClick reaches only video pages, through the onClick passed on to the
                // provider's acquire; image pages report nothing.
                VideoGalleryItem(url, endedVideos, { onPageClick(page) }, player)
            } else {
                ZoomableImage(url)
            }
        }
        PageIndicator(
            pagerState.currentPage,
            items.size,
            Modifier.padding(start = 16.dp, top = 40.dp)
        )
    }
}

@Composable
internal fun ZoomableImage(url: String) {
    // Zoom is capped at three times the fitted size.
    val zoomableState = rememberZoomableState(zoomSpec = ZoomSpec(maxZoomFactor = 3f))
    val imageState = rememberZoomableImageState(zoomableState)
    ZoomableAsyncImage(
        model = url,
        contentDescription = null,
        modifier = Modifier.fillMaxSize(),
        state = imageState,
        alignment = BiasAlignment(0f, -0.8f)
    )
}

@Composable
fun ProductCardGalleryScreen(
    viewModel: ProductCardViewModel,
    player: VideoPlayerProvider?,
    onCloseClick: () -> Unit
) {
    // State is collected only while the lifecycle is at least STARTED, so the flow is not observed
    // in the background.
    val uiState by viewModel.uiStateFlow.collectAsStateWithLifecycle()

    // viewModel.selectedQuantity is passed as the pager's starting page, and every page callback
    // goes to onGalleryPageChanged.
    GalleryContent(uiState, viewModel.selectedQuantity, player, onCloseClick) {
        viewModel.onGalleryPageChanged(it)
    }
}

@Composable
private fun GalleryContent(
    uiState: ProductCardUiState,
    initialPage: Int,
    player: VideoPlayerProvider?,
    onCloseClick: () -> Unit,
    onPageClick: (Int) -> Unit
) {
    // The close row has a fixed 56dp height, and the pager's weight(1f) gives it all the remaining
    // height.
    Column(modifier = Modifier.fillMaxSize().background(ScreenBackground)) {
        CloseButton(onCloseClick)
        GalleryPager(
            player,
            uiState.media.map { it.url },
            uiState.endedVideos,
            initialPage,
            onPageClick,
            Modifier.weight(1f)
        )
    }
}

@Composable
private fun CloseButton(onClick: () -> Unit) {
    Row(modifier = Modifier.fillMaxWidth().height(56.dp)) {
        IconButton(onClick = onClick, modifier = Modifier.padding(4.dp)) {
            Icon(Icons.Default.Close, null)
        }
    }
}

@Composable
private fun VideoGalleryItem(
    url: String,
    endedVideos: Set<String>,
    onClick: () -> Unit,
    player: VideoPlayerProvider?
) {
    val context = LocalContext.current
    // Holds the player acquired in the DisposableEffect below. It is null before acquisition and
    // after disposal, and the presentation and play/pause states are built from it.
    val playerState = remember { mutableStateOf<Player?>(null) }
    val presentationState = rememberPresentationState(playerState.value)
    val playPauseButtonState = rememberPlayPauseButtonState(playerState.value)
    val videoSize = presentationState.videoSizeDp
    val density = LocalDensity.current

    // The same bias as ZoomableImage is used, so a video sits where an image would.
    var videoModifier = Modifier.fillMaxSize().wrapContentSize(BiasAlignment(0f, -0.8f))
    if (videoSize != null) {
        // Measures the surface at the video's own size, kept within the available space
        videoModifier = videoModifier.then(
            Modifier.layout { measurable, constraints ->
                val videoConstraints = with(density) {
                    // constrain clamps the fixed video size into the incoming bounds. For example,
                    // a 400x300dp video in a 360dp-wide slot measures 360x300dp, and the aspect
                    // ratio is not preserved.
                    Constraints.fixed(videoSize.width.dp.roundToPx(), videoSize.height.dp.roundToPx())
                }
                val placeable = measurable.measure(constraints.constrain(videoConstraints))
                layout(placeable.width, placeable.height) {
                    placeable.place(0, 0)
                }
            }
        )
    }

    // The effect is keyed by url, so a new URL releases the old player and acquires a fresh one.
    // onDispose clears the state before release, which stops the surface and state holders from
    // pointing at a released player.
    DisposableEffect(url) {
        val videoPlayer = player?.acquire(context, url, endedVideos, onClick)
        playerState.value = videoPlayer
        onDispose {
            playerState.value = null
            videoPlayer?.let { player?.release(it) }
        }
    }

    // When playback stops on a URL listed in endedVideos, the player rewinds to the start, so the
    // next press of play restarts the clip.
    PlayerEventEffect(playerState.value, null) { isPlaying ->
        if (!isPlaying && url in endedVideos) {
            playerState.value?.seekTo(0)
        }
    }

    Box(modifier = Modifier.fillMaxSize()) {
        Box(modifier = videoModifier) {
            PlayerSurface(player = playerState.value, modifier = videoModifier.clipToBounds())

            // The overlay covers the surface until a frame can be shown, or while play/pause is
            // unusable. matchParentSize sizes it to the video box without changing that box's
            // measurement.
            if (presentationState.coverSurface || !playPauseButtonState.isEnabled) {
                Box(modifier = Modifier.background(ScreenBackground).matchParentSize()) {
                    ProgressOverlay(visible = true)
                }
            }

            // The play button appears only when play/pause is enabled and showPlay is set, and
            // pressing it toggles through the state holder.
            if (playPauseButtonState.isEnabled && playPauseButtonState.showPlay) {
                FilledIconButton(
                    onClick = playPauseButtonState::onClick,
                    modifier = Modifier.align(Alignment.Center),
                    enabled = true,
                    shape = CircleShape,
                    colors = IconButtonDefaults.filledIconButtonColors(containerColor = ScreenBackground)
                ) {
                    Icon(Icons.Default.PlayArrow, null)
                }
            }
        }
    }
}
