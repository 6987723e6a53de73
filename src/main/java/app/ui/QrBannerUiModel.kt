package app.ui

/** QR banner of an event page: the container's title, subtitle and image. */
data class QrBannerUiModel(
    val title: String?,
    val subtitle: String?,
    val imageUrl: String?,
)
