package app.announcement.actions

data class ActionButtonUrl2(
    val caption: String,
    val url: String
) {
    /**
     * Prints the name OnActionButtonUrl, not ActionButtonUrl2.
     */
    override fun toString(): String = "OnActionButtonUrl(caption=$caption, url=$url)"
}
