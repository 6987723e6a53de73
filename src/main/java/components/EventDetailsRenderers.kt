/*
 * Each renderer draws one model's optional fields only when they are non-null, in a fixed order.
 * Modifier order decides which areas a colour or a tap covers: a background placed before padding
 * fills the padded area too. A clickable placed before padding makes the padding part of the touch
 * target. Carousels and lists hand their callbacks the item's position.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.core.PlayerFactory
import app.ui.AvatarUiModel
import app.ui.CardActivationUiModel
import app.ui.CounterUiModel
import app.ui.EliteActivationBannerUiModel
import app.ui.EventHeaderUiModel
import app.ui.GraphicTileCarouselUiModel
import app.ui.GraphicTileUiModel
import app.ui.IconButtonUiModel
import app.ui.ImageGalleryUiModel
import app.ui.InstagramFeedUiModel
import app.ui.LabelButtonUiModel
import app.ui.OutlinedButtonUiModel
import app.ui.PhoneNumberUiModel
import app.ui.QrBannerUiModel
import app.ui.RectangleBannerModel
import app.ui.RoundedBannerUiModel
import app.ui.SolidButtonUiModel
import app.ui.StickerBannerModel
import app.ui.TagsCarouselUiModel
import app.ui.UsefulInStoreUiModel
import app.ui.VideoBannerUiModel
import coil3.compose.AsyncImage

// The event details' rows (RennenoEventDetailsItem), one renderer a container kind: its texts, image and button, a
// tap handed to the screen's event.

@Composable
private fun Image(url: String?, modifier: Modifier = Modifier.fillMaxWidth()) {
    // A null url draws nothing, so callers need no null check. The image has no content
    // description, so screen readers skip it.
    if (url != null) AsyncImage(model = url, contentDescription = null, modifier = modifier)
}

@Composable
fun renderGraphicTile(model: GraphicTileUiModel, onButtonClick: () -> Unit, onTileClick: () -> Unit) {
    // Because clickable comes first, the tap target and the background cover the whole column. The
    // model's alignment places every child.
    Column(Modifier.fillMaxWidth().clickable(onClick = onTileClick).background(model.textBackground), horizontalAlignment = model.alignment) {
        Image(model.imageUrl)
        model.title?.let { Text(it, color = model.textColor, fontSize = model.titleFontSize) }
        model.subtitle?.let { Text(it, color = model.textColor, fontSize = model.subtitleFontSize) }
        model.buttonText?.let {
            // The button takes its own tap, so pressing it calls onButtonClick and not
            // onTileClick.
            Button(onButtonClick, colors = ButtonDefaults.buttonColors(model.buttonColor, model.buttonTextColor)) { Text(it) }
        }
    }
}

@Composable
fun renderGraphicTileCarousel(
    model: GraphicTileCarouselUiModel,
    exoPlayerHelper: PlayerFactory,
    onItemClick: (Int) -> Unit,
    onButtonClick: (Int) -> Unit,
    itemModifier: Modifier,
) {
    LazyRow {
        // The index counts positions in the filtered list. For items [tile, other, tile], the
        // second tile reports index 1, not 2.
        itemsIndexed(model.items.filterIsInstance<GraphicTileUiModel>()) { index, tile ->
            Box(itemModifier) { renderGraphicTile(tile, { onButtonClick(index) }, { onItemClick(index) }) }
        }
    }
}

@Composable
fun renderVideoItem(model: VideoBannerUiModel, onClick: () -> Unit, exoPlayerHelper: PlayerFactory) {
    // Font sizes arrive as plain numbers and become sp here. The row and its button call the same
    // onClick.
    Column(Modifier.fillMaxWidth().clickable(onClick = onClick).background(model.textBackground), horizontalAlignment = model.horizontalAlignment) {
        model.title?.let { Text(it, color = model.textColor, fontSize = model.titleFontSizeSp.sp) }
        model.subtitle?.let { Text(it, color = model.textColor, fontSize = model.subtitleFontSizeSp.sp) }
        model.buttonText?.let {
            Button(onClick, colors = ButtonDefaults.buttonColors(model.buttonColor, model.buttonTextColor)) { Text(it) }
        }
    }
}

/** The event's header: badge, name, description, day, hours, place and prize. */
@Composable
fun renderHeader(model: EventHeaderUiModel) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        // The brush is applied before the 4dp padding, so the badge colour also fills the padding
        // around the text.
        model.badgeText?.let { Text(it, Modifier.background(model.badgeBrush).padding(4.dp), color = model.badgeTextColor) }
        // Null fields are dropped, so a missing date or place leaves no empty line. The rest keep
        // this order.
        listOfNotNull(model.eventTitle, model.eventDescription, model.date, model.time, model.location, model.prizeDescription)
            .forEach { Text(it) }
    }
}

@Composable
fun renderRoundedBanner(model: RoundedBannerUiModel, onClick: () -> Unit) {
    Column(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp)) {
        Image(model.imageUrl)
        model.title?.let { Text(it) }
        model.subtitle?.let { Text(it) }
        // The button calls the same onClick as the whole banner.
        model.buttonText?.let { Button(onClick) { Text(it) } }
    }
}

@Composable
fun renderSolidButton(model: SolidButtonUiModel, onClick: () -> Unit) {
    // The padding is 4dp next to a neighbour and 16dp at an edge. Two stacked buttons therefore
    // sit 4 + 4 = 8dp apart, and a lone button has 16dp above and below.
    Box(Modifier.fillMaxWidth().background(model.boxBackgroundColor).padding(top = if (model.hasTopNeighbour) 4.dp else 16.dp, bottom = if (model.hasBottomNeighbour) 4.dp else 16.dp)) {
        Button(onClick, Modifier.fillMaxWidth().padding(horizontal = 16.dp), colors = ButtonDefaults.buttonColors(model.buttonColor, model.textColor)) { Text(model.title.orEmpty()) }
    }
}

@Composable
fun renderOutlinedButton(model: OutlinedButtonUiModel, onClick: () -> Unit) {
    Box(Modifier.fillMaxWidth().background(model.boxBackgroundColor).padding(top = if (model.hasTopNeighbour) 4.dp else 16.dp, bottom = if (model.hasBottomNeighbour) 4.dp else 16.dp)) {
        // The border comes after the horizontal padding, so the stroke surrounds the button and
        // not the full-width box.
        OutlinedButton(onClick, Modifier.fillMaxWidth().padding(horizontal = 16.dp).border(1.dp, model.strokeColor)) { Text(model.title.orEmpty(), color = model.textColor) }
    }
}

/** A label or link button (a link one underlined). */
@Composable
fun renderTextButton(model: LabelButtonUiModel, onClick: () -> Unit) {
    Box(Modifier.fillMaxWidth().background(model.boxBackgroundColor)) {
        TextButton(onClick, Modifier.fillMaxWidth()) {
            // Only a model with isUnderline set draws the text underlined. A null title shows as
            // empty text.
            Text(model.title.orEmpty(), color = model.textColor, textAlign = model.textAlign,
                textDecoration = if (model.isUnderline) TextDecoration.Underline else null)
        }
    }
}

@Composable
fun renderCounter(model: CounterUiModel, onClick: () -> Unit) {
    Column(Modifier.fillMaxWidth().clickable(onClick = onClick).background(model.backgroundColor).padding(16.dp)) {
        // The title is activeTo's toString() in the title style. The content uses its own colour
        // and alignment.
        model.activeTo?.let { Text(it.toString(), color = model.textColor, fontSize = model.titleFontSize, textAlign = model.titleAlignment) }
        model.content?.let { Text(it, color = model.contentTextColor, textAlign = model.contentAlignment) }
    }
}

@Composable
fun renderAvatar(model: AvatarUiModel) {
    // The image is a fixed 96dp square. With a null url, only the background box is drawn.
    Box(Modifier.fillMaxWidth().background(model.backgroundColor)) { Image(model.imageUrl, Modifier.size(96.dp)) }
}

@Composable
fun renderInstagramFeed(model: InstagramFeedUiModel, exoPlayerHelper: PlayerFactory, onClick: (Int) -> Unit) {
    Column(Modifier.fillMaxWidth()) {
        model.title?.let { Text(it, Modifier.padding(16.dp)) }
        // Each thumbnail is a 120dp square. The index passed on is the item's position in
        // model.items.
        LazyRow { itemsIndexed(model.items) { index, item -> Image(item.imageUrl, Modifier.size(120.dp).clickable { onClick(index) }) } }
    }
}

@Composable
fun renderIconButton(model: IconButtonUiModel, onClick: () -> Unit) {
    Box(Modifier.fillMaxWidth().background(model.boxBackgroundColor).padding(16.dp)) {
        Button(onClick, colors = ButtonDefaults.buttonColors(model.buttonBackgroundColor, model.buttonTextColor)) {
            // The icon is drawn through Image, so a null icon leaves only the text in the button.
            Row { Image(model.icon, Modifier.size(24.dp)); Text(model.text.orEmpty()) }
        }
    }
}

@Composable
fun renderImageGallery(model: ImageGalleryUiModel, exoPlayerHelper: PlayerFactory, onClick: (Int) -> Unit) {
    Column(Modifier.fillMaxWidth()) {
        model.title?.let { Text(it, Modifier.padding(16.dp), color = model.titleColor) }
        // Same as the feed, but with 200dp images and a title in the model's colour.
        LazyRow { itemsIndexed(model.items) { index, item -> Image(item.imageUrl, Modifier.size(200.dp).clickable { onClick(index) }) } }
    }
}

/** A margin between rows, in its colour if it has one. */
@Composable
fun renderMargin(color: Color?) {
    // A null colour gives a transparent 16dp gap, so whatever lies behind shows through.
    Spacer(Modifier.fillMaxWidth().height(16.dp).background(color ?: Color.Transparent))
}

@Composable
fun renderPhoneNumber(model: PhoneNumberUiModel, onClick: () -> Unit) {
    // The whole row is one text button showing the number. What a tap does is left to onClick.
    TextButton(onClick, Modifier.fillMaxWidth()) { Text(model.phoneNumber) }
}

@Composable
fun renderUsefulInStore(model: UsefulInStoreUiModel, onClick: (Int) -> Unit) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(model.title)
        // Each element is its own tappable row reporting its index. The 8dp padding is inside the
        // touch area because it comes after clickable.
        model.elements.forEachIndexed { index, element -> Text(element.title.orEmpty(), Modifier.fillMaxWidth().clickable { onClick(index) }.padding(8.dp)) }
    }
}

@Composable
fun renderTagsCarousel(model: TagsCarouselUiModel, onClick: (Int) -> Unit) {
    LazyRow(Modifier.fillMaxWidth().background(model.backgroundColor)) {
        // Each tag has 4dp of outer padding with no colour, then its own background and tap area,
        // then 8dp of inner padding. Neighbouring tags therefore show an 8dp uncoloured gap
        // between them.
        itemsIndexed(model.tags) { index, tag ->
            Text(tag.title, Modifier.padding(4.dp).background(tag.primaryBackgroundColor).clickable { onClick(index) }.padding(8.dp), color = tag.textColor)
        }
    }
}

@Composable
fun renderRectangleBanner(model: RectangleBannerModel, onClick: () -> Unit) {
    // The banner is only its image, so a null url leaves nothing drawn and nothing to tap.
    Image(model.imageUrl, Modifier.fillMaxWidth().clickable(onClick = onClick))
}

@Composable
fun renderEliteActivationBanner(model: EliteActivationBannerUiModel, onClick: () -> Unit) {
    Column(Modifier.fillMaxWidth().background(model.containerBgColor).padding(16.dp)) {
        Image(model.imageUrl)
        Column(Modifier.fillMaxWidth().background(model.contentBgColor).padding(8.dp)) {
            model.title?.let { Text(it, color = model.textColor) }
            model.content?.let { Text(it, color = model.textColor) }
            // The button fill comes from primaryButtonnColor and the text from buttonTextColor.
            model.buttonText?.let { Button(onClick, colors = ButtonDefaults.buttonColors(model.primaryButtonnColor, model.buttonTextColor)) { Text(it) } }
        }
    }
}

@Composable
fun renderStickerBanner(model: StickerBannerModel, onClick: () -> Unit) {
    Column(Modifier.fillMaxWidth().background(model.backgroundColor).padding(16.dp)) {
        Image(model.imageUrl)
        model.title?.let { Text(it, color = model.textColor) }
        model.content?.let { Text(it, color = model.textColor) }
        // The button uses gradientStartColor as one flat fill.
        model.buttonText?.let { Button(onClick, colors = ButtonDefaults.buttonColors(model.gradientStartColor, model.buttonTextColor)) { Text(it) } }
    }
}

@Composable
fun renderQrBanner(model: QrBannerUiModel) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        model.title?.let { Text(it) }
        model.subtitle?.let { Text(it) }
        // The 160dp image comes after the texts, so it sits below the title and subtitle.
        Image(model.imageUrl, Modifier.size(160.dp))
    }
}

/** A card to activate: its texts and button; [onDismiss] and [onHelpCenter] are its two actions. */
@Composable
fun renderCardActivation(model: CardActivationUiModel, onDismiss: () -> Unit, onHelpCenter: () -> Unit) {
    Column(Modifier.fillMaxWidth().background(model.boxBackgroundColor).padding(16.dp)) {
        Column(Modifier.fillMaxWidth().background(model.componentBackgroundColor).padding(8.dp)) {
            model.title?.let { Text(it, color = model.textColor) }
            // Tapping the content text, not the whole card, calls onHelpCenter.
            model.content?.let { Text(it, Modifier.clickable(onClick = onHelpCenter), color = model.textColor) }
            model.buttonText?.let {
                // The button is a box filled with the model's brush. Its 12dp padding lies inside
                // the tap area that calls onDismiss.
                Box(Modifier.background(model.buttonBackgroundBrush).clickable(onClick = onDismiss).padding(12.dp)) { Text(it, color = model.buttonTextColor) }
            }
        }
    }
}
