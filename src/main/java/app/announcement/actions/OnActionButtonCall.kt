/*
 * Call action holding a caption and the phone number, both non-null.
 */
package app.announcement.actions

data class OnActionButtonCall(
    val caption: String,
    val phoneNumber: String,
)
