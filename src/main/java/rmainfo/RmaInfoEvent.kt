package rmainfo

/** The return info screen's events (declared nowhere; written from the screen, which sends Back, and its handler). */
sealed interface RmaInfoEvent {
    data object Back : RmaInfoEvent
    data object Retry : RmaInfoEvent
    data object ShowOrders : RmaInfoEvent
    data object ShowStores : RmaInfoEvent
}
