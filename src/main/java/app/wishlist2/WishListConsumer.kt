/*
 * An Rx Consumer that applies one of several wish-list side effects to an arriving
 * WishListContainer, chosen by the integer mode. Modes 0 and 1 rewrite the stored list for the
 * current store code through the WishListRepository passed as target. Mode 2 logs an analytics
 * event. Any other mode updates the ProductRepository passed as owner. The meaning of owner and
 * target changes with mode, so callers must pass matching types or the casts throw
 * ClassCastException.
 */
package app.wishlist2

import androidx.core.content.edit
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.WishListContainer
import com.renneno.ecommerce.data.api.models.WishListItem
import com.renneno.ecommerce.data.repositories.ProductRepository
import io.reactivex.rxjava3.functions.Consumer
import java.io.Serializable

class WishListConsumer : Consumer<WishListContainer> {
    // Selects which wish-list callback runs when a container arrives.
    val mode: Int
    val target: Any?
    val owner: Any?

    constructor(mode: Int, owner: Serializable?, target: Any?) {
        this.mode = mode
        this.target = target
        this.owner = owner
    }

    constructor(mode: Int, owner: Any?, target: Any?) {
        this.mode = mode
        this.owner = owner
        this.target = target
    }

    override fun accept(container: WishListContainer) {
        when (mode) {
            0 -> {
                // Adds the product, keyed by its hash code, and stores the list.
                val product = owner as Product
                val item = WishListItem(id = product.hashCode(), product = product)
                // This builds a new list rather than changing container.items. No duplicate check
                // is made, so adding the same product twice stores two entries with equal ids.
                val items = container.items + item
                val repository = target as WishListRepository
                // The core-ktx edit applies asynchronously by default. Later reads still see the
                // new value because SharedPreferences updates its in-memory copy at once.
                repository.sharedPref.edit {
                    putString(
                        WishListRepository.wishListKey(repository.preferencesRepository.getAppStoreCode()),
                        repository.adapter.toJson(items),
                    )
                }
            }
            1 -> {
                // Drops every entry with the removed item's id and stores the list.
                val removedItem = owner as WishListItem
                // An id that is not present leaves the list unchanged, but it is still written
                // back.
                val items = container.items.filter { it.id != removedItem.id }
                val repository = target as WishListRepository
                repository.sharedPref.edit {
                    putString(
                        WishListRepository.wishListKey(repository.preferencesRepository.getAppStoreCode()),
                        repository.adapter.toJson(items),
                    )
                }
            }
            2 -> {
                (target as ProductRepository).analytics.logAddToWishListEvent((owner as Product?)!!)
            }
            else -> {
                val repository = owner as ProductRepository
                // The count is set only while quantityState is still null, so the first container
                // seen wins and later ones are ignored.
                repository.quantityState.compareAndSet(null, container.itemsCount)

                val wishlistRepository = repository.wishlistRepository
                // Looks the item up by product id and removes it from the repository's in-memory
                // collection, which the cast treats as mutable.
                val wishListItem = wishlistRepository.findItemByProductId((target as WishListItem).product.id)
                (wishlistRepository.wishListItems as MutableCollection<WishListItem?>).remove(wishListItem)
            }
        }
    }
}
