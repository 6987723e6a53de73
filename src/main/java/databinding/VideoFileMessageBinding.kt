/*
 * Wraps the video message layout, finding its bubble, thumbnail, upload spinner container and
 * delivery status views once so callers bind a message through fields.
 */
package databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import pl.com.renneno.ecommerce.R
import ai.priledex.ui.view.MessageDeliveryStatusView
import ai.priledex.ui.view.RoundedFrameLayout
import ai.priledex.ui.view.VideoThumbnailView

/** A video message: the thumbnail with its play button, upload spinner, delivery status. (priledex_item_video_file) */
internal class VideoFileMessageBinding(val root: ConstraintLayout) {
    /**
     * Each lookup uses !!, so a layout missing any of these ids fails at construction with a
     * NullPointerException.
     */
    val messageBubbleView: RoundedFrameLayout = root.findViewById<RoundedFrameLayout>(R.id.messageBubbleView)!!
    val videoThumbnailView: VideoThumbnailView = root.findViewById<VideoThumbnailView>(R.id.videoThumbnailView)!!
    val uploadingLoadingViewContainer: FrameLayout = root.findViewById<FrameLayout>(R.id.uploadingLoadingViewContainer)!!
    val messageDeliveryStatusView: MessageDeliveryStatusView = root.findViewById<MessageDeliveryStatusView>(R.id.messageDeliveryStatusView)!!

    companion object {
        /**
         * attachToRoot is false, so parent only supplies layout params and the caller adds root;
         * the cast fails unless the layout's root is a ConstraintLayout.
         */
        fun inflate(parent: ViewGroup) = VideoFileMessageBinding(
            LayoutInflater.from(parent.context).inflate(R.layout.priledex_item_video_file, parent, false) as ConstraintLayout,
        )
    }
}
