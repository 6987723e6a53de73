package storenearby

/** What the nearby store dialog's buttons send (declared nowhere; written from StoreNearbyContent): close, add the store to favourites, choose another. */
sealed interface StoreNearbyEvent {
    data object Close : StoreNearbyEvent
    data object Confirm : StoreNearbyEvent
    data object ChooseOther : StoreNearbyEvent
}
