/*
 * Renders a product card's media area: a vertical pager of media pages with a dot indicator, an
 * optional dark overlay, a badge row and a label button, plus a video page that owns a player for
 * one media id. VideoGalleryItem builds a player from the given factory whenever mediaId changes
 * and keeps it in composition state, so the media3 presentation state, play-pause state and
 * surface all follow it. The set of ended videos comes from the caller and is only read here, to
 * decide whether to start playback and whether to rewind on play. Clicks and the ended state are
 * reported upward through callbacks.
 */
@file:JvmName("ProductCardComposablesKt")

package com.renneno.ecommerce.ui.modules.product.card.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.media3.common.Player
import androidx.media3.ui.compose.PlayerSurface
import androidx.media3.ui.compose.modifiers.resizeWithContentScale
import androidx.media3.ui.compose.state.rememberPlayPauseButtonState
import androidx.media3.ui.compose.state.rememberPresentationState
import com.renneno.ecommerce.ui.common.composables.LoadingIndicator
import app.core.PlayerFactory
import app.navigation.MediaItemUiModel as GalleryMediaUiModel
import app.ui.model.ProductBadgesUiModel
import playback.PlayerEventEffect as PlayerEventsEffect
import theme.AppColors

import pl.com.renneno.ecommerce.R

@Composable
fun VideoGalleryItem(
    mediaId: String,
    endedVideos: Set<String>,
    exoPlayerState: PlayerFactory?,
    onIsPlaying: () -> Unit,
    onClosePlayer: () -> Unit,
) {
    val localContext = LocalContext.current

    // Holding the player in state makes the presentation state, the play-pause state and the
    // surface recompose when the effect below sets or clears it; it starts null, so the first
    // composition has no player.
    val playerState = remember { mutableStateOf<Player?>(null) }
    val presentationState = rememberPresentationState(playerState.value)
    val playPauseButtonState = rememberPlayPauseButtonState(playerState.value)
    // Crop scales the video to fill the surface using the reported video size, cutting off
    // whatever overflows.
    val surfaceModifier =
        Modifier.resizeWithContentScale(ContentScale.Crop, presentationState.videoSizeDp)

    // Keyed only on mediaId, so a new id disposes the old effect (listener removed, state cleared)
    // before a new player is built; changes to endedVideos or the factory alone do not re-run it.
    DisposableEffect(mediaId) {
        // A null factory yields a null player, and every later call on it is null-safe, so the
        // item then renders without playback.
        val player = exoPlayerState?.create(localContext)
        playerState.value = player
        val listener =
            object : Player.Listener {
                // Called on every playback state change; only STATE_ENDED reaches onClosePlayer.
                override fun onPlaybackStateChanged(playbackState: Int) {
                    if (playbackState == Player.STATE_ENDED) {
                        onClosePlayer()
                    }
                }
            }
        player?.addListener(listener)
        // A video already in endedVideos is not started automatically and waits for the play
        // button.
        if (mediaId !in endedVideos) {
            player?.play()
        }

        // Removing the listener stops this player's ended state from calling onClosePlayer after
        // the item leaves, and clearing the state detaches the surface and button states from it.
        onDispose {
            player?.removeListener(listener)
            playerState.value = null
        }
    }

    PlayerEventsEffect(playerState.value, null) { isPlaying ->
        // A video that already ended starts again from the beginning
        if (isPlaying && mediaId in endedVideos) {
            // Uses whatever player is in state at that moment, so nothing happens once it has been
            // cleared.
            playerState.value?.seekTo(0)
        }
    }

    // A tap anywhere on the video reports through onIsPlaying, while the centered play button
    // handles its own clicks.
    Box(
        modifier = Modifier.clickable(onClick = onIsPlaying),
    ) {
        PlayerSurface(
            player = playerState.value,
            modifier = surfaceModifier,
        )

        // A gray box with a loading indicator covers the surface while the presentation state asks
        // for a cover or the play-pause control is disabled.
        if (presentationState.coverSurface || !playPauseButtonState.isEnabled) {
            Box(
                modifier =
                    Modifier
                        .background(AppColors.Gray20)
                        .matchParentSize(),
            ) {
                LoadingIndicator(fullScreen = false)
            }
        }

        // The play button appears only while the control is enabled and shows play, and its click
        // is handed to the state's own handler.
        if (playPauseButtonState.isEnabled && playPauseButtonState.showPlay) {
            IconButton(
                onClick = playPauseButtonState::onClick,
                modifier =
                    Modifier
                        .align(Alignment.Center),
                shape = CircleShape,
                colors = IconButtonDefaults.iconButtonColors(containerColor = AppColors.Gray20),
            ) {
                Icon(
                    imageVector = Icons.Filled.PlayArrow,
                    contentDescription = null,
                    tint = Color.White,
                )
            }
        }
    }
}

@Composable
fun ActionButton(
    text: String,
    onClick: () -> Unit,
) {
    // Plain full-width clickable text with no button styling.
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick),
    )
}

@Composable
fun MediaGallery(
    exoPlayer: PlayerFactory?,
    media: List<GalleryMediaUiModel>,
    endedVideos: Set<String>,
    badges: ProductBadgesUiModel?,
    galleryButtonLabelRes: Int?,
    isWishListEnabled: Boolean,
    isSimilarHidden: Boolean,
    onGalleryButtonClick: (Int) -> Unit,
    onMediaClick: (GalleryMediaUiModel) -> Unit,
    onVideoEnd: (GalleryMediaUiModel) -> Unit,
) {
    // The page count is read through a lambda, so the pager follows changes to the media list
    // size.
    val pagerState: PagerState = rememberPagerState(
        initialPage = 0,
        pageCount = { media.size },
    )

    Box {
        // An aspect ratio of 0.75 means width to height is 3:4, so a 360dp wide pager is 480dp
        // tall; one extra page on each side stays composed, and only the current page is marked
        // selected.
        VerticalPager(
            state = pagerState,
            modifier = Modifier.fillMaxWidth().aspectRatio(0.75f),
            beyondViewportPageCount = 1,
        ) { pageIndex ->
            GalleryMediaItem(
                selected = pagerState.currentPage == pageIndex,
                endedVideos = endedVideos,
                exoPlayer = exoPlayer,
                onMediaClick = onMediaClick,
                onVideoEnd = onVideoEnd,
                media = media[pageIndex],
            )
        }
        // The 60% black overlay is drawn after the pager and before the dots and the bottom row,
        // so it dims the media but not the controls drawn later.
        if (isWishListEnabled) {
            Box(
                modifier =
                    Modifier
                        .matchParentSize()
                        .background(AppColors.Black.copy(alpha = 0.6f)),
            )
        }
        // No dots are drawn for an empty list.
        if (media.isNotEmpty()) {
            DotIndicatorRow(
                count = media.size,
                currentIndex = pagerState.currentPage,
                modifier =
                    Modifier
                        .padding(
                            start = 16.dp,
                            top = 16.dp,
                        ),
            )
        }

        Row(
            modifier = Modifier.fillMaxWidth().align(Alignment.BottomStart).padding(bottom = 16.dp),
        ) {
            // Without badges a weighted spacer pushes the button to the end; with badges, weight
            // without fill lets the badge row shrink to its content yet give up space to the
            // button.
            if (badges == null) {
                Spacer(modifier = Modifier.weight(1f))
            } else {
                BadgeRow(
                    badges = badges,
                    modifier =
                        Modifier
                            .weight(1f, fill = false)
                            .padding(end = 16.dp),
                )
            }
            // The caller's label wins when similar items are not hidden and a label exists;
            // otherwise the wish list case shows the similar label; otherwise there is no button.
            // Each click passes the resource id of the label shown, so the caller can tell the two
            // apart.
            if (!isSimilarHidden && galleryButtonLabelRes != null) {
                LabelButton(
                    text = stringResource(galleryButtonLabelRes),
                    onClick = { onGalleryButtonClick(galleryButtonLabelRes) },
                    modifier = Modifier.padding(end = 16.dp).align(Alignment.CenterVertically),
                )
            } else if (isWishListEnabled) {
                LabelButton(
                    text = stringResource(R.string.product_show_similar),
                    onClick = { onGalleryButtonClick(R.string.product_show_similar) },
                    modifier = Modifier.padding(end = 16.dp).align(Alignment.CenterVertically),
                )
            }
        }
    }
}

@Composable
fun LabelButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    // The label keeps its own size instead of the minimum touch target size
    CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
        // Wrapping the width sizes the white card to its text, not to the row.
        Card(
            modifier = modifier.wrapContentWidth(),
            shape = MaterialTheme.shapes.small,
            colors = CardDefaults.cardColors(containerColor = Color.White),
        ) {
            // Making the row clickable before padding it puts the 8dp padding inside the tap area.
            Row(
                modifier =
                    Modifier
                        .clickable(
                            onClick = onClick,
                        ).padding(8.dp),
            ) {
                Text(
                    text = text,
                    color = Color.Black,
                )
            }
        }
    }
}
