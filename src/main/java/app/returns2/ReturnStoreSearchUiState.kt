package app.returns2

import com.renneno.ecommerce.ui.modules.account.rma.returns.store.RennenoStoreUiModel

/**
 * Screen state for picking a return store; null lists are kept apart from empty lists.
 */
data class ReturnStoreSearchUiState(
    val isLoading: Boolean,
    val isSearchMode: Boolean,
    val stores: List<RennenoStoreUiModel>?,
    val favoriteStores: List<RennenoStoreUiModel>?,
    val selectedStore: RennenoStoreUiModel?,
    val searchQuery: String,
)
