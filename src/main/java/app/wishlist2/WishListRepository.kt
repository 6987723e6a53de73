/*
 * Stores the wish list as JSON in SharedPreferences under a key derived from the store code.
 * loadWishList reads it synchronously and wraps the result in a Single. removeFromWishList loads
 * the list, lets WishListConsumer mode 1 write the filtered copy, then loads again so the emitted
 * container reflects the saved state.
 */
package app.wishlist2

import android.content.SharedPreferences
import app.cart5.AppPreferences
import com.renneno.ecommerce.data.api.models.WishListContainer
import com.renneno.ecommerce.data.api.models.WishListItem
import com.squareup.moshi.JsonAdapter
import io.reactivex.rxjava3.core.Single

class WishListRepository(
    val preferencesRepository: AppPreferences,
    val sharedPref: SharedPreferences,
    val adapter: JsonAdapter<List<WishListItem>>,
) {
    fun loadWishList(): Single<WishListContainer> {
        // The read happens when loadWishList is called, not when the Single is subscribed.
        val listJson = sharedPref.getString(wishListKey(preferencesRepository.getAppStoreCode()), "").orEmpty()

        val itemsList = if (listJson.isBlank()) {
            emptyList()
        } else {
            adapter.fromJson(listJson) ?: emptyList()
        }

        return Single.just(WishListContainer(itemsCount = itemsList.size, items = itemsList))
    }

    fun removeFromWishList(wishListItem: WishListItem): Single<WishListContainer> =
        loadWishList()
            .doOnSuccess(WishListConsumer(1, wishListItem, this))
            .flatMap { loadWishList() }

    companion object {
        /**
         * The default store uses the bare key. For example, the store code de gives
         * wish_list_products_de.
         */
        @JvmStatic
        fun wishListKey(storeCode: String): String =
            if (storeCode == "default") {
                "wish_list_products"
            } else {
                "wish_list_products_$storeCode"
            }
    }
}
