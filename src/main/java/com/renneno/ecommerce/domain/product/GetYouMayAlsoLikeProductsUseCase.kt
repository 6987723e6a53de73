package com.renneno.ecommerce.domain.product

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.filter
import androidx.paging.map
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.paging.ProductListingPagingSource
import com.renneno.ecommerce.data.repositories.CartRepository
import com.renneno.ecommerce.data.repositories.ProductRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx3.await

/**
 * The "you may also like" products (declared nowhere in the first commit; written from its callers). The
 * dashboard-bundle version (`GetYouMayAlsoLikeProductsFlow.kt`) waits in pending/ with another ProductRepository.
 */
class GetYouMayAlsoLikeProductsUseCase(
    private val productRepository: ProductRepository,
    private val cartRepository: CartRepository,
) {

    /** The shop's new products, paged like the product listing, without the products whose skus are given as trigger. */
    fun getYouMayAlsoLikeFlow(trigger: List<String>): Flow<PagingData<Product>> =
        Pager(config = PagingConfig(pageSize = 20)) {
            ProductListingPagingSource(productRepository, null, "is_new=true", emptyList(), emptyList(), false, null)
        }.flow.map { page -> page.filter { it.product != null && it.product.sku !in trigger }.map { it.product!! } }

    /**
     * The cart's: the products of the first recommended category of the cart's lines that the cart does not hold yet
     * (one page; none when no line names a category).
     */
    operator fun invoke(): Flow<PagingData<Product>> = flow {
        val lines = cartRepository.getCart().await().items
        val categoryId = lines.firstNotNullOfOrNull { it.product.recommendedCategory?.id }
        if (categoryId == null) {
            emit(PagingData.empty())
            return@flow
        }
        val cartSkus = lines.map { it.product.sku }.toSet()
        emit(PagingData.from(productRepository.getProducts(categoryId = categoryId).items.filter { it.sku !in cartSkus }))
    }
}
