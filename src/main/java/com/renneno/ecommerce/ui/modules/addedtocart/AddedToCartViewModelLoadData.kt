/*
 * Loads the recommendation carousel for the product that was just added and stores its items and
 * client state in the view state. isLoading is set first and cleared at the end, after both
 * success and failure.
 */
package com.renneno.ecommerce.ui.modules.addedtocart

import com.renneno.ecommerce.util.AnalyticsScreenName
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet

internal suspend fun AddedToCartViewModel.loadData() {
  mutableState.updateAndGet { it.copy(isLoading = true) }

  runCatching {
    val product = args.product

    productRepository.getBundledOrCrossSoldProducts(
      product.sku,
      product.id,
      screenName = AnalyticsScreenName.PRODUCT_ADDED_TO_CART,
      shouldFetchCartChoice = false
    ).let {
      // Example: if the cross-sell call returns 0 items and the category has 3 products, the
      // carousel shows 4, with the added product last.
      if (it.items.isEmpty()) { // no related products: use the category listing with the product appended
        val category =
          product.recommendedCategory?.id

        productRepository.getProducts(category).let { products ->
          products.copy(items = products.items + product)
        }
      } else {
        it
      }
    }
  }.onFailure { handleCoroutineException(it) }.onSuccess { result ->
    mutableState.update {
      it.copy(
        carousel = result.items,
        carouselAnalyticsMetadata = result.clientState
      )
    }
  }

  mutableState.update { it.copy(isLoading = false) }
}
