/*
 * Store map event that carries the current search query string.
 */
package app.storemap

data class SearchQueryChanged(val query: String) : StoreMapEvent
