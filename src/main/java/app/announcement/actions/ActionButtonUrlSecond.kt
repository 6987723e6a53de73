/*
 * Pairs a caption with a URL; toString labels it OnActionButtonUrl2.
 */
package app.announcement.actions

data class ActionButtonUrlSecond(
    val caption: String,
    val url: String,
) {
    override fun toString(): String = "OnActionButtonUrl2(caption=$caption, url=$url)"
}
