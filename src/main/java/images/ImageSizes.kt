package images

/** The sizes the app asks image URLs in (declared nowhere; written from the checkout summary's call), in pixels. */
enum class ImageSizes(val width: Int) { SMALL(200), DEFAULT(400), LARGE(800) }
