package app.cart5

import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.WishListItem
import kotlinx.coroutines.flow.i_2
import la0.g_2

class WishListStore {
    val wishListChanges: i_2<Unit> = g_2.b(1, 5, null)
    /**
     * A plain ArrayList, so callers must coordinate concurrent changes.
     */
    val wishListItems = ArrayList<WishListItem>()

    /**
     * A null id matches only items whose product id is null.
     */
    fun findItemByProductId(productId: Int?): WishListItem? =
        wishListItems.find { wishListItem ->
            wishListItem.product.id == productId
        }

    fun containsProduct(product: Product?): Boolean = findItemByProductId(product?.id) != null
}
