package app.chat2

import chat.model.ContentUri

/** Opens a downloaded file of the chat in an app that views its type. */
data class FilePreview(val contentUri: ContentUri, val mimeType: String) : AppAction()
