/*
 * An AppState variant holding a NotificationStatus, compared by value.
 */
package app.chat2

import app.chat.carousel.NotificationStatus

data class Visible(val notification: NotificationStatus) : AppState()
