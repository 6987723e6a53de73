/*
 * A navigation event carrying the URL of a clicked link.
 */
package app.navigation5

data class UrlLinkClicked(
    val url: String
) : NavigationEvent
