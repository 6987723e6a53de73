/*
 * Holds one benefit's text and an optional icon URL for display.
 */
package app.notification.benefits

data class NotificationBenefitUiModel(
    val text: String,
    val iconUrl: String?,
)
