package app.announcement.actions

/**
 * Call-button fragment carrying a caption and a phone number.
 */
data class PersistentActionButtonCall(
  val caption: String,
  val phoneNumber: String,
) {
  // Uses the GraphQL fragment type name in the text form.
  override fun toString(): String = "OnActionButtonCall1(caption=$caption, phoneNumber=$phoneNumber)"
}
