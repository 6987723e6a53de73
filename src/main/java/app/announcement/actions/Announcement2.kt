package app.announcement.actions

import app.announcement.actions.AnnouncementVisibility as Visibility

data class Announcement2(
        val text: String,
        val visibility: Visibility,
) {
    /**
     * Prints the name OnAnnouncement, not Announcement2.
     */
    override fun toString(): String = "OnAnnouncement(text=$text, visibility=$visibility)"
}
