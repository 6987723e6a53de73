/*
 * Holds a message bubble's root and its link-aware text view, found once in bind.
 */
package pl.com.renneno.ecommerce.databinding

import ai.priledex.ui.view.TextViewWithClickableLinks
import android.view.View
import pl.com.renneno.ecommerce.R

/** TextRoundedFrameLayout's text (priledex_view_text_message_bubble_view). */
internal class PriledexViewTextMessageBubbleViewBinding(val root: View, val messageTextView: TextViewWithClickableLinks) {
    companion object {
        /**
         * Throws NullPointerException if root has no messageTextView view.
         */
        fun bind(root: View) = PriledexViewTextMessageBubbleViewBinding(root, root.findViewById<TextViewWithClickableLinks>(R.id.messageTextView)!!)
    }
}
