package rmastoresearch

import com.renneno.ecommerce.ui.modules.account.rma.store.RennenoStoreUiModel

/** The other version's store search's events (declared nowhere; written from its handler). */
sealed interface RmaStoreSearchEvent {
    data object BackClicked : RmaStoreSearchEvent
    data class StoreClicked(val store: RennenoStoreUiModel) : RmaStoreSearchEvent
    data object StoreConfirmed : RmaStoreSearchEvent
    data class QueryChanged(val query: String) : RmaStoreSearchEvent
    data object ShowLoading : RmaStoreSearchEvent
    data object ClearQuery : RmaStoreSearchEvent
    data object ClearError : RmaStoreSearchEvent
}
