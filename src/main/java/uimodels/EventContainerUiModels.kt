/*
 * Turns a backend page container into the UI model for each container kind, and fills any colour,
 * font size or alignment the container leaves out with a fixed default. Colours arrive as nullable
 * Ints and go through the private color helper: a present value is wrapped as an ARGB Color, and a
 * missing one becomes the given default. Alignment strings go through alignmentOf for text and
 * through horizontalOf for layout. The carousel, story, feed, gallery and tag mappers turn the
 * container's elements into items in the same order. Each mapper stands alone, so they can be
 * called in any order.
 */
package uimodels

import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.ui.AvatarUiModel
import app.ui.CardActivationUiModel
import app.ui.CounterUiModel
import app.ui.EliteActivationBannerUiModel
import app.ui.EventHeaderUiModel
import app.ui.GraphicTileCarouselUiModel
import app.ui.GraphicTileUiModel
import app.ui.IconButtonUiModel
import app.ui.ImageGalleryItemUiModel
import app.ui.ImageGalleryUiModel
import app.ui.InstagramFeedItemUiModel
import app.ui.InstagramFeedUiModel
import app.ui.LabelButtonUiModel
import app.ui.StickerBannerModel
import app.ui.TagItemData
import app.ui.TagsCarouselUiModel
import app.ui.VideoBannerUiModel
import app.ui.model.AppStoriesUiModel
import app.ui.model.AppStoryUiModel
import com.renneno.ecommerce.data.api.enums.PageContainerKind
import com.renneno.ecommerce.data.api.models.PageContainer
import java.time.format.DateTimeFormatter
import theme.AppColors

// The event details' rows (RennenoEventDetailsViewModel): each container kind's looks from its container, with the
// dashboard's defaults where the container gives none.

private fun Int?.color(default: Color): Color = this?.let { Color(it) } ?: default

/**
 * Only the exact lowercase strings "center" and "right" match here; null, "Center", "end" or
 * anything else gives Start, which is stricter than AlignmentMapper.
 */
private fun alignmentOf(alignment: String?): TextAlign = when (alignment) {
    "center" -> TextAlign.Center
    "right" -> TextAlign.End
    else -> TextAlign.Start
}

/**
 * This uses the same matching rule as alignmentOf, but gives a layout alignment instead of a text
 * alignment.
 */
private fun horizontalOf(alignment: String?): Alignment.Horizontal = when (alignment) {
    "center" -> Alignment.CenterHorizontally
    "right" -> Alignment.End
    else -> Alignment.Start
}

/** A button's kinds: the buttons that stand next to each other share their edges. */
fun PageContainerKind?.isButton(): Boolean =
    this == PageContainerKind.SOLID_BUTTON || this == PageContainerKind.OUTLINED_BUTTON ||
        this == PageContainerKind.LABEL_BUTTON || this == PageContainerKind.LINK_BUTTON

/**
 * With nothing set, the tile gets black text on a transparent background, a 24 sp title and a 14
 * sp subtitle. A button text colour of 0 counts as missing, so 0 gives AppColors.black, while a
 * button colour of 0 stays Color(0), which is transparent black.
 */
fun PageContainer.toGraphicTileUiModel(): GraphicTileUiModel = GraphicTileUiModel(
    imageUrl = image?.url,
    title = title,
    subtitle = subtitle,
    textColor = textColor.color(AppColors.black),
    titleFontSize = (titleFontSize ?: 24).sp,
    subtitleFontSize = (subtitleFontSize ?: 14).sp,
    textBackground = textBackground.color(Color.Transparent),
    photoQueryLink = photoQueryLink,
    buttonText = buttonText,
    buttonColor = buttonColor.color(Color.Transparent),
    buttonTextColor = buttonTextColor?.takeIf { it != 0 }.color(AppColors.black),
    alignment = horizontalOf(alignment),
)

/** The carousel's tiles: each element as a graphic tile. */
fun PageContainer.toGraphicTileCarouselUiModel(): GraphicTileCarouselUiModel = GraphicTileCarouselUiModel(
    ArrayList(elements.map {
        // Texts, colours and sizes come from each element. The bare alignment, however, is the
        // carousel container's own, so every tile shares one alignment.
        GraphicTileUiModel(
            it.image?.url, it.title, it.subtitle, it.textColor.color(AppColors.black), (it.titleFontSize ?: 24).sp,
            (it.subtitleFontSize ?: 14).sp, it.textBackground.color(Color.Transparent), it.photoQueryLink, it.buttonText,
            it.buttonColor.color(Color.Transparent), it.buttonTextColor?.takeIf { c -> c != 0 }.color(AppColors.black),
            horizontalOf(alignment),
        )
    }),
)

/** The event's header: its badge, name, subtitle, day, hours and place, and its prize. */
fun PageContainer.toHeaderUiModel(): EventHeaderUiModel {
    // Both ends are null when the container has no event. A missing start then leaves out both the
    // date and the time, even if an end is present.
    val from = event?.dateFrom
    val to = event?.dateTo
    // A single 24-hour formatter is shared by both ends of the time range.
    val hours = DateTimeFormatter.ofPattern("HH:mm")
    // The event's name and subtitle fall back to the container's title and subtitle. The time is
    // built as, for example, "18:00 – 20:30", or just "18:00" when there is no end. The badge
    // gradient runs from the primary to the secondary colour, and each defaults to
    // AppColors.primary, so with neither set the badge is one flat colour.
    return EventHeaderUiModel(
        badgeText = event?.badge,
        badgeTextColor = textColor.color(AppColors.white),
        badgeBrush = Brush.horizontalGradient(listOf(primaryColor.color(AppColors.primary), secondaryColor.color(AppColors.primary))),
        eventTitle = event?.name ?: title,
        eventDescription = event?.subtitle ?: subtitle,
        date = from?.format(DateTimeFormatter.ofPattern("dd.MM.yyyy")),
        time = from?.let { f -> f.format(hours) + (to?.let { " – " + it.format(hours) } ?: "") },
        location = event?.location,
        prizeDescription = event?.prizeDescription,
    )
}

/**
 * The button background defaults to the primary colour and the text to white; a text colour of 0
 * counts as missing.
 */
fun PageContainer.toIconButtonUiModel(): IconButtonUiModel = IconButtonUiModel(
    boxBackgroundColor = insideBoxBackgroundColor.color(Color.Transparent),
    buttonBackgroundColor = buttonColor.color(AppColors.primary),
    buttonTextColor = buttonTextColor?.takeIf { it != 0 }.color(AppColors.white),
    icon = image?.url,
    text = title,
)

/**
 * Unlike the graphic tile, this keeps the font sizes as plain sp numbers (24 and 14 by default)
 * rather than TextUnits, and its text defaults to white.
 */
fun PageContainer.toVideoBannerUiModel(): VideoBannerUiModel = VideoBannerUiModel(
    videoUrl = video?.url,
    hasSound = hasSound,
    title = title,
    subtitle = subtitle,
    titleFontSizeSp = titleFontSize ?: 24,
    subtitleFontSizeSp = subtitleFontSize ?: 14,
    textColor = textColor.color(AppColors.white),
    textBackground = textBackground.color(Color.Transparent),
    buttonText = buttonText,
    buttonColor = buttonColor.color(Color.Transparent),
    buttonTextColor = buttonTextColor?.takeIf { it != 0 }.color(AppColors.white),
    horizontalAlignment = horizontalOf(alignment),
)

/**
 * The background is always a one-element list holding the colour as eight uppercase hex digits, so
 * 0xFF112233 gives "#FF112233". When the colour is missing, that single element is null.
 */
fun PageContainer.toAppStoriesUiModel(): AppStoriesUiModel = AppStoriesUiModel(
    title = title,
    titleColor = textColor.color(AppColors.black),
    background = listOf(backgroundColor?.let { "#%08X".format(it) }),
    items = ArrayList(elements.map {
        // A missing story title becomes an empty string, and the font size defaults to 12.
        AppStoryUiModel(it.id, it.image?.url, it.title.orEmpty(), it.textColor.color(AppColors.black), it.titleFontSize ?: 12, null)
    }),
)

/**
 * Each feed item keeps only its id and its image and video URLs, so no colours or sizes apply
 * here.
 */
fun PageContainer.toInstagramFeedUiModel(): InstagramFeedUiModel = InstagramFeedUiModel(
    title = title,
    items = elements.map { InstagramFeedItemUiModel(it.id, it.image?.url, it.video?.url) },
)

/**
 * Only the colours that are present are kept: both give a two-colour list, one gives one, and none
 * gives an empty list.
 */
fun PageContainer.toImageGalleryUiModel(): ImageGalleryUiModel = ImageGalleryUiModel(
    title = title,
    titleColor = textColor.color(AppColors.black),
    backgroundColors = listOfNotNull(primaryColor, secondaryColor).map { Color(it) },
    items = ArrayList(elements.map {
        // Each gallery item's text colour comes from the element itself and defaults to black.
        ImageGalleryItemUiModel(it.id, it.title, it.image?.url, it.video?.url, it.textColor.color(AppColors.black))
    }),
)

/** A label (or link) button; [isAfterButton] and [isBeforeButton] tell its neighbours. */
fun PageContainer.toLabelButtonUiModel(isAfterButton: Boolean, isBeforeButton: Boolean): LabelButtonUiModel = LabelButtonUiModel(
    title = title,
    boxBackgroundColor = insideBoxBackgroundColor.color(Color.Transparent),
    textColor = textColor.color(AppColors.primary),
    textAlign = alignmentOf(alignment),
    isUnderline = false,
    hasTopNeighbour = isAfterButton,
    hasBottomNeighbour = isBeforeButton,
)

/**
 * The title and the content each take their alignment from their own field, and activeTo is passed
 * on unchanged.
 */
fun PageContainer.toCounterUiModel(): CounterUiModel = CounterUiModel(
    activeTo = activeTo,
    backgroundColor = backgroundColor.color(Color.Transparent),
    content = content,
    contentTextColor = contentTextColor.color(AppColors.black),
    contentAlignment = alignmentOf(contentAlignment),
    titleFontSize = (titleFontSize ?: 24).sp,
    titleAlignment = alignmentOf(titleAlignment),
    textColor = textColor.color(AppColors.black),
    textBackground = textBackground.color(Color.Transparent),
)

/**
 * The avatar background defaults to transparent.
 */
fun PageContainer.toAvatarUiModel(): AvatarUiModel = AvatarUiModel(
    imageUrl = image?.url,
    backgroundColor = backgroundColor.color(Color.Transparent),
)

/**
 * The container defaults to transparent and the content area to white. The two button colours
 * default separately to the primary colour.
 */
fun PageContainer.toEliteActivationBannerUiModel(): EliteActivationBannerUiModel = EliteActivationBannerUiModel(
    title = title,
    imageUrl = image?.url,
    content = content,
    buttonText = buttonText,
    containerBgColor = backgroundColor.color(Color.Transparent),
    contentBgColor = textBackground.color(AppColors.white),
    textColor = textColor.color(AppColors.black),
    primaryButtonnColor = primaryColor.color(AppColors.primary),
    secondaryButtonColor = secondaryColor.color(AppColors.primary),
    buttonTextColor = buttonTextColor?.takeIf { it != 0 }.color(AppColors.white),
)

/**
 * The primary and secondary colours become the gradient's two ends, each defaulting to
 * AppColors.primary.
 */
fun PageContainer.toStickerBannerUiModel(): StickerBannerModel = StickerBannerModel(
    title = title,
    imageUrl = image?.url,
    content = content,
    buttonText = buttonText,
    backgroundColor = backgroundColor.color(Color.Transparent),
    textBackgroundColor = textBackground.color(AppColors.white),
    textColor = textColor.color(AppColors.black),
    gradientStartColor = primaryColor.color(AppColors.primary),
    gradientEndColor = secondaryColor.color(AppColors.primary),
    buttonTextColor = buttonTextColor?.takeIf { it != 0 }.color(AppColors.white),
)

/**
 * The component background defaults to white rather than transparent. The button brush is the same
 * primary-to-secondary gradient as the header badge.
 */
fun PageContainer.toCardActivationUiModel(): CardActivationUiModel = CardActivationUiModel(
    boxBackgroundColor = insideBoxBackgroundColor.color(Color.Transparent),
    componentBackgroundColor = backgroundColor.color(AppColors.white),
    textColor = textColor.color(AppColors.black),
    title = title,
    content = content,
    buttonText = buttonText,
    buttonTextColor = buttonTextColor?.takeIf { it != 0 }.color(AppColors.white),
    buttonBackgroundBrush = Brush.horizontalGradient(listOf(primaryColor.color(AppColors.primary), secondaryColor.color(AppColors.primary))),
)

/**
 * The carousel background defaults to transparent.
 */
fun PageContainer.toTagsCarouselUiModel(): TagsCarouselUiModel = TagsCarouselUiModel(
    backgroundColor = backgroundColor.color(Color.Transparent),
    tags = ArrayList(elements.map {
        // Each tag's two colours come from the container, so all tags share them, while its text
        // colour comes from the element. A missing title becomes an empty string.
        TagItemData(it.id, it.title.orEmpty(), primaryColor.color(AppColors.white), secondaryColor.color(AppColors.white), it.textColor.color(AppColors.black))
    }),
)
