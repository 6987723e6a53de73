package com.renneno.ecommerce.ui.modules.product.gallery

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import pl.com.renneno.ecommerce.R

/** The gallery's directions (declared nowhere in the first commit; written from GalleryFragment): a tapped picture opens the gallery full screen on it. */
class GalleryFragmentDirections private constructor() {
    companion object {
        fun toFullscreen(imageList: Array<String>, videoList: Array<String>, position: Int, images: List<String>): NavDirections = object : NavDirections {
            override val actionId = R.id.to_fullscreen
            override val arguments = bundleOf("imageList" to imageList, "videoList" to videoList, "position" to position, "images" to images.toTypedArray())
        }
    }
}
