package app.chat.messages

import app.util.MediaType

/** An image to show in a media message. */
data class ImageContent(val url: String) : MediaType()
