package app.deliverypoints2

/** An event of the delivery points search, as its handler (DeliveryPointsEventHandler) takes it. */
interface DeliveryPointsEvent
