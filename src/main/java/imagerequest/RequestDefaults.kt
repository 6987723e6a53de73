package imagerequest

import coil3.request.CachePolicy
import coil3.request.ImageRequest

/** The app's default settings for an image request: memory and disk caching on. */
object RequestDefaults {
    fun applyTo(builder: ImageRequest.Builder) {
        builder.memoryCachePolicy(CachePolicy.ENABLED)
        builder.diskCachePolicy(CachePolicy.ENABLED)
    }
}
