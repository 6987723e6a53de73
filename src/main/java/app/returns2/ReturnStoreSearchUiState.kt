package app.returns2

import com.renneno.ecommerce.ui.modules.account.rma.returns.store.RennenoStoreUiModel

/** The store search's state (declared nowhere; written from its view model and screen). */
data class ReturnStoreSearchUiState(
    val searchQuery: String = "",
    val stores: List<RennenoStoreUiModel> = emptyList(),
    val favoriteStores: List<RennenoStoreUiModel> = emptyList(),
    val selectedStore: RennenoStoreUiModel? = null,
    val isInitialized: Boolean = false,
    /** The other version's handler's search mode (nothing shows it). */
    val isSearchMode: Boolean = false,
    /** The other version's loaders' running flag (`ReturnStoreSearchViewModelLoadData.kt`...; nothing shows it). */
    val isLoading: Boolean = false,
)
