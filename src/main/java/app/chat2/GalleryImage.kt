package app.chat2

/** Shows an image of the chat full-screen (the gallery dialog). */
data class GalleryImage(val imageUrl: String) : AppAction()
