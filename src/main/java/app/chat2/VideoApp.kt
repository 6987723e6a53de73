/*
 * An AppAction variant carrying one URL, compared by value.
 */
package app.chat2

data class VideoApp(val url: String) : AppAction()
