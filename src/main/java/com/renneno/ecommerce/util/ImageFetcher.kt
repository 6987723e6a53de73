/*
 * Warms the image loader's caches for a URL by running a request that bypasses the memory cache; a
 * null URL does nothing.
 */
package com.renneno.ecommerce.util

import android.content.Context
import coil3.request.CachePolicy
import coil3.request.ImageRequest.Builder as ImageRequestBuilder
import coil3.imageLoader
import timber.log.Timber

class ImageFetcher(private val context: Context) {

    suspend fun preloadImage(url: String?) {
        url ?: return
        val request = ImageRequestBuilder(context).apply {
            data(url)
            memoryCachePolicy(CachePolicy.DISABLED)
        }.build()
        // Suspends until the request completes; its result is discarded.
        request.context.imageLoader.execute(request)
        Timber.i("Image: $url preloaded")
    }
}
