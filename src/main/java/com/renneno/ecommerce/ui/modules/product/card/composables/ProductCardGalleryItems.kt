package com.renneno.ecommerce.ui.modules.product.card.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import app.core.PlayerFactory
import app.navigation.MediaItemUiModel
import app.ui.model.ProductBadgesUiModel
import badges.ProductBadges
import coil3.compose.AsyncImage
import indicator.PageIndicator
import pl.com.renneno.ecommerce.R

/*
 * The gallery's parts that MediaGallery calls, written from its calls: a page, the dots and the badges.
 */

/** A gallery page: the selected page's video plays in its player, any other page shows its picture; a tap sends the media. */
@Composable
fun GalleryMediaItem(
    selected: Boolean,
    endedVideos: Set<String>,
    exoPlayer: PlayerFactory?,
    onMediaClick: (MediaItemUiModel) -> Unit,
    onVideoEnd: (MediaItemUiModel) -> Unit,
    media: MediaItemUiModel,
) {
    if (media.isVideo && selected) {
        VideoGalleryItem(
            mediaId = media.url,
            endedVideos = endedVideos,
            exoPlayerState = exoPlayer,
            onIsPlaying = { onMediaClick(media) },
            onClosePlayer = { onVideoEnd(media) },
        )
    } else {
        AsyncImage(
            model = media.url,
            contentDescription = stringResource(R.string.product_card_photo),
            contentScale = ContentScale.Crop,
            modifier = Modifier.fillMaxSize().clickable { onMediaClick(media) },
        )
    }
}

/** A dot for each of count pages, the current one dark (the build's PageIndicator). */
@Composable
fun DotIndicatorRow(count: Int, currentIndex: Int, modifier: Modifier) {
    PageIndicator(currentPage = currentIndex, count = count, modifier = modifier)
}

/** The product's badges over the gallery: the discount above the main badge (the build's ProductBadges). */
@Composable
fun BadgeRow(badges: ProductBadgesUiModel, modifier: Modifier) {
    ProductBadges(badges, modifier)
}
