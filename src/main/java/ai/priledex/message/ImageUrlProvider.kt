/*
 * Reads the image URL from the gallery fragment's arguments and returns null when it is missing.
 */
package ai.priledex.message

import app.gallery.GalleryDialogFragment

internal class ImageUrlProvider(
    private val fragment: GalleryDialogFragment
) : () -> String? {

    override fun invoke(): String? {
        // If the fragment has no arguments bundle, or the key is absent, the result is null.
        return fragment.arguments?.getString("EXTRA_IMAGE_URL")
    }
}
