/*
 * Produces a paged stream of suggested products for the given cart SKUs. It reads the user's
 * dashboard kind, then fetches the dashboard bundle and the wishlist SKUs concurrently. It takes
 * the first bundle category and requests that category's products with the cart and wishlist SKUs,
 * keeping only entries that carry a product.
 */
package com.renneno.ecommerce.domain.product

import androidx.paging.PagingData
import androidx.paging.filter
import androidx.paging.map
import com.renneno.ecommerce.data.api.models.Product
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

internal fun GetYouMayAlsoLikeProductsUseCase.getFlow(
    cartSkus: List<String>,
): Flow<PagingData<Product>> = flow {
    // coroutineScope returns only after both async children finish, even on the empty-category
    // return, and rethrows if either fails.
    val pagingDataFlow: Flow<PagingData<Product>> = coroutineScope {
        val dashboardKind = userDataRepository.getUserDataPreferences().dashboardKind
        val productCategoriesDeferred = async {
            productRepository.getDashboardBundle(dashboardKind)
        }
        val wishlistSkusDeferred = async { getWishlistSkus() }
        val productCategories = productCategoriesDeferred.await()
        // Without a category there is nothing to suggest
        val youMayAlsoLikeCategory = productCategories.firstOrNull()
            ?: return@coroutineScope flowOf(PagingData.empty())
        val wishlistSkus = wishlistSkusDeferred.await()
        productRepository.getProducts(
            categoryId = youMayAlsoLikeCategory.id,
            cartSkus = cartSkus,
            wishlistSkus = wishlistSkus
        ).map { pagingData ->
            pagingData.filter { it.product != null }.map { it.product!! }
        }
    }
    emitAll(pagingDataFlow)
}
