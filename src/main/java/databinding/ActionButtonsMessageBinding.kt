/*
 * Wraps an inflated action-buttons message and finds its time label, bubble, message text and
 * button container once, so callers can fill them directly. The companion's inflate is the way to
 * build one.
 */
package databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import pl.com.renneno.ecommerce.R
import ai.priledex.ui.view.ActionButtonsContainerView
import ai.priledex.ui.view.RoundedFrameLayout
import ai.priledex.ui.view.TextViewWithClickableLinks

/** A message with action buttons: time, bubble with the text and up to three buttons. (priledex_item_action_buttons_message) */
internal class ActionButtonsMessageBinding(val root: ConstraintLayout) {
    /**
     * Each lookup ends in !!, so a layout that lacks one of these ids throws NullPointerException
     * while the binding is built, not when the view is first used.
     */
    val dateTimeTextView: TextView = root.findViewById<TextView>(R.id.dateTimeTextView)!!
    val messageBubble: RoundedFrameLayout = root.findViewById<RoundedFrameLayout>(R.id.messageBubble)!!
    val messageTextView: TextViewWithClickableLinks = root.findViewById<TextViewWithClickableLinks>(R.id.messageTextView)!!
    val actionButtonsContainerView: ActionButtonsContainerView = root.findViewById<ActionButtonsContainerView>(R.id.actionButtonsContainerView)!!

    companion object {
        /**
         * With attachToRoot false, the parent only supplies layout params and the caller adds the
         * root itself. A root that is not a ConstraintLayout fails the cast.
         */
        fun inflate(parent: ViewGroup) = ActionButtonsMessageBinding(
            LayoutInflater.from(parent.context).inflate(R.layout.priledex_item_action_buttons_message, parent, false) as ConstraintLayout,
        )
    }
}
