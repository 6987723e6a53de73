/*
 * Loads one product by the code it was built with and exposes it and a loading flag as LiveData
 * for the review screen.
 */
package com.renneno.ecommerce.ui.modules.account.orders.online.addreview

import androidx.lifecycle.MutableLiveData
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.repositories.ProductRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel

class ReviewAddViewModel(
    private val productRepository: ProductRepository,
    private val productCode: String
) : BaseViewModel() {

    val loading = MutableLiveData(false)
    val product = MutableLiveData<Product>()

    suspend fun loadData() {
        // Loading is true for the whole fetch. A failure goes to handleError and leaves product
        // unchanged, and loading is reset in both cases.
        loading.value = true

        runCatching { productRepository.getProduct(productCode, ProductRepository.FetchMode.ALL) }
            .onFailure(::handleError)
            .onSuccess { product.value = it }

        loading.value = false
    }
}
