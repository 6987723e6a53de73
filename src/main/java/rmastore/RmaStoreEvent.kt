package rmastore

/** The older store return's events (declared nowhere; written from its handler). */
sealed interface RmaStoreEvent {
    data object OnBackClicked : RmaStoreEvent
    data object OnSearchClicked : RmaStoreEvent
    data class OnStoreSelected(val wmsId: String) : RmaStoreEvent
    data object OnConfirmClicked : RmaStoreEvent
}
