package factories

import androidx.core.content.ContextCompat
import coil3.ColorImage
import coil3.Image
import coil3.request.ImageRequest
import pl.com.renneno.ecommerce.R

/** Placeholder shown while an image loads: a plain block of the secondary background colour. */
class ImageFactory : (ImageRequest) -> Image? {
    override fun invoke(request: ImageRequest): Image =
        ColorImage(ContextCompat.getColor(request.context, R.color.colorSecondaryBackground))
}
