/*
 * Store map event that carries a city name as plain text.
 */
package app.storemap

data class CityClicked(val city: String) : StoreMapEvent
