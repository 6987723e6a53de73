package app.ui

/** A rounded banner's card (written from PageContainerContent's call): its texts, its button's text and its image. */
data class RoundedBannerUiModel(
    val title: String?,
    val subtitle: String?,
    val buttonText: String?,
    val imageUrl: String?,
)
