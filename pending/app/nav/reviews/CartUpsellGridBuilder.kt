/*
 * Acts as a function that fills a LazyGridScope: each call adds one header item spanning two grid
 * columns, then passes the four product callbacks, the cart upsell title string and
 * upsellCallbacks to upsellProducts. Only kind 0 takes its header from ReviewGridContent; every
 * other value, negatives included, takes it from UpsellGridContent, and the product part is the
 * same in both branches.
 */
package app.nav.reviews

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import calendar.AccountEventsCalendarState
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.ui.common.composables.upsellProducts
import pl.com.renneno.ecommerce.R
import upsell.UpsellGridContent

// Builds a grid with a full-width header followed by the upsell products; kind selects the header.
class CartUpsellGridBuilder(
    val onProductSelected: (Product) -> Unit,
    val onProductClick: (Product) -> Unit,
    val onAddToCart: (Product, Boolean?) -> Unit,
    val onFavourite: (Product) -> Unit,
    val upsellCallbacks: AccountEventsCalendarState,
    val kind: Int
) : (LazyGridScope) -> Unit {
    /**
     * Items are appended in call order, so in either branch the header comes before the products.
     */
    override fun invoke(scope: LazyGridScope) = with(scope) {
        when (kind) {
            0 -> {
                item(span = { GridItemSpan(2) }, content = ReviewGridContent.header)
                upsellProducts(
                    onProductSelected, onProductClick, onAddToCart, onFavourite,
                    R.string.cart_upsell_title,
                    upsellCallbacks
                )
            }
            else -> {
                item(span = { GridItemSpan(2) }, content = UpsellGridContent.header)
                upsellProducts(
                    onProductSelected, onProductClick, onAddToCart, onFavourite,
                    R.string.cart_upsell_title,
                    upsellCallbacks
                )
            }
        }
    }
}
