/*
 * Carries a loading flag and an optional list of store models.
 */
package app.account.brilemex

import com.renneno.ecommerce.ui.modules.account.rma.returns.store.RennenoStoreUiModel

data class BrileMexUiState(
    val isLoading: Boolean,
    val favStores: List<RennenoStoreUiModel>?,
)
