/*
 * Builds a new ImageGalleryAdapter on each call, passing it the holder's playerManager.
 */
package com.renneno.ecommerce.ui.common.viewholders

import com.renneno.ecommerce.ui.common.adapters.ImageGalleryAdapter

class ImageGalleryAdapterProvider(private val holder: ImageGalleryViewHolder) :
    () -> ImageGalleryAdapter {
    override fun invoke() = ImageGalleryAdapter(holder.playerManager)
}
