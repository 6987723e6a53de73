package imagelistener

import android.view.View
import android.widget.ImageView
import coil3.request.ErrorResult
import coil3.request.ImageRequest
import coil3.request.SuccessResult

/** Listens to an image view's request: shows [view] once the image is loaded, hides it when loading fails. */
class ImageViewListener(imageView: ImageView, private val view: View) : ImageRequest.Listener {
    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
        view.visibility = View.VISIBLE
    }

    override fun onError(request: ImageRequest, result: ErrorResult) {
        view.visibility = View.GONE
    }
}
