package app.about

/** What the About screen sends (declared nowhere; written from the view model's handler): an entry tapped, or retry. */
sealed interface AboutEvent {
    data object Retry : AboutEvent
}
