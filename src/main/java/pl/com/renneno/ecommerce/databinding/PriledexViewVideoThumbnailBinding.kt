/*
 * Holds a video thumbnail's root, its loading image and its play button, each looked up once in
 * bind.
 */
package pl.com.renneno.ecommerce.databinding

import ai.priledex.ui.view.ImageWithLoadingView
import ai.priledex.ui.view.PlayButtonView
import android.view.View
import pl.com.renneno.ecommerce.R

/** VideoThumbnailView's picture and play button (priledex_view_video_thumbnail). */
internal class PriledexViewVideoThumbnailBinding(val root: View, val imageWithLoadingView: ImageWithLoadingView, val playButton: PlayButtonView) {
    companion object {
        /**
         * Either missing id makes its !! throw NullPointerException, so root must be the inflated
         * thumbnail layout.
         */
        fun bind(root: View) = PriledexViewVideoThumbnailBinding(root, root.findViewById<ImageWithLoadingView>(R.id.imageWithLoadingView)!!, root.findViewById<PlayButtonView>(R.id.playButton)!!)
    }
}
