package com.renneno.ecommerce.ui.modules.account.rma.returns.store.search

import com.renneno.ecommerce.ui.modules.account.rma.returns.store.RennenoStoreUiModel

// The store search's events (declared nowhere; written from the screen's sends and the view model's onEvent).
sealed interface ReturnStoreSearchEvent
data class OnQueryChange(val query: String) : ReturnStoreSearchEvent
data class OnStoreClick(val store: RennenoStoreUiModel) : ReturnStoreSearchEvent
data object OnBack : ReturnStoreSearchEvent
data object OnClear : ReturnStoreSearchEvent
/** NEXT with the tapped shop: handed back to the store return. */
data class OnNext(val store: RennenoStoreUiModel) : ReturnStoreSearchEvent
