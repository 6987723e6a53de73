package app.announcement.actions

data class ImageActionButtonUrl(
    val caption: String,
    val url: String
) {
    /**
     * Prints the name OnActionButtonUrl, not ImageActionButtonUrl.
     */
    override fun toString(): String = "OnActionButtonUrl(caption=$caption, url=$url)"
}
