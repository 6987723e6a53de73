package stickers

/** What the stickers screen sends its view model (handleEvent). */
sealed class StickersEvent {
    /** The exchange's button: the prize's list. */
    data object Prize : StickersEvent()

    /** Scanning: the pool's regulations first, unless accepted. */
    data object Regulations : StickersEvent()

    /** The more-info button. */
    data object Info : StickersEvent()

    data object Retry : StickersEvent()

    /** The screen's back arrow. */
    data object Back : StickersEvent()
}
