package app.announcement.actions

/**
 * Second call-button fragment variant with the same fields as the first.
 */
data class CarouselActionButtonCall(
  val caption: String,
  val phoneNumber: String,
) {
  // Uses the GraphQL fragment type name in the text form.
  override fun toString(): String = "OnActionButtonCall2(caption=$caption, phoneNumber=$phoneNumber)"
}
