package app.announcement.actions

/**
 * Third call-button fragment variant with caption and phone number.
 */
data class VideoActionButtonCall(
  val caption: String,
  val phoneNumber: String,
) {
  // Uses the GraphQL fragment type name in the text form.
  override fun toString(): String = "OnActionButtonCall3(caption=$caption, phoneNumber=$phoneNumber)"
}
