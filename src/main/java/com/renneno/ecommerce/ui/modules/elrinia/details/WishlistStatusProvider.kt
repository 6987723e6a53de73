/*
 * Exposes the wishlist repository's isInWishlist flow for a possibly null product as a callable
 * function.
 */
package com.renneno.ecommerce.ui.modules.elrinia.details

import com.renneno.ecommerce.data.api.models.Product
import kotlinx.coroutines.flow.Flow

class WishlistStatusProvider(private val e: RennenoEventDetailsViewModel) :
    (Product?) -> Flow<Boolean> {
    override fun invoke(product: Product?): Flow<Boolean> {
        return e.wishlistRepository.isInWishlist(product)
    }
}
