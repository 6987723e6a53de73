package com.renneno.ecommerce.domain.product

import androidx.paging.PagingData
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.repositories.CartRepository
import com.renneno.ecommerce.data.repositories.ProductRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.rx3.await

/**
 * The cart's "you may also like" products: those of the first recommended category of the cart's lines that the
 * cart does not hold yet (one page; none when no line names a category). Written from CartViewModel's call; the
 * dashboard-bundle version (`GetYouMayAlsoLikeProductsFlow.kt`) waits in pending/.
 */
class GetYouMayAlsoLikeProductsUseCase(
    private val productRepository: ProductRepository,
    private val cartRepository: CartRepository,
) {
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
