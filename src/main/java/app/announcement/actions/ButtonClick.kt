package app.announcement.actions

/**
 * Button click fragment identified only by buttonId.
 */
data class ButtonClick(
  val buttonId: String,
) {
  // Uses the GraphQL fragment type name in the text form.
  override fun toString(): String = "OnButton(buttonId=$buttonId)"
}
