package app.ui

/** An Instagram feed row (the event details): its title and its posts' images or videos. */
data class InstagramFeedUiModel(
    val title: String?,
    val items: List<InstagramFeedItemUiModel>,
)
