/*
 * Holds the state of a screen that lists which stores stock a product and in which sizes. The
 * initial state is built once from the navigation arguments and saved preferences. Location
 * callbacks then either start a store load or end loading with an empty list, and the location
 * flags decide when loading shows again. mapToStoreAvailability turns one store's availability
 * record into a screen row, and navigateToSuccess posts a navigation command only when the product
 * has a recommended category.
 */
package com.renneno.ecommerce.ui.modules.availabilityV2

import androidx.lifecycle.SavedStateHandle
import app.availability4.ActionProductAvailabilityToSuccess
import app.availability4.ProductAvailabilityFragmentArgs
import app.availability4.ProductAvailabilitySizeUiModel
import app.availability4.ProductAvailabilityStoreUiModel
import app.availability4.ProductAvailabilityUiState
import com.renneno.ecommerce.data.api.enums.StockStatus
import com.renneno.ecommerce.data.api.models.InStoreAvailability
import com.renneno.ecommerce.data.repositories.ProductRepository
import com.renneno.ecommerce.data.repositories.StoreRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import com.renneno.ecommerce.ui.modules.availabilityV2.success.ProductAvailabilitySuccessNavArgs
import com.renneno.ecommerce.ui.modules.product.card.ProductStockStatusUiModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import app.cart5.AppPreferences as PreferencesRepository
import pdfviewer.listener.StringUtils

class ProductAvailabilityViewModel(

    val productRepository: ProductRepository,
    val storeRepository: StoreRepository,
    preferencesRepository: PreferencesRepository,
    savedStateHandle: SavedStateHandle,

    ) : BaseViewModel() {

    /**
     * Read once at construction, so every later use sees the same product and variant.
     */
    val navArgs = ProductAvailabilityFragmentArgs.fromSavedStateHandle(savedStateHandle).navArgs
    val savedEmail = preferencesRepository.getSavedEmail()

    /**
     * stores stays null until a location result arrives, so null means "not loaded yet" while an
     * empty list means "no stores". isGuest is true when the auth token is blank.
     */
    val uiState = MutableStateFlow(
        ProductAvailabilityUiState(
            email = savedEmail,
            productImage = navArgs.product.image?.url,
            productName = navArgs.product.name,
            productSize = navArgs.productVariant?.attributes?.firstOrNull()?.label,
            isGuest = preferencesRepository.getAuthToken().isBlank(),
            emailError = null,
            stores = null,
            isLoading = true,
            isLocationGranted = false,
            isLocationEnabled = false,
        )
    )

    val uiStateFlow = uiState.asStateFlow()

    /**
     * Carries signals with no payload; receiveAsFlow hands each sent value to a single collector,
     * not to every collector.
     */
    val eventChannel = Channel<Unit>()
    val eventFlow = eventChannel.receiveAsFlow()

    /**
     * Needs both coordinates. If either is null, loading ends with an empty list instead of
     * waiting for a load that never starts.
     */
    fun onLocationChanged(latitude: Double?, longitude: Double?) {
        if (latitude != null && longitude != null) {
            launchInViewModelScope("loadData", true) {
                loadStoreAvailability(latitude, longitude)
            }
        } else {
            uiState.update {
                it.copy(
                    isLoading = false,
                    stores = emptyList(),
                )
            }
        }
    }

    fun updateFlags(
        isLocationGranted: Boolean,
        isLocationEnabled: Boolean,
    ) {
        // Loading turns back on if stores were never loaded or either flag changed. For example,
        // with stores loaded and granted going from false to true, isLoading becomes true until a
        // new location arrives. Repeating the same flags after stores are loaded clears it.
        uiState.update {
            it.copy(
                isLoading = it.stores == null || it.isLocationEnabled != isLocationEnabled || it.isLocationGranted != isLocationGranted,
                isLocationGranted = isLocationGranted,
                isLocationEnabled = isLocationEnabled,
            )
        }
    }

    /**
     * Nothing is posted when the product has no recommended category. A null category name is sent
     * as an empty string.
     */
    fun navigateToSuccess() {
        navArgs.product.recommendedCategory?.let {
            postCommand(
                ActionProductAvailabilityToSuccess(
                    ProductAvailabilitySuccessNavArgs(
                        categoryId = it.id,
                        categoryName = it.name.orEmpty(),
                    )
                )
            )
        }
    }


    /**
     * Returns null when store details are missing, when no size row is left, or when the store
     * name is null.
     */
    fun mapToStoreAvailability(availability: InStoreAvailability): ProductAvailabilityStoreUiModel? {
        if (availability.storeDetails == null)
            return null

        // Each entry becomes the label "size (availabilityReadable)". For example, size S with
        // readable text X gives "S (X)". A stock status other than in or out of stock yields null,
        // and return@mapNotNull drops that entry.
        val products = availability.products?.mapNotNull { availabilityProduct ->
            val almostSoldOut = availabilityProduct.almostSoldOut
            ProductAvailabilitySizeUiModel(
                "${availabilityProduct.size} (${availabilityProduct.availabilityReadable})", when (availabilityProduct.stockStatus) {

                    StockStatus.IN_STOCK -> {
                        // An in-stock entry with almostSoldOut null counts as in stock.
                        if (almostSoldOut == true) {
                            ProductStockStatusUiModel.ALMOST_SOLD_OUT
                        } else {
                            ProductStockStatusUiModel.IN_STOCK
                        }
                    }
                    StockStatus.OUT_OF_STOCK -> {
                        ProductStockStatusUiModel.OUT_OF_STOCK
                    }
                    else -> null
                } ?: return@mapNotNull null
            )
        }

        // A null products list, or one where every entry was dropped, leaves the store out.
        if (products.isNullOrEmpty())
            return null

        // The address comes from StringUtils.joinNotNull with address, ", " and city as arguments.
        // The sizes are copied into an ArrayList.
        availability.storeDetails?.name?.let {
            return ProductAvailabilityStoreUiModel(
                name = it,
                address = StringUtils.joinNotNull(availability.storeDetails?.address, ", ", availability.storeDetails?.city),
                sizes = ArrayList(products),
            )
        } ?: return null
    }
}
