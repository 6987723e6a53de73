/*
 * Case 0 wraps the content in AppScaffold by passing a new instance of this class with case 1. Any
 * other case builds a carousel header from the item's container and products, then renders a lazy
 * product carousel. The item's click, buy and wishlist callbacks are passed straight through.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import app.actions.ActionHandlerLambda
import app.ui.pagecontainer.ProductsList
import com.renneno.ecommerce.ui.common.viewholders.renderProductCarouselLazy
import com.renneno.ecommerce.ui.common.viewholders.toCarouselHeader
import theme.AppScaffold

class WishlistCardLambda(val item: ProductsList, val caseIndex: Int) : Function2<Composer, Int, Unit> {

    @Composable
    override operator fun invoke(p1: Composer, p2: Int) {
        when (caseIndex) {
            0 -> {
                AppScaffold(content = WishlistCardLambda(item, 1))
            }
            else -> {
                val carouselHeader = toCarouselHeader(item.container, item.products)
                // Keyed on item, so the action handler is rebuilt only when a different list
                // arrives.
                val action = remember(item) { ActionHandlerLambda(12, item) }
                renderProductCarouselLazy(carouselHeader, action,
                    item.onProductClick,
                    item.onBuyProductClick,
                    item.onWishlistToggleClick, item.isProductOnWishlist, null, p1, 0)
            }
        }
    }
}
