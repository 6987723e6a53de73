package chatui

/** A download that waits for the storage permission: the file's id, to start again once it is granted. */
data class PostponedDownload(val id: String)
