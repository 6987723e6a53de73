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

class ProductDetailViewModel(
    preferencesRepository: AppPreferences,
    private val favoriteStoresRepository: FavoriteStoresRepository,
    private val storeRepository: StoreRepository,
    private val productRepository: ProductRepository,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    /**
     * Arguments are read from the saved state, so they survive process recreation.
     */
    private val args = ProductStoresFragmentArgs.fromSavedStateHandle(savedStateHandle)

    /**
     * True when the auth token is blank, so a signed-out user counts as a guest.
     */
    val hasStorePreference = preferencesRepository.authToken.isBlank()

    /**
     * Starts with no stores and the available-only filter on; stores stays null until a first list
     * is set.
     */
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

    private var items: List<StoryWithFavorite> = emptyList()

    fun updateFlags(isLocationGranted: Boolean, isLocationEnabled: Boolean) {
        _uiState.update {
            it.copy(
                isLocationGranted = isLocationGranted,
                isLocationEnabled = isLocationEnabled,
                isLoading = it.stores == null || it.isLocationEnabled != isLocationEnabled || it.isLocationGranted != isLocationGranted,
            )
        }
    }
}
