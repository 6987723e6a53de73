/*
 * Gift card locator event that carries the name of a clicked city.
 */
package app.ui.screens2

data class CityClicked(val city: String) : GiftCardLocatorEvent
