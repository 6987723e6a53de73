/*
 * Holds a video URL together with a mutable list of its attached buttons.
 */
package app.announcement.actions

data class VideoTemplate(
    val url: String,
    val buttons: ArrayList<VideoTemplateButton>,
) {
    override fun toString(): String = "OnVideoTemplate(url=$url, buttons=$buttons)"
}
