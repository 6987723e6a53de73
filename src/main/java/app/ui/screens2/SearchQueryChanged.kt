/*
 * Gift card locator event that carries the new search query text.
 */
package app.ui.screens2

data class SearchQueryChanged(val query: String) : GiftCardLocatorEvent
