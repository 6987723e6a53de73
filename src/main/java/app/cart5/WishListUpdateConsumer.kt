/*
 * Copies a wish-list container into shared repository state. The container's item count is stored
 * in the quantity state. The wish list's items are then replaced with the container's items. Both
 * kind branches do exactly the same work, so kind has no effect on the result.
 */
package app.cart5

import com.renneno.ecommerce.data.api.models.WishListContainer
import com.renneno.ecommerce.data.repositories.ProductRepository
import io.reactivex.rxjava3.functions.Consumer as EventConsumer

class WishListUpdateConsumer(
    @JvmField val repository: ProductRepository,
    @JvmField val kind: Int,
) : EventConsumer<Any> {
    override fun accept(o: Any) {
        when (kind) {
            0 -> o.let {
                it as WishListContainer
                val itemsCount = it.itemsCount
                // The count comes from itemsCount, not from the size of items, so the two can
                // differ if the response reports them differently.
                repository.quantityState.value = itemsCount
                val items = it.items
                val wishListItems = repository.wishlistRepository.wishListItems
                // Clearing before adding replaces the whole list, so items removed on the server
                // do not remain in the local list.
                wishListItems.clear()
                wishListItems.addAll(items)
            }
            else -> o.let {
                it as WishListContainer
                val itemsCount = it.itemsCount
                repository.quantityState.value = itemsCount
                val items = it.items
                val wishListItems = repository.wishlistRepository.wishListItems
                wishListItems.clear()
                wishListItems.addAll(items)
            }
        }
    }
}
