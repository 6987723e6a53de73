/*
 * Inflates the media template row without attaching it, as RecyclerView needs, and keeps the views
 * that a holder fills for each message. The cast throws ClassCastException unless the layout's
 * root is a ConstraintLayout. Each !! lookup throws if its id is missing, so a layout mismatch
 * fails at inflation rather than at bind time.
 */
package databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import pl.com.renneno.ecommerce.R
import ai.priledex.ui.view.ActionButtonsContainerView
import ai.priledex.ui.view.ImageWithLoadingView
import ai.priledex.ui.view.RoundedFrameLayout
import ai.priledex.ui.view.VideoThumbnailView

/** An image or video template: the media and up to three action buttons. (priledex_item_media_template) */
internal class MediaTemplateMessageBinding(val root: ConstraintLayout) {
    /**
     * Found once at construction, so a holder reuses these references on every bind instead of
     * searching the view tree again.
     */
    val messageBubble: RoundedFrameLayout = root.findViewById<RoundedFrameLayout>(R.id.messageBubble)!!
    val bubbleContentConstraintLayout: ConstraintLayout = root.findViewById<ConstraintLayout>(R.id.bubbleContentConstraintLayout)!!
    val imageWithLoadingView: ImageWithLoadingView = root.findViewById<ImageWithLoadingView>(R.id.imageWithLoadingView)!!
    val videoThumbnailView: VideoThumbnailView = root.findViewById<VideoThumbnailView>(R.id.videoThumbnailView)!!
    val actionButtonsContainerView: ActionButtonsContainerView = root.findViewById<ActionButtonsContainerView>(R.id.actionButtonsContainerView)!!

    companion object {
        fun inflate(parent: ViewGroup) = MediaTemplateMessageBinding(
            LayoutInflater.from(parent.context).inflate(R.layout.priledex_item_media_template, parent, false) as ConstraintLayout,
        )
    }
}
