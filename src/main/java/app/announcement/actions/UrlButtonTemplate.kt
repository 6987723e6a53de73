/*
 * Holds a message text plus one captioned URL button, printed as OnUrlButtonTemplate.
 */
package app.announcement.actions

data class UrlButtonTemplate(
    val message: String,
    val caption: String,
    val url: String,
) {
    override fun toString(): String = "OnUrlButtonTemplate(message=$message, caption=$caption, url=$url)"
}
