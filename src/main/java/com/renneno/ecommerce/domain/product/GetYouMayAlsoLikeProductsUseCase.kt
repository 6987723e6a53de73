package com.renneno.ecommerce.domain.product

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.filter
import androidx.paging.map
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.paging.ProductListingPagingSource
import com.renneno.ecommerce.data.repositories.ProductRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The "you may also like" products (declared nowhere in the first commit; written from its callers): the shop's new
 * products, paged like the product listing, without the products whose skus are given as trigger.
 */
class GetYouMayAlsoLikeProductsUseCase(private val productRepository: ProductRepository) {

    fun getYouMayAlsoLikeFlow(trigger: List<String>): Flow<PagingData<Product>> =
        Pager(config = PagingConfig(pageSize = 20)) {
            ProductListingPagingSource(productRepository, null, "is_new=true", emptyList(), emptyList(), false, null)
        }.flow.map { page -> page.filter { it.product != null && it.product.sku !in trigger }.map { it.product!! } }
}
