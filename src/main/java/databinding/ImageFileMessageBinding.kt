/*
 * Wraps a chat row that shows an image message. inflate creates it from its layout, detached from
 * the parent, and the constructor finds the bubble, the image-with-loading view, the upload
 * container and the delivery status by id, throwing if any is missing.
 */
package databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import pl.com.renneno.ecommerce.R
import ai.priledex.ui.view.ImageWithLoadingView
import ai.priledex.ui.view.MessageDeliveryStatusView
import ai.priledex.ui.view.RoundedFrameLayout

/** An image message: the picture, its upload overlay, delivery status. (priledex_item_image_file) */
internal class ImageFileMessageBinding(val root: ConstraintLayout) {
    val messageBubbleView: RoundedFrameLayout = root.findViewById<RoundedFrameLayout>(R.id.messageBubbleView)!!
    val imageWithLoadingView: ImageWithLoadingView = root.findViewById<ImageWithLoadingView>(R.id.imageWithLoadingView)!!
    val uploadingLoadingViewContainer: FrameLayout = root.findViewById<FrameLayout>(R.id.uploadingLoadingViewContainer)!!
    val messageDeliveryStatusView: MessageDeliveryStatusView = root.findViewById<MessageDeliveryStatusView>(R.id.messageDeliveryStatusView)!!

    companion object {
        /**
         * Inflating against parent without attaching gives the row the parent's layout params; a
         * root that is not a ConstraintLayout makes the cast throw.
         */
        fun inflate(parent: ViewGroup) = ImageFileMessageBinding(
            LayoutInflater.from(parent.context).inflate(R.layout.priledex_item_image_file, parent, false) as ConstraintLayout,
        )
    }
}
