package app.announcement.actions

/**
 * Audio fragment that holds only the audio URL.
 */
data class AudioTemplate(
  val url: String,
) {
  // Uses the GraphQL fragment type name in the text form.
  override fun toString(): String = "OnAudioTemplate(url=$url)"
}
