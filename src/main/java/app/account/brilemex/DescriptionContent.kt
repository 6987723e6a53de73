package app.account.brilemex

import com.renneno.ecommerce.ui.modules.account.rma.returns.store.RennenoStoreUiModel

/**
 * Event raised when the products of the given store are requested; it carries the whole store
 * model, not just an id.
 */
data class ShowProductsClicked(val store: RennenoStoreUiModel) : DescriptionContent

/** The favourite showroom screen's events that carry a store (written from FavClicked and ShowProductsClicked). */
interface DescriptionContent : brilemex.BrileMexEvent
