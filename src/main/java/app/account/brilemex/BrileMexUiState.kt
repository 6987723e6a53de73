package app.account.brilemex

import com.renneno.ecommerce.data.api.models.RenneNoStore

/**
 * UI state for the favourite stores screen; a null favStores is kept distinct from an empty list.
 */
data class BrileMexUiState(
    val isLoading: Boolean,
    val favStores: List<RenneNoStore>?,
)
