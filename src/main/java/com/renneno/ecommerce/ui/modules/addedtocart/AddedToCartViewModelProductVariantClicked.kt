/*
 * Adds the chosen variant to the cart while showing the loading state. On success, the product is
 * recorded in the state, and isLoading is cleared in every outcome.
 */
package com.renneno.ecommerce.ui.modules.addedtocart

import kotlinx.coroutines.rx3.await
import app.util.productModel
import com.renneno.ecommerce.analytics.AnalyticsScreenName
import com.renneno.ecommerce.data.api.exceptions.ApiException
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.ProductVariant
import java.net.HttpURLConnection.HTTP_BAD_REQUEST
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet

internal suspend fun AddedToCartViewModel.productVariantClicked(
  product: Product,
  variant: ProductVariant,
) {
  mutableState.updateAndGet { it.copy(isLoading = true) }

  runCatching {
    // await suspends until the Rx call completes, so its errors surface as exceptions that
    // runCatching catches.
    cartRepository.addProduct(
      product,
      variant,
      options = null,
      screenName = AnalyticsScreenName.PRODUCT_ADDED_TO_CART
    ).await()
  }
    .onFailure { e ->
      if (e is ApiException && e.code == HTTP_BAD_REQUEST) {
        // Only an ApiException with code 400 takes this path, and it posts a command built by
        // productModel from the product and variant.
        postCommand(productModel(product, variant))
      } else {
        // Every other failure goes to the common handler, and the state's product stays unchanged.
        handleCoroutineException(e)
      }
    }.onSuccess {
      mutableState.update { state ->
        state.copy(product = product)
      }
    }

  mutableState.update { it.copy(isLoading = false) }
}
