package compose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import com.renneno.ecommerce.data.api.models.PageContainer
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.ui.common.adapters.IntPadding
import com.renneno.ecommerce.ui.common.adapters.PageContainerView

/**
 * A product's card in a products carousel (declared nowhere; written from ProductCarouselAdapter's call): the product's
 * name, [screenWidth] pixels wide with [padding] after it; a tap opens the product, a long press toggles it on the
 * wishlist (its new state). Images are not drawn.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun AppComponent(
    index: Int,
    pageContainer: PageContainer?,
    item: Product,
    isOnWishlist: Boolean,
    onClick: ((Product) -> Unit)?,
    onImageClick: ((Product) -> Unit)?,
    onProductAction: ((Product, Boolean) -> Unit)?,
    screenWidth: Int,
    padding: IntPadding,
    pageContainerView: PageContainerView,
) {
    val density = LocalDensity.current
    Column(
        Modifier
            .padding(end = with(density) { padding.right.toDp() })
            .width(with(density) { screenWidth.toDp() })
            .combinedClickable(onClick = { onClick?.invoke(item) }, onLongClick = { onProductAction?.invoke(item, !isOnWishlist) }),
    ) {
        Text(item.name.orEmpty())
    }
}
