/*
 * Renders the product at one position of a paged list through ProductListItem and forwards the
 * four product callbacks unchanged. The item placement animation is added only when
 * showPlaceholders is true. The click wrapper is added only on the first row, and only when
 * onClick is present.
 */
package app.ui.model

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems

import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.ui.common.composables.ProductListItem

import util.clickable

class ProductItemContent(
    private val onClick: (() -> Unit)?,
    private val onProductClick: (Int) -> Unit,
    private val onFavoriteClick: (Int) -> Unit,
    private val onPriceClick: (Int) -> Unit,
    private val onAddToCart: (Int, Int) -> Unit,
    private val productLookup: LazyPagingItems<Product>,
    private val showPlaceholders: Boolean,
) {

    @Composable
    fun Content(scope: LazyItemScope, index: Int) {
        // Indexing LazyPagingItems yields null for a position whose page is not loaded yet when
        // placeholders are on, so such a position throws.
        val product = productLookup[index]
            ?: throw IllegalStateException("Placeholders are enabled but not implemented")

        val shimmerModifier = if (showPlaceholders) {
            with(scope) { Modifier.animateItem() }
        } else {
            Modifier
        }
        // Only the first item reacts to the click callback.
        val clickModifier = if (index == 0 && onClick != null) {
            // remember keyed on onClick keeps one wrapper lambda across recompositions until the
            // callback changes.
            Modifier.clickable(remember(onClick) { { onClick() } })
        } else {
            Modifier
        }

        ProductListItem(
            product = product,
            onProductClick = onProductClick,
            onFavoriteClick = onFavoriteClick,
            onPriceClick = onPriceClick,
            onAddToCart = onAddToCart,
            modifier = shimmerModifier.then(clickModifier),
        )
    }
}
