/*
 * Wraps a chat row that shows a file message. inflate builds the row from its layout without
 * attaching it, and the constructor then finds each child view by id. The fields let the caller
 * update the bubble, file icon, name, download indicators, upload container and delivery status
 * directly, because nothing here binds data.
 */
package databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import pl.com.renneno.ecommerce.R
import ai.priledex.ui.view.MessageDeliveryStatusView
import ai.priledex.ui.view.PriledexVectorView
import ai.priledex.ui.view.RoundedFrameLayout

/** A file message: icon, name, download state, upload and delivery status. (priledex_item_generic_file) */
internal class GenericFileBinding(val root: ConstraintLayout) {
    /**
     * Every lookup ends in !!, so a layout missing any of these ids throws a NullPointerException
     * while the row is built.
     */
    val messageBubbleView: RoundedFrameLayout = root.findViewById<RoundedFrameLayout>(R.id.messageBubbleView)!!
    val fileIconPriledexVectorView: PriledexVectorView = root.findViewById<PriledexVectorView>(R.id.fileIconPriledexVectorView)!!
    val nameTextView: TextView = root.findViewById<TextView>(R.id.nameTextView)!!
    val downloadVectorView: PriledexVectorView = root.findViewById<PriledexVectorView>(R.id.downloadVectorView)!!
    val downloadingLoadingViewContainer: FrameLayout = root.findViewById<FrameLayout>(R.id.downloadingLoadingViewContainer)!!
    val downloadCompletedVectorView: PriledexVectorView = root.findViewById<PriledexVectorView>(R.id.downloadCompletedVectorView)!!
    val uploadLoadingViewContainer: FrameLayout = root.findViewById<FrameLayout>(R.id.uploadLoadingViewContainer)!!
    val messageDeliveryStatusView: MessageDeliveryStatusView = root.findViewById<MessageDeliveryStatusView>(R.id.messageDeliveryStatusView)!!

    companion object {
        /**
         * Passing parent with attachToRoot false lets the inflater apply the parent's layout
         * params and leaves attaching to the caller; the cast fails if the layout's root is not a
         * ConstraintLayout.
         */
        fun inflate(parent: ViewGroup) = GenericFileBinding(
            LayoutInflater.from(parent.context).inflate(R.layout.priledex_item_generic_file, parent, false) as ConstraintLayout,
        )
    }
}
