/*
 * Holds the UI state for a product's store list. It reads the navigation arguments from the saved
 * state and seeds a state flow with loading off, location flags off and no stores. updateFlags
 * records the location permission and service state. loadData runs the imported loadData extension
 * in the view model scope, and onEvent hands each event to a ProductStoresEventHandler built
 * around this view model.
 */
package app.ecommerce.ui2

import androidx.lifecycle.SavedStateHandle
import com.renneno.ecommerce.data.repositories.FavoriteStoresRepository
import com.renneno.ecommerce.data.repositories.ProductRepository
import com.renneno.ecommerce.data.repositories.StoreRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.cart5.AppPreferences
import com.renneno.ecommerce.data.api.models.InStoreAvailability
import com.renneno.ecommerce.ui.modules.product.card.stores.ProductStoresEventHandler
import com.renneno.ecommerce.ui.modules.product.card.stores.loadData

class ProductDetailViewModel(
    preferencesRepository: AppPreferences,
    val favoriteStoresRepository: FavoriteStoresRepository,
    val storeRepository: StoreRepository,
    val productRepository: ProductRepository,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    val args = ProductStoresFragmentArgs.fromSavedStateHandle(savedStateHandle)

    /**
     * True when the stored auth token is blank; this value seeds isGuest in the initial state.
     */
    val hasStorePreference = preferencesRepository.getAuthToken().isBlank()

    private val _uiState = MutableStateFlow(
        ProductStoresUiState(
            isLoading = false,
            isGuest = hasStorePreference,
            isLocationGranted = false,
            isLocationEnabled = false,
            isAnyStoreFounded = false,
            isFilterOnlyAvailable = true,
            isFavStoresMode = false,
            stores = null
        )
    )
    val uiStateFlow = _uiState.asStateFlow()
    /**
     * Returns the mutable flow itself, while uiStateFlow is read-only.
     */
    val uiState get() = _uiState

    var items: List<InStoreAvailability> = emptyList()

    /**
     * Loading is set when no stores are loaded yet or either flag changes. For example, with
     * stores loaded and location enabled going from false to true, isLoading becomes true; with
     * the same flags again, it becomes false.
     */
    fun updateFlags(isLocationGranted: Boolean = _uiState.value.isLocationGranted, isLocationEnabled: Boolean) {
        _uiState.update {
            it.copy(
                isLocationGranted = isLocationGranted,
                isLocationEnabled = isLocationEnabled,
                isLoading = it.stores == null || it.isLocationEnabled != isLocationEnabled || it.isLocationGranted != isLocationGranted,
            )
        }
    }

    /** Loads the stores and their stock for the given position (none: the favourite stores). */
    fun loadData(userLat: Double?, userLon: Double?) =
        launchInViewModelScope("loadData", true) { loadData(latitude = userLat, longitude = userLon) }

    /**
     * A new handler is created for every event.
     */
    fun onEvent(event: ProductStoresEvent) = ProductStoresEventHandler(this).invoke(event)
}
