/*
 * A ProductInfoEvent that carries the URL of a clicked link.
 */
package app.base2

data class UrlLinkClicked(val url: String) : ProductInfoEvent
