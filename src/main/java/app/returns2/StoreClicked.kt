/*
 * Carries the clicked store's RennenoStoreUiModel as a ReturnsUiEvent.
 */
package app.returns2

import com.renneno.ecommerce.ui.modules.account.rma.returns.store.RennenoStoreUiModel

data class StoreClicked(
    val store: RennenoStoreUiModel,
) : ReturnsUiEvent
