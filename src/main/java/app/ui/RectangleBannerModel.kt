package app.ui

/** Rectangle banner: only the container's image. */
data class RectangleBannerModel(val imageUrl: String?)
