/*
 * One search result row: a showroom, whether it is a favorite, and its two click callbacks.
 */
package app.brilemex

import com.renneno.ecommerce.data.api.models.RenneNoStore

data class BrileMexSearchItem(
    val showroom: RenneNoStore,
    val isFavorite: Boolean,
    val onFavouriteClickListener: (RenneNoStore) -> Unit,
    val onProductsClickListener: (RenneNoStore) -> Unit,
)
