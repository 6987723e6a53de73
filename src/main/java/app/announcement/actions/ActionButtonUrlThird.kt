/*
 * Pairs a caption with a URL; toString labels it OnActionButtonUrl3.
 */
package app.announcement.actions

data class ActionButtonUrlThird(
    val caption: String,
    val url: String,
) {
    override fun toString(): String = "OnActionButtonUrl3(caption=$caption, url=$url)"
}
