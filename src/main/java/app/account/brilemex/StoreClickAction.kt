package app.account.brilemex

import com.renneno.ecommerce.ui.modules.account.rma.returns.store.RennenoStoreUiModel

/** An R8 click holder (declared nowhere; written from `app/returns2/StoreItemContent`, kinds 2 and 3): taps the row's store. */
class StoreClickAction(
    private val onStoreClick: (RennenoStoreUiModel) -> Unit,
    private val store: RennenoStoreUiModel,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() = onStoreClick(store)
}
