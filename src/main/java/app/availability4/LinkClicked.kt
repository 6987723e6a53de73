/*
 * A ProductAvailabilityEvent that carries the url of a clicked link.
 */
package app.availability4

data class LinkClicked(val url: String) : ProductAvailabilityEvent
