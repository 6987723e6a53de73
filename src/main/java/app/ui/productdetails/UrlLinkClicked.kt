/*
 * An event that carries the URL of a clicked link as text.
 */
package app.ui.productdetails

data class UrlLinkClicked(val url: String) : ProductDetailsEvent
