package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.ui.PlayerView
import app.core.PlayerFactory
import app.ui.pagecontainer.DiscoverMore
import app.ui.pagecontainer.GraphicTileCarousel
import app.ui.pagecontainer.VideoBannerItem
import app.ui.pagecontainer.withQueryLink
import com.renneno.ecommerce.data.api.models.PageContainer
import com.renneno.ecommerce.data.api.models.PageElement
import kotlinx.coroutines.delay
import com.renneno.ecommerce.ui.common.viewholders.DiscoverMoreContent
import com.renneno.ecommerce.ui.common.viewholders.toDiscoverMoreUiModel
import pagecontainer.ContainerTexts
import pagecontainer.ElementsRow
import pagecontainer.containerColor
import theme.AppColors
import uikit.AlignmentMapper
import java.time.Duration
import java.time.LocalDateTime

// The contents of PageContainerAdapter's Compose rows that the first commit's holders call and no file holds
// (written from the holders' calls): each shows the fields its holder hands it, and hands clicks to the holder's item.

/** The app's Material theme for the rows' Compose parts. */
@Composable
fun AppTheme(content: @Composable () -> Unit) = MaterialTheme(content = content)

/** A graphic tile's header (ComposeContentViewHolder): the container's image, texts, colours and button. */
fun PageContainer.toHeaderInfo(): GraphicTileUiModel = GraphicTileUiModel(
    imageUrl = image?.url,
    title = title,
    subtitle = subtitle,
    textColor = containerColor(textColor, AppColors.textPrimary),
    titleFontSize = (titleFontSize ?: 24).sp,
    subtitleFontSize = (subtitleFontSize ?: 14).sp,
    textBackground = containerColor(textBackground, Color.Transparent),
    photoQueryLink = photoQueryLink,
    buttonText = buttonText,
    buttonColor = containerColor(buttonColor, AppColors.black),
    buttonTextColor = containerColor(buttonTextColor?.takeIf { it != 0 }, AppColors.white),
    alignment = AlignmentMapper.toAlignment(alignment),
)

/** A graphic tile: its title and subtitle on their background, and its button (or, without one, the tile) runs onClick. */
@Composable
fun ContentSection(headerInfo: GraphicTileUiModel, onClick: () -> Unit) {
    Column(
        Modifier.fillMaxWidth().then(if (headerInfo.buttonText == null) Modifier.clickable(onClick = onClick) else Modifier).padding(16.dp),
        horizontalAlignment = headerInfo.alignment,
    ) {
        headerInfo.title?.let { Text(it, Modifier.background(headerInfo.textBackground), color = headerInfo.textColor, fontSize = headerInfo.titleFontSize) }
        headerInfo.subtitle?.let { Text(it, Modifier.background(headerInfo.textBackground), color = headerInfo.textColor, fontSize = headerInfo.subtitleFontSize) }
        headerInfo.buttonText?.let { Button(onClick, Modifier.padding(top = 8.dp)) { Text(it, color = headerInfo.buttonTextColor) } }
    }
}

/** The tiles of a graphic tile carousel (VideoViewHolder): the elements that show something. */
fun PageContainer.toElementList(): List<PageElement> = elements.filter { it.image != null || it.video != null || !it.title.isNullOrBlank() }

/** A graphic tile carousel: the container's texts and its tiles; a tile opens its link. */
@Composable
fun GraphicTileCarouselContent(elements: List<PageElement>, item: GraphicTileCarousel) {
    Column {
        ContainerTexts(item.container, null)
        ElementsRow(elements) { e, _ -> item.onItemClick(withQueryLink(item.container, e.queryLink), e) }
    }
}

/** A video with its texts over it: a player of the factory plays it (looping, muted unless it has sound) while the row is shown. */
@Composable
fun VideoWithTexts(videoUrl: String?, hasSound: Boolean, exoPlayerHelper: PlayerFactory, texts: @Composable () -> Unit) {
    Box(Modifier.fillMaxWidth()) {
        if (videoUrl != null) {
            val player = remember(videoUrl) { exoPlayerHelper.build() }
            DisposableEffect(player) {
                player.setMediaItem(MediaItem.fromUri(videoUrl))
                player.repeatMode = androidx.media3.common.Player.REPEAT_MODE_ALL
                player.volume = if (hasSound) 1f else 0f
                player.prepare()
                player.playWhenReady = true
                onDispose { player.release() }
            }
            AndroidView({ PlayerView(it).apply { this.player = player; useController = false } }, Modifier.fillMaxWidth().aspectRatio(0.56f), update = { it.player = player })
        }
        Column(Modifier.align(Alignment.TopStart)) { texts() }
    }
}

/** A video banner: its video, title and subtitle, and its button opens the container's link. */
@Composable
fun PlayerSlot(uiModel: VideoBannerUiModel, item: VideoBannerItem, exoPlayerHelper: PlayerFactory) {
    VideoWithTexts(uiModel.videoUrl, uiModel.hasSound, exoPlayerHelper) {
        Column(Modifier.padding(16.dp), horizontalAlignment = uiModel.horizontalAlignment) {
            uiModel.title?.let { Text(it, Modifier.background(uiModel.textBackground), color = uiModel.textColor, fontSize = uiModel.titleFontSizeSp.sp) }
            uiModel.subtitle?.let { Text(it, Modifier.background(uiModel.textBackground), color = uiModel.textColor, fontSize = uiModel.subtitleFontSizeSp.sp) }
            uiModel.buttonText?.let { Button({ item.onItemClick(item.container.queryLink.orEmpty()) }) { Text(it, color = uiModel.buttonTextColor) } }
        }
    }
}

/** The images of an image gallery (ImageGalleryViewHolder), by their addresses. */
data class GalleryImages(val imageList: List<String>)

/** An image gallery's images: its elements' images, else the container's own. */
fun PageContainer.toProductList(): GalleryImages =
    GalleryImages(elements.mapNotNull { it.image?.url }.ifEmpty { listOfNotNull(image?.url) })

/** An image gallery: one image at a time with its place among them, and arrows to the previous and next. */
@Composable
fun PreloadImageAndPreviewArrows(imageList: List<String>) {
    var current by remember(imageList) { mutableIntStateOf(0) }
    if (imageList.isEmpty()) return
    Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        TextButton({ current = (current - 1 + imageList.size) % imageList.size }) { Text("‹") }
        Text("${current + 1}/${imageList.size}", Modifier.weight(1f), color = AppColors.textPrimary)
        TextButton({ current = (current + 1) % imageList.size }) { Text("›") }
    }
}

/** What an Instagram feed row shows (VideoBannerHolder): its video and the texts under it. */
data class FooterInfo(val videoUrl: String, val title: String?, val subtitle: String?)

/** The feed's video (its first element's, else the container's) and texts. */
fun PageContainer.toFooterInfo(): FooterInfo =
    FooterInfo((elements.firstNotNullOfOrNull { it.video?.url } ?: video?.url).orEmpty(), title, subtitle)

/** The feed's texts over its video. */
@Composable
fun FooterOverlay(data: FooterInfo) {
    Column(Modifier.padding(16.dp)) {
        data.title?.let { Text(it, color = AppColors.white) }
        data.subtitle?.let { Text(it, color = AppColors.white) }
    }
}

/** A last-chance offer: its video (or image), subtitle, the time left to its end, and its button; the end of the time runs onTimerFinish. */
@Composable
fun LastChanceContent(uiModel: LastChanceUiModel, exoPlayerHelper: PlayerFactory, onContainerClick: () -> Unit, onTimerFinish: () -> Unit) {
    var left by remember(uiModel.activeTo) { mutableStateOf(uiModel.activeTo?.let { Duration.between(LocalDateTime.now(), it) }) }
    LaunchedEffect(uiModel.activeTo) {
        while (left?.isNegative == false) {
            delay(1000)
            left = uiModel.activeTo?.let { Duration.between(LocalDateTime.now(), it) }
        }
        if (left != null) onTimerFinish()
    }
    VideoWithTexts(uiModel.videoUrl, uiModel.hasSound, exoPlayerHelper) {
        Column(Modifier.padding(16.dp), horizontalAlignment = uiModel.horizontalAlignment) {
            uiModel.subtitle?.let { Text(it, Modifier.background(uiModel.textBackground), color = uiModel.textColor, fontSize = uiModel.subtitleFontSizeSp.sp) }
            left?.takeIf { !it.isNegative }?.let {
                Text("%02d:%02d:%02d".format(it.toHours(), it.toMinutesPart(), it.toSecondsPart()), color = uiModel.textColor, fontSize = uiModel.titleFontSizeSp.sp)
            }
            uiModel.buttonText?.let { Button(onContainerClick) { Text(it, color = uiModel.buttonTextColor) } }
        }
    }
}

/** A "discover more" row (BadgeViewHolder): the first commit's DiscoverMoreContent, its title and its pages; a page opens its link. */
@Composable
fun ItemSlot(item: DiscoverMore, opId: Int) {
    DiscoverMoreContent(item.container.toDiscoverMoreUiModel(), { e -> item.onItemClick(e, withQueryLink(item.container, e.queryLink)) })
}

/** The chosen-for-you grid's header (GridSectionViewHolder): its title, and "discover all" when there is a click for it. */
@Composable
fun ChosenForYouContent(title: String?, onDiscoverAllProductsClick: (() -> Unit)?) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        title?.let { Text(it, color = AppColors.textPrimary) }
        onDiscoverAllProductsClick?.let { TextButton(it) { Text("Discover all") } }
    }
}

/** A rounded banner's card (PageContainerContent): its title and subtitle, and its button (or, without one, the card) runs onClick. */
@Composable
fun ItemCard(model: RoundedBannerUiModel, onClick: () -> Unit) {
    Column(Modifier.fillMaxWidth().then(if (model.buttonText == null) Modifier.clickable(onClick = onClick) else Modifier).padding(16.dp)) {
        model.title?.let { Text(it, color = AppColors.textPrimary, fontSize = 20.sp) }
        model.subtitle?.let { Text(it, color = AppColors.textPrimary, fontSize = 14.sp) }
        model.buttonText?.let { Button(onClick, Modifier.padding(top = 8.dp)) { Text(it) } }
    }
}
