package app.cart5

import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.WishListItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

class WishListStore {
    val wishListChanges: MutableSharedFlow<Unit> = MutableSharedFlow(extraBufferCapacity = 1)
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

    /** Whether a product (by its id, or itself) is on the wish list (AttachAdditionalDataUseCase's rows). */
    fun isProductOnWishlist(productId: Int): Boolean = findItemByProductId(productId) != null

    fun isProductOnWishlist(product: Product): Boolean = containsProduct(product)

    /** Whether the product is on the wish list, now and after each change. */
    fun isInWishlist(product: Product?): Flow<Boolean> = wishListChanges.onStart { emit(Unit) }.map { containsProduct(product) }
}
