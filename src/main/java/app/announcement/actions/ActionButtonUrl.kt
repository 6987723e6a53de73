/*
 * Pairs a caption with a URL; toString labels it OnActionButtonUrl1.
 */
package app.announcement.actions

data class ActionButtonUrl(
    val caption: String,
    val url: String,
) {
    override fun toString(): String = "OnActionButtonUrl1(caption=$caption, url=$url)"
}
