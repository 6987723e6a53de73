package navigation

/** The way to the delivery points' search (declared nowhere; the graph's global action, as the success blocks call it). */
typealias DeliveryPointsNavDirections = app.navigation7.ActionGlobalToDeliveryPoints
