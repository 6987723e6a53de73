/*
 * Compose renderers and mappers for page containers. The `to…` extensions turn `PageContainer` API
 * data into UI models, filling in a default colour wherever a value is missing. The `render…`
 * composables draw those models: a flowing container, full-width buttons, cards with gradient pill
 * buttons, scrolling tag strips, rows of circular element icons, and a video banner. The video
 * banner owns a player created per video URL and released on disposal. The rotation helpers
 * restart rotation on visible `BannerHolder`s and cancel stored timers.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.media3.common.Player
import androidx.media3.ui.compose.state.rememberPlayPauseButtonState
import com.renneno.ecommerce.data.api.enums.PageContainerKind
import com.renneno.ecommerce.data.api.models.PageContainer
import com.renneno.ecommerce.data.api.models.PageElement
import app.components.LabelText
import app.core.PlayerFactory
import images.RemoteImage
import timber.log.Timber
import app.text.parseAnnotatedString
import theme.AppColors
import theme.AppTypography
import util.ColorParser
import app.util.alignment
import app.video.ObservePlayer
import app.video.PlayerOverlay
import androidx.media3.ui.compose.ContentFrame
import java.util.Locale
import java.util.Timer

/**
 * Lays out the container's items in a `FlowRow` that wraps onto new lines with 8dp gaps both ways.
 * Each line, including a short last one, is centred horizontally. The background colour covers the
 * full width, including the 16dp padding around the flow.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun renderPageContainer(container: PageContainer, onClick: (PageContainer) -> Unit) {
    // A missing or zero colour leaves the background transparent
    val bgColor = container.backgroundColor?.takeIf { it != 0 }?.let { Color(it) } ?: Color.Transparent
    Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        Box(modifier = Modifier.fillMaxWidth().background(bgColor).padding(16.dp), contentAlignment = Alignment.Center) {
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                PageContainerItems(container, onClick)
            }
        }
    }
}
/**
 * Vertical padding depends on neighbours: 4dp towards an adjacent item, 24dp above when nothing is
 * above, 0dp below when nothing is below. A lone item therefore gets 24dp top and 0dp bottom. The
 * outer `Box` paints `boxBackgroundColor` behind that padding, so the gaps show it rather than the
 * page.
 */
@Composable
fun renderListItem(item: SolidButtonUiModel, onClick: () -> Unit, modifier: Modifier = Modifier) {
    Box(modifier = modifier.fillMaxWidth().background(item.boxBackgroundColor)) {
        Button(
            onClick = onClick,
            modifier = Modifier.fillMaxWidth().padding(
                start = 16.dp,
                top = if (item.hasTopNeighbour) 4.dp else 24.dp,
                end = 16.dp,
                bottom = if (item.hasBottomNeighbour) 4.dp else 0.dp
            ),
            shape = RectangleShape,
            colors = ButtonDefaults.buttonColors(containerColor = item.buttonColor, contentColor = item.textColor)
        ) {
            // A null title renders as empty text, so the button still keeps its size.
            Text(item.title.orEmpty(), color = item.textColor)
        }
    }
}
/**
 * Outer padded box with the card background, holding a rounded 12dp panel with a faint white
 * border at 10% alpha. Title, image, content and button each appear only when non-null and
 * non-blank. The 12dp spacing falls only between the parts actually present.
 */
@Composable
fun renderProductCard(item: StickerBannerModel, onButtonClick: () -> Unit, modifier: Modifier = Modifier) {
    // When `toContainerItem` finds no secondary colour both stops equal the primary colour, so the
    // gradient is flat.
    val gradient = Brush.linearGradient(colors = listOf(item.gradientStartColor, item.gradientEndColor))
    Box(modifier = modifier.fillMaxWidth().background(item.backgroundColor).padding(16.dp), contentAlignment = Alignment.Center) {
        Column(
            modifier = Modifier.fillMaxWidth()
                .background(item.textBackgroundColor, RoundedCornerShape(12.dp))
                .border(0.5.dp, AppColors.White.copy(alpha = 0.1f), RoundedCornerShape(12.dp))
                .padding(horizontal = 20.dp, vertical = 24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            item.title?.takeIf { !it.isBlank() }?.let {
                Text(it, color = item.textColor, textAlign = TextAlign.Center, style = AppTypography.body.copy(fontWeight = FontWeight.Bold))
            }
            item.imageUrl?.takeIf { !it.isBlank() }?.let { RemoteImage(it, null, Modifier.size(72.dp)) }
            item.content?.takeIf { !it.isBlank() }?.let {
                Text(parseAnnotatedString(it), color = item.textColor, textAlign = TextAlign.Center, style = AppTypography.body)
            }
            item.buttonText?.takeIf { !it.isBlank() }?.let {
                // Clipping comes first so the gradient background and the click indication are
                // both confined to the circle.
                Box(
                    modifier = Modifier.clip(CircleShape).background(gradient).clickable(onClick = onButtonClick).padding(horizontal = 16.dp, vertical = 8.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // `Locale.ROOT` keeps the upper-casing independent of the device language, for
                    // example for the dotted/dotless i.
                    Text(it.uppercase(Locale.ROOT), color = item.buttonTextColor, style = AppTypography.body.copy(fontWeight = FontWeight.Bold))
                }
            }
        }
    }
}
/**
 * `clickable` is applied after the 12dp/6dp padding, so it covers the area inside that padding
 * while the gradient fills the whole tag.
 */
@Composable
fun renderTag(text: String, colorStart: Color, colorEnd: Color, textColor: Color, onClick: () -> Unit) {
    val gradient = Brush.linearGradient(listOf(colorStart, colorEnd))
    Text(
        text.uppercase(Locale.ROOT),
        modifier = Modifier.background(gradient).padding(horizontal = 12.dp, vertical = 6.dp).clickable(onClick = onClick),
        color = textColor,
        style = AppTypography.tag
    )
}
/**
 * The background is applied before `horizontalScroll`, so it stays fixed across the full width.
 * The padding comes after, so the 16dp inset scrolls together with the tags. The scroll position
 * is remembered across recompositions.
 */
@Composable
fun renderTagList(item: TagsCarouselUiModel, onTagClick: (TagItemData) -> Unit, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.fillMaxWidth().background(item.backgroundColor).horizontalScroll(rememberScrollState()).padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        // Each tag's click passes that tag's own `TagItemData` to `onTagClick`.
        item.tags.forEach { tag -> renderTag(tag.title, tag.primaryBackgroundColor, tag.secondaryBackgroundColor, tag.textColor) { onTagClick(tag) } }
    }
}
/**
 * White section with a bold title, 16dp gaps, then a lazily composed horizontal row of elements.
 * The 16dp content padding insets the first and last element while letting the row scroll to the
 * screen edges.
 */
@Composable
fun renderItemRow(item: UsefulInStoreUiModel, onItemClick: (PageElement) -> Unit, modifier: Modifier = Modifier) {
    Column(modifier = modifier.fillMaxWidth().background(AppColors.White)) {
        Text(
            text = item.title,
            color = AppColors.Black,
            style = AppTypography.body.copy(fontWeight = FontWeight.Bold),
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp)
        )
        Spacer(modifier = Modifier.height(16.dp))
        LazyRow(contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // No key is given, so lazy items are identified by position.
            items(item.elements) { element -> renderElement(element, onClick = { onItemClick(element) }) }
        }
        Spacer(modifier = Modifier.height(16.dp))
    }
}
/**
 * Fixed 56dp-wide column with a 48dp circular, centre-cropped image. Only the image is clickable;
 * the label is not.
 */
@Composable
fun renderElement(element: PageElement, onClick: () -> Unit, modifier: Modifier = Modifier) {
    Column(modifier = modifier.width(56.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        RemoteImage(
            element.image?.url,
            element.title,
            Modifier.size(48.dp).clip(CircleShape).clickable(onClick = onClick),
            ContentScale.Crop
        )
        Spacer(modifier = Modifier.height(8.dp))
        // A null title becomes empty text; long titles wrap to at most two lines and end with an
        // ellipsis.
        Text(
            element.title ?: "",
            color = AppColors.Black,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = TextStyle(
                fontSize = 10.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = AppTypography.fontFamily,
                letterSpacing = 0.sp,
                lineHeight = 14.sp,
                platformStyle = PlatformTextStyle(includeFontPadding = false)
            )
        )
    }
}
/**
 * The player lives in remembered state and is created by the factory inside a `DisposableEffect`
 * keyed on `videoUrl`. A URL change disposes the old player and creates a new one. Changes to
 * other fields of `item` do not recreate it, even though the factory receives the whole item.
 * `ObservePlayer` may replace the stored player through `onPlayerChange`.
 */
@Composable
fun renderVideoItem(item: VideoBannerUiModel, onButtonClick: () -> Unit, playerFactory: PlayerFactory, modifier: Modifier = Modifier) {
    val player = remember { mutableStateOf<Player?>(null) }
    val state = rememberPlayPauseButtonState(player.value)
    DisposableEffect(item.videoUrl) {
        val created = playerFactory.create(item)
        player.value = created
        // State is cleared before `release()` so the next composition no longer hands the released
        // player to `ContentFrame` or the overlay.
        onDispose {
            player.value = null
            created.release()
        }
    }
    ObservePlayer(player.value, onPlayerChange = { player.value = it })
    // The ratio is width over height: at 360dp wide the banner is about 488dp tall. `clipToBounds`
    // keeps the cropped video from drawing outside the box.
    Box(modifier = modifier.fillMaxWidth().aspectRatio(0.73770493f).clipToBounds()) {
        ContentFrame(player.value, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
        // The sound toggle overlay is composed only for items with sound.
        if (item.hasSound) {
            PlayerOverlay(player.value) { SoundToggle() }
        }
        // Subtitle above title, pinned top-start with a 16dp side inset and 24dp from the top.
        // Font sizes come from the model in sp.
        Column(modifier = Modifier.align(Alignment.TopStart).padding(horizontal = 16.dp).padding(top = 24.dp)) {
            item.subtitle?.takeIf { it.isNotEmpty() }?.let {
                LabelText(
                    it,
                    AppTypography.body.copy(fontSize = item.subtitleFontSizeSp.sp),
                    backgroundColor = item.textBackground,
                    textColor = item.textColor,
                    contentPadding = PaddingValues(8.dp, 4.dp, 8.dp, 4.dp)
                )
            }
            item.title?.takeIf { it.isNotEmpty() }?.let {
                LabelText(
                    it.uppercase(Locale.ROOT),
                    AppTypography.label.copy(fontWeight = FontWeight.Bold).copy(fontSize = item.titleFontSizeSp.sp),
                    backgroundColor = item.textBackground,
                    textColor = item.textColor,
                    contentPadding = PaddingValues(8.dp, 4.dp, 8.dp, 4.dp)
                )
            }
        }
        // Bottom-anchored call-to-action button, shown only when `buttonText` is non-empty.
        item.buttonText?.takeIf { it.isNotEmpty() }?.let {
            Button(
                onClick = onButtonClick,
                modifier = Modifier.heightIn(min = 24.dp)
                    .align(BiasAlignment((item.horizontalAlignment as BiasAlignment.Horizontal).bias, 1f))
                    .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                shape = RectangleShape,
                colors = ButtonDefaults.buttonColors(containerColor = item.buttonColor, contentColor = item.buttonTextColor),
                contentPadding = PaddingValues(16.dp, 8.dp, 16.dp, 8.dp)
            ) { Text(it, color = item.buttonTextColor) }
        }
        // The spinner is centred over the video while the play/pause state is not enabled,
        // and hidden once it is.
        if (!state.isEnabled) CircularProgressIndicator(modifier = Modifier.align(Alignment.Center), color = AppColors.Black)
    }
}
/**
 * True only for the four listed kinds; null and every other kind give false.
 */
fun isSupportedKind(kind: PageContainerKind?) = when (kind) {
    PageContainerKind.STICKER, PageContainerKind.PRODUCT_OF_WEEK, PageContainerKind.PRODUCT_OF_MONTH, PageContainerKind.BANNER_SMALL -> true
    else -> false
}
/**
 * Walks the visible holders in insertion order and restarts rotation on each `BannerHolder` at its
 * position key. Holders of other types are skipped. The timer map is read only for the logged
 * count.
 */
fun resumeBannerRotations(bannerRotationTimers: LinkedHashMap<Int, Timer?>, visibleViewHolders: LinkedHashMap<Int, Any>) {
    Timber.d("Banner rotations(${bannerRotationTimers.size}) resumed")
    visibleViewHolders.forEach { (position, viewHolder) -> (viewHolder as? BannerHolder)?.startRotation(position) }
}
/**
 * Replacing the value of an existing key is not a structural change to a `LinkedHashMap`, so the
 * loop keeps iterating over the same entries.
 */
fun stopBannerRotations(bannerRotationTimers: LinkedHashMap<Int, Timer?>) {
    Timber.d("Banner rotations(${bannerRotationTimers.size}) stopped")
    // Timers are cancelled but their keys are kept with a null value
    for (entry in bannerRotationTimers.entries) {
        // Entries already holding null are skipped.
        entry.value?.cancel()
        bannerRotationTimers[entry.key] = null
    }
}
/**
 * Defaults: black background, transparent text panel, white text and button text. The gradient
 * falls back to black-to-black when no colours exist. A zero `backgroundColor` here becomes
 * `Color(0)`, which is transparent, unlike the black fallback used for null.
 */
fun PageContainer.toContainerItem(): StickerBannerModel {
    val primary = primaryColor?.let { Color(it) } ?: AppColors.Black
    return StickerBannerModel(
        title = title, imageUrl = image?.url, content = content, buttonText = buttonText,
        backgroundColor = backgroundColor?.let { Color(it) } ?: AppColors.Black,
        textBackgroundColor = textBackground?.let { Color(it) } ?: Color.Transparent,
        textColor = textColor?.let { Color(it) } ?: AppColors.White,
        gradientStartColor = primary, gradientEndColor = secondaryColor?.let { Color(it) } ?: primary,
        buttonTextColor = buttonTextColor?.let { Color(it) } ?: AppColors.White
    )
}
fun PageContainer.toElementGroup(): TagsCarouselUiModel {
    // A zero colour maps to `Color.Transparent` and so also falls back to black.
    val bgColor = backgroundColor?.let { Color(it) }?.takeIf { it != Color.Transparent } ?: AppColors.Black
    // Elements without a title are dropped. Their primary colour is still parsed first, because
    // that line runs before the title check. Tag colours go through `ColorParser`, while the text
    // colour is built with `Color(Int)` and falls back to white when transparent.
    val tags = elements.mapNotNull { element ->
        val primary = element.primaryColor?.let { ColorParser.parse(it) } ?: AppColors.Black
        val title = element.title ?: return@mapNotNull null
        TagItemData(
            element.id, title, primary,
            element.secondaryColor?.let { ColorParser.parse(it) } ?: primary,
            element.textColor?.let { Color(it) }?.takeIf { it != Color.Transparent } ?: AppColors.White
        )
    }
    // The tags are copied into a new `ArrayList` for the model.
    return TagsCarouselUiModel(bgColor, ArrayList(tags))
}
/**
 * Defaults: 24sp title, 14sp subtitle, black text on a white label, transparent button and white
 * button text. Button text is also white when its colour is 0. `horizontalAlignment` must be a
 * `BiasAlignment.Horizontal` for `renderVideoItem`'s cast to succeed.
 */
fun PageContainer.toVideoItem(): VideoBannerUiModel = VideoBannerUiModel(
    videoUrl = video?.url, hasSound = hasSound, title = title, subtitle = subtitle,
    titleFontSizeSp = titleFontSize ?: 24, subtitleFontSizeSp = subtitleFontSize ?: 14,
    textColor = textColor?.let { Color(it) } ?: AppColors.Black,
    textBackground = textBackground?.let { Color(it) } ?: AppColors.White,
    buttonText = buttonText,
    buttonColor = buttonColor?.let { Color(it) } ?: Color.Transparent,
    buttonTextColor = buttonTextColor?.takeIf { it != 0 }?.let { Color(it) } ?: AppColors.White,
    horizontalAlignment = alignment.alignment
)
