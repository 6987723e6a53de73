package app.announcement.actions

/**
 * Call-button template that adds a message to the caption and phone number.
 */
data class CallButtonTemplate(
  val message: String,
  val caption: String,
  val phoneNumber: String,
) {
  // Uses the GraphQL fragment type name in the text form.
  override fun toString(): String =
    "OnCallButtonTemplate(message=$message, caption=$caption, phoneNumber=$phoneNumber)"
}
