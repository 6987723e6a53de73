package com.renneno.ecommerce.ui.common.viewholders

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.DiscoverMoreUiModel
import app.ui.FrameBannerUiModel
import app.ui.GraphicTileSmallSliderUiModel
import app.ui.GraphicTileSmallUiModel
import app.ui.PhotoBannerMediumUiModel
import app.ui.ProductsCarouselUiModel
import app.ui.ProductsListUiModel
import app.ui.SquareBannerUiModel
import app.ui.StylizationUiModel
import app.ui.TextBannerImageUiModel
import app.ui.TextBannerSlimUiModel
import app.ui.TitledCarouselUiModel
import coil3.compose.AsyncImage
import com.renneno.ecommerce.data.api.enums.ContainerButtonKind
import com.renneno.ecommerce.data.api.models.PageContainer
import com.renneno.ecommerce.data.api.models.PageElement
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.WishListItem
import theme.AppColors

// The event details' rows of the page-container kinds (RennenoEventDetailsItem), and the looks of those the view model
// takes from its container: texts, image and button, a tap handed to the screen's event.

@Composable
private fun Image(url: String?, modifier: Modifier = Modifier.fillMaxWidth()) {
    if (url != null) AsyncImage(model = url, contentDescription = null, modifier = modifier)
}

/** The texts and button of a banner of [title], [subtitle] and [buttonText] with its colours (Int ARGB). */
@Composable
private fun BannerTexts(title: String?, subtitle: String?, titleSp: Int, subtitleSp: Int, textColor: Int, buttonText: String?, buttonColor: Int, buttonTextColor: Int, onClick: () -> Unit) {
    title?.let { Text(it, color = Color(textColor), fontSize = titleSp.sp) }
    subtitle?.let { Text(it, color = Color(textColor), fontSize = subtitleSp.sp) }
    buttonText?.let { Button(onClick, colors = ButtonDefaults.buttonColors(Color(buttonColor), Color(buttonTextColor))) { Text(it) } }
}

fun PageContainer.toDiscoverMoreUiModel(): DiscoverMoreUiModel = DiscoverMoreUiModel(
    title = title.orEmpty(),
    subtitle = subtitle.orEmpty(),
    background = backgroundColor.takeIf { it != null && it != 0 }?.let { Color(it) } ?: AppColors.white,
    elements = elements,
)

/** A products carousel of [products]; the wish list marks are read when drawn. */
fun PageContainer.toProductCarouselUiModel(products: List<Product>, wishList: List<WishListItem>): ProductsCarouselUiModel = ProductsCarouselUiModel(
    title = title.orEmpty(),
    products = products,
    productsCount = products.size,
    zoomIn = zoomIn,
    isCompatMode = false,
    primaryColor = primaryColor,
    secondaryColor = secondaryColor,
    textColor = textColor,
    buttonText = buttonText,
    buttonKind = buttonKind ?: ContainerButtonKind.UNKNOWN,
)

fun PageContainer.toProductsListModel(products: List<Product>): ProductsListUiModel = ProductsListUiModel(
    title = title,
    products = products,
    primaryColor = primaryColor?.let { Color(it) } ?: AppColors.white,
    secondaryColor = secondaryColor?.let { Color(it) } ?: AppColors.white,
    textColor = textColor ?: android.graphics.Color.BLACK,
    buttonText = buttonText,
    buttonColor = buttonColor ?: android.graphics.Color.BLACK,
    buttonTextColor = buttonTextColor?.takeIf { it != 0 } ?: android.graphics.Color.WHITE,
)

fun PageContainer.toStylizationUiModel(): StylizationUiModel = StylizationUiModel(
    id = id ?: 0,
    title = title,
    backgroundColor = backgroundColor,
    titleFontSize = titleFontSize,
    image = image,
    elements = elements,
)

@Composable
fun renderDiscoverMore(model: DiscoverMoreUiModel, onClick: (Int) -> Unit) {
    Column(Modifier.fillMaxWidth().background(model.background).padding(16.dp)) {
        Text(model.title)
        Text(model.subtitle)
        model.elements.filterIsInstance<PageElement>().forEachIndexed { index, element ->
            Text(element.title.orEmpty(), Modifier.fillMaxWidth().clickable { onClick(index) }.padding(8.dp))
        }
    }
}

@Composable
fun renderFrameBanner(model: FrameBannerUiModel, onClick: () -> Unit, modifier: Modifier) {
    Box(modifier.background(Color(model.textBackground)).clickable(onClick = onClick).padding(8.dp)) { Image(model.imageUrl) }
}

@Composable
fun renderGraphicTileSmall(model: GraphicTileSmallUiModel, onClick: () -> Unit) {
    Column(Modifier.fillMaxWidth().background(Color(model.textBackground)).clickable(enabled = model.isClickable, onClick = onClick)) {
        Image(model.imageUrl)
        BannerTexts(model.title, model.subtitle, model.titleFontSizeSp, model.subtitleFontSizeSp, model.textColor, model.buttonText, model.buttonColor, model.buttonTextColor, onClick)
    }
}

@Composable
fun renderGraphicTileSmallSlider(model: GraphicTileSmallSliderUiModel, onClick: (Int) -> Unit) {
    LazyRow {
        itemsIndexed(model.elements) { index, tile ->
            Column(Modifier.size(160.dp).clickable { onClick(index) }) {
                Image(tile.imageUrl)
                tile.title?.let { Text(it, color = tile.textColor) }
            }
        }
    }
}

@Composable
fun renderPhotoBannerMedium(model: PhotoBannerMediumUiModel, onElementClick: () -> Unit, onClick: () -> Unit) {
    Column(Modifier.fillMaxWidth().background(Color(model.textBackground))) {
        Box(Modifier.clickable(onClick = onElementClick)) { Image(model.imageUrl) }
        BannerTexts(model.title, model.subtitle, model.titleFontSizeSp, model.subtitleFontSizeSp, model.textColor, model.buttonText, model.buttonColor, model.buttonTextColor, onClick)
    }
}

@Composable
fun renderSquareBanner(model: SquareBannerUiModel, onClick: () -> Unit) {
    Column(Modifier.fillMaxWidth().background(Color(model.textBackground)).clickable(onClick = onClick)) {
        Image(model.imageUrl)
        BannerTexts(model.title, model.subtitle, model.titleFontSizeSp, model.subtitleFontSizeSp, model.textColor, model.buttonText, model.buttonColor, model.buttonTextColor, onClick)
    }
}

@Composable
fun renderTextBannerImage(model: TextBannerImageUiModel, onClick: () -> Unit) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Image(model.imageUrl)
        BannerTexts(null, model.content, 0, model.contentFontSizeSp, model.textColor, model.buttonText, model.buttonColor, model.buttonTextColor, onClick)
    }
}

@Composable
fun renderTextBannerSlim(model: TextBannerSlimUiModel, onClick: () -> Unit) {
    Column(Modifier.fillMaxWidth().clickable(onClick = onClick)) {
        model.elements.forEach { element ->
            Text(element.title.orEmpty(), Modifier.fillMaxWidth().background(element.textBackground?.let { Color(it) } ?: Color.Transparent).padding(8.dp),
                color = element.textColor?.let { Color(it) } ?: AppColors.black)
        }
    }
}

@Composable
fun renderTitledCarousel(model: TitledCarouselUiModel, onClick: () -> Unit, onItemClick: (Int) -> Unit) {
    Column(Modifier.fillMaxWidth()) {
        model.title?.let { Text(it, Modifier.padding(16.dp), color = model.textColor) }
        LazyRow { itemsIndexed(model.elements) { index, element -> Column(Modifier.size(160.dp).clickable { onItemClick(index) }) { Image(element.image?.url); Text(element.title.orEmpty()) } } }
        model.buttonText?.let { TextButton(onClick) { Text(it) } }
    }
}

@Composable
fun renderStylization(model: StylizationUiModel, onClick: (Int) -> Unit) {
    Column(Modifier.fillMaxWidth().background(model.backgroundColor?.let { Color(it) } ?: Color.Transparent)) {
        model.title?.let { Text(it, Modifier.padding(16.dp), fontSize = (model.titleFontSize ?: 24).sp) }
        Image(model.image?.url)
        model.elements.filterIsInstance<PageElement>().forEachIndexed { index, element ->
            Text(element.title.orEmpty(), Modifier.fillMaxWidth().clickable { onClick(index) }.padding(8.dp))
        }
    }
}

/** A product's tile: its image and name (a tap opens it), its wish list heart and its cart button. */
@Composable
private fun ProductTile(product: Product, onClick: (Product) -> Unit, onWishlistToggle: (Product, () -> Unit) -> Unit, onButton: (Product) -> Unit, isOnWishlist: (Product) -> Boolean) {
    var onWishlist by remember(product) { mutableStateOf(isOnWishlist(product)) }
    Column(Modifier.size(160.dp, 280.dp).clickable { onClick(product) }) {
        Image(product.image?.url)
        Text(product.name.orEmpty())
        IconButton({ onWishlistToggle(product) { onWishlist = isOnWishlist(product) } }) {
            Icon(if (onWishlist) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder, contentDescription = null)
        }
        IconButton({ onButton(product) }) { Icon(Icons.Filled.ShoppingCart, contentDescription = null) }
    }
}

@Composable
fun renderProductsCarousel(
    model: ProductsCarouselUiModel,
    onBarClick: () -> Unit,
    onItemClick: (Product) -> Unit,
    onWishlistToggle: (Product, () -> Unit) -> Unit,
    onCartAdd: (Product) -> Unit,
    isOnWishlist: (Product) -> Boolean,
) {
    Column(Modifier.fillMaxWidth()) {
        Text(model.title, Modifier.fillMaxWidth().clickable(onClick = onBarClick).padding(16.dp))
        LazyRow { items(model.products) { ProductTile(it, onItemClick, onWishlistToggle, onCartAdd, isOnWishlist) } }
    }
}

@Composable
fun renderProductsList(
    model: ProductsListUiModel,
    onBarClick: () -> Unit,
    onItemClick: (Product) -> Unit,
    onButtonClick: (Product) -> Unit,
    onWishlistToggle: (Product, () -> Unit) -> Unit,
    isOnWishlist: (Product) -> Boolean,
) {
    Column(Modifier.fillMaxWidth().background(model.primaryColor)) {
        model.title?.let { Text(it, Modifier.fillMaxWidth().clickable(onClick = onBarClick).padding(16.dp), color = Color(model.textColor)) }
        model.products.forEach { ProductTile(it, onItemClick, onWishlistToggle, onButtonClick, isOnWishlist) }
    }
}
