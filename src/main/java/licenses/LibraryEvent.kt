package licenses

/** What the licences screen sends (declared nowhere; written from the view model's handler): a library tapped, or retry. */
sealed interface LibraryEvent

data object Retry : LibraryEvent
