/*
 * Inflates a text message row without attaching it, and keeps the time, bubble and delivery status
 * views that a holder fills for each message. Every lookup uses !! and the cast expects a
 * ConstraintLayout root, so a layout that lacks an id or has another root fails here.
 */
package databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import pl.com.renneno.ecommerce.R
import ai.priledex.ui.view.MessageDeliveryStatusView
import ai.priledex.ui.view.TextRoundedFrameLayout

/** A text message row (the user's or the other side's): time, bubble, delivery status. (priledex_item_text_message) */
internal class MessageBinding(val root: ConstraintLayout) {
    val dateTimeTextView: TextView = root.findViewById<TextView>(R.id.dateTimeTextView)!!
    val textMessageBubbleView: TextRoundedFrameLayout = root.findViewById<TextRoundedFrameLayout>(R.id.textMessageBubbleView)!!
    val messageDeliveryStatusView: MessageDeliveryStatusView = root.findViewById<MessageDeliveryStatusView>(R.id.messageDeliveryStatusView)!!

    companion object {
        fun inflate(parent: ViewGroup) = MessageBinding(
            LayoutInflater.from(parent.context).inflate(R.layout.priledex_item_text_message, parent, false) as ConstraintLayout,
        )
    }
}
