/*
 * Loads images into image views with Coil, either from a URL string while toggling a progress bar
 * or from a content URI's string form.
 */
package imageloading

import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import chat.model.ContentUri
import coil.load

/** Loads the chat's pictures into image views; a given progress bar shows while the picture loads. */
class ZowieSdkImageLoader {
    fun loadImage(imageUrl: String, imageView: ImageView, loadingView: ProgressBar) {
        // The progress bar shows on start and hides on cancel, error and success alike, so it
        // never stays up whichever way the request ends.
        imageView.load(imageUrl) {
            listener(
                onStart = { loadingView.visibility = View.VISIBLE },
                onCancel = { loadingView.visibility = View.GONE },
                onError = { _, _ -> loadingView.visibility = View.GONE },
                onSuccess = { _, _ -> loadingView.visibility = View.GONE },
            )
        }
    }

    fun loadImage(contentUri: ContentUri, imageView: ImageView) {
        imageView.load(Uri.parse(contentUri.stringValue))
    }
}
