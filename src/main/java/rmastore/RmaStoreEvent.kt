package rmastore

/** The older store return's events (declared nowhere; written from its handler). */
sealed interface RmaStoreEvent {
    data object OnBackClicked : RmaStoreEvent
    data object OnSearchClicked : RmaStoreEvent
    data class OnStoreSelected(val wmsId: String) : RmaStoreEvent
    data object OnConfirmClicked : RmaStoreEvent
    /** The other version's confirm's result (not an event of the screen). */
    data class RmaCreated(val rmaId: String)
}
