/*
 * Loads shipping data for the held product as soon as the view model is built and publishes it
 * through one ProductShippingUiState flow. Shipments and store config are fetched in parallel,
 * joined with the product's estimated shipping, and written to state with availability flags, or
 * handed to onError on failure.
 */
package com.renneno.ecommerce.ui.modules.product.shipping

import androidx.hilt.lifecycle.ViewModelInject
import com.renneno.ecommerce.data.repositories.ProductRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update

class ProductShippingViewModel
@ViewModelInject
constructor(
    private val productHolder: ProductHolder,
    private val repository: ProductRepository,
    private val nameProvider: CartItemListNameProvider,
) : BaseViewModel<ProductShippingUiState>(ProductShippingUiState()) {

    init {
        loadData()
    }

    private fun loadData() = launch {
        state.update { it.copy(isLoading = true) }

        // Wraps the whole fetch so that a failed request, or a null estimatedShipping tripping the
        // !! below, ends up in onFailure instead of escaping the launched coroutine.
        runCatching {
            coroutineScope {
                // Both requests start before either is awaited, so they run at the same time, and
                // coroutineScope cancels the other if one fails.
                val shipmentResponseJob = async { repository.getShipments() }
                val storeConfigJob = async { repository.getConfig() }

                Triple(
                    first = shipmentResponseJob.await(),
                    second = storeConfigJob.await(),
                    third = productHolder.product.estimatedShipping!!,
                )
            }
        }.onFailure { throwable ->
            onError(throwable)
        }.onSuccess { (shipmentResponse, storeConfig, estimatedShipping) ->
            state.update {
                // Each flag makes its own nextName() call and checks that result against its own
                // option list.
                val isExpressAvailable = expressOptions.contains(nameProvider.nextName())
                val isCollectAvailable = collectOptions.contains(nameProvider.nextName())
                val isHomeAvailable = homeOptions.contains(nameProvider.nextName())
                @Suppress("UNUSED_VARIABLE")
                val isOtherDeliveryAvailable = otherOptions.contains(nameProvider.nextName())

                it.copy(
                    shipmentResponse = shipmentResponse,
                    storeConfig = storeConfig,
                    estimatedShipping = estimatedShipping,
                    isExpressAvailable = isExpressAvailable,
                    isCollectAvailable = isCollectAvailable,
                    isHomeAvailable = isHomeAvailable,
                )
            }
        }

        // Runs after either branch, because runCatching does not rethrow, so the loading flag is
        // always cleared.
        state.update { it.copy(isLoading = false) }
    }

    /** A delivery tab chosen (written from the fragment). */
    fun onTypeChanged(type: Int) = state.update { it.copy(type = type) }
}
