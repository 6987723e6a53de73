package app.chat.messages

import app.util.MediaType

/** A video to show in a media message. */
data class VideoContent(val url: String) : MediaType()
