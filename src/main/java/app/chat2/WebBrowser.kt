/*
 * An AppAction variant carrying one URL, distinct from VideoApp by type.
 */
package app.chat2

data class WebBrowser(val url: String) : AppAction()
