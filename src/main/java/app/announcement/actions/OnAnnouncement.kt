/*
 * Holds an announcement's text and visibility; toString prints both fields under the class name.
 */
package app.announcement.actions

import app.announcement.actions.AnnouncementVisibility as Visibility

data class OnAnnouncement(
        val text: String,
        val visibility: Visibility,
) {
    override fun toString(): String = "OnAnnouncement(text=$text, visibility=$visibility)"
}
