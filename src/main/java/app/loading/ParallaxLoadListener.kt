package app.loading

import app.ui.ParallaxHolder
import coil3.request.ImageRequest
import coil3.request.SuccessResult

/** The parallax banner's background load (written from its caller): once the image is in, the layer takes its place. */
class ParallaxLoadListener(private val holder: ParallaxHolder) : ImageRequest.Listener {
    override fun onSuccess(request: ImageRequest, result: SuccessResult) = holder.updateParallax()
}
