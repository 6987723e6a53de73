package presentation

import com.renneno.ecommerce.ui.modules.account.rma.returns.store.RennenoStoreUiModel

/**
 * storesNearby is null until stores are loaded; the two selection fields hold the nearby pick and
 * the search pick separately.
 */
data class ReturnStoreUiState(
    val isLoading: Boolean,
    val isLocationUnavailable: Boolean,
    val storesNearby: List<RennenoStoreUiModel>?,
    val selectedNearbyStoreWmsId: String?,
    val selectedStoreBySearch: RennenoStoreUiModel?,
    /** Set by the confirm (the screen's handler) before the return is registered. */
    val isShowStoreErrorVisible: Boolean = false,
)
