package app.chat2

/** Opens the device's document picker for a file to send, of these MIME types. */
data class AttachmentPicker(val mimeTypes: List<String>) : AppAction()
