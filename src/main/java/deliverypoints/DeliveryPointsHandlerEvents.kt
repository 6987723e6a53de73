package deliverypoints

import app.deliverypoints2.DeliveryPointsEvent

/** The delivery points handler's events that carry nothing (DeliveryPointsEventHandler). */
data object ClearSearch : DeliveryPointsEvent
data object ClearSearchQuery : DeliveryPointsEvent
data object OpenMap : DeliveryPointsEvent
data object OpenSelectedPointOnMap : DeliveryPointsEvent
data object Retry : DeliveryPointsEvent
data object SaveSelectedPoint : DeliveryPointsEvent
data object SearchClosed : DeliveryPointsEvent
