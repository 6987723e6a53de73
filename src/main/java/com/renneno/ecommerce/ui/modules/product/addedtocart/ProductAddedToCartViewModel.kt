/*
 * Backs the screen shown after a product is added to the cart: loadData fills the state with
 * related products for the product in the navigation arguments, and productVariantClicked adds a
 * chosen variant to the cart. Both wrap their call in runCatching, set isLoading before it and
 * clear it afterwards on success or failure, and route errors to handleError or errorState.
 */
package com.renneno.ecommerce.ui.modules.product.addedtocart

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.renneno.ecommerce.data.api.exceptions.ApiException
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.ProductVariant
import com.renneno.ecommerce.data.repositories.ProductRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import state.AddedToCartState
import utils.AddToCartErrorFactory
import utils.await

@HiltViewModel
class ProductAddedToCartViewModel @Inject constructor(
    private val repository: ProductRepository,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel<AddedToCartState>(AddedToCartState()) {

    private val args =
        ProductAddedToCartFragmentArgs.fromSavedStateHandle(savedStateHandle)

    /**
     * Bundle products get CartType.BUNDLE and all others CartType.DEFAULT, fixed for this view
     * model's lifetime.
     */
    private val addToCartSingle =
        AddToCartSingle(repository, if (args.product.isBundle) CartType.BUNDLE else CartType.DEFAULT)

    /**
     * The final run clears isLoading even after a failure, once handleError has run.
     */
    override suspend fun loadData() = state.update { it.copy(isLoading = true) }
        .run {
            runCatching {
                // Matches by both EAN and code with variants included; the awaited result is a
                // pair whose second element holds the products.
                repository.getProducts(
                    eans = args.product.ean,
                    codes = args.product.code,
                    includeVariants = true
                ).await()
            }.mapCatching { it.second.products }
                .mapCatching {
                    // return@mapCatching leaves early with the category list, while a non-empty
                    // result passes through unchanged.
                    it.ifEmpty {
                        // Fall back to the category's products, without the product itself
                        return@mapCatching repository
                            .getProductsByCategory(categoryId = args.product.category?.id)
                            .products - args.product
                    }
                }
                .onSuccess { products ->
                    state.update { it.copy(isLoading = false, products = products) }
                }
        }.onFailure { handleError(it) }
        .run { state.update { it.copy(isLoading = false) } }

    fun productVariantClicked(product: Product, variant: ProductVariant) {
        viewModelScope.launch {
            state.update { it.copy(isLoading = true) }
            runCatching {
                addToCartSingle(importedProduct = product, productVariant = variant)
                    .await()
            }.onSuccess {
                state.update { it.copy(product = product) }
            }.onFailure {
                when {
                    // A 400 from the cart call becomes a product-specific add-to-cart error
                    // instead of going through the generic handling.
                    it is ApiException && it.code == 400 -> {
                        errorState.value = AddToCartErrorFactory.create(
                            product = product,
                            productVariant = variant
                        )
                    }
                    else -> handleError(it)
                }
            }
            state.update { it.copy(isLoading = false) }
        }
    }
}
