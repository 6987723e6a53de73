/*
 * Event carrying the new search text, as a DeliveryPointsEvent.
 */
package app.deliverypoints2

data class SearchQueryChanged(val query: String) : DeliveryPointsEvent
