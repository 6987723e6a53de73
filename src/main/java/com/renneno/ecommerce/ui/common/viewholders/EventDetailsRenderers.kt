package com.renneno.ecommerce.ui.common.viewholders

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.DiscoverMoreUiModel
import app.ui.ProductsCarouselUiModel
import app.ui.StylizationUiModel
import coil3.compose.AsyncImage
import com.renneno.ecommerce.data.api.enums.ContainerButtonKind
import com.renneno.ecommerce.data.api.models.PageContainer
import com.renneno.ecommerce.data.api.models.PageElement
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.WishListItem
import theme.AppColors

// The event details' discover-more and stylization rows (RennenoEventDetailsItem; the other kinds' rows are the first
// commit's ViewHolderComposablesKt), and the looks of those the view model takes from its container (discover more's is
// the first commit's, in DiscoverMoreViewHolder): texts, image and
// button, a tap handed to the screen's event.

@Composable
private fun Image(url: String?, modifier: Modifier = Modifier.fillMaxWidth()) {
    if (url != null) AsyncImage(model = url, contentDescription = null, modifier = modifier)
}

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
fun renderStylization(model: StylizationUiModel, onClick: (Int) -> Unit) {
    Column(Modifier.fillMaxWidth().background(model.backgroundColor?.let { Color(it) } ?: Color.Transparent)) {
        model.title?.let { Text(it, Modifier.padding(16.dp), fontSize = (model.titleFontSize ?: 24).sp) }
        Image(model.image?.url)
        model.elements.filterIsInstance<PageElement>().forEachIndexed { index, element ->
            Text(element.title.orEmpty(), Modifier.fillMaxWidth().clickable { onClick(index) }.padding(8.dp))
        }
    }
}
