/*
 * Inflates a quick-replies chat row without attaching it, then looks up its time label, bubble and
 * button list once so the row's holder can fill them.
 */
package databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import pl.com.renneno.ecommerce.R
import ai.priledex.ui.view.TextRoundedFrameLayout

/** A message with quick replies: time, bubble, the buttons in a horizontal list. (priledex_item_quick_buttons) */
internal class QuickButtonsMessageBinding(val root: ConstraintLayout) {
    val dateTimeTextView: TextView = root.findViewById<TextView>(R.id.dateTimeTextView)!!
    val textMessageBubbleView: TextRoundedFrameLayout = root.findViewById<TextRoundedFrameLayout>(R.id.textMessageBubbleView)!!
    val recyclerView: RecyclerView = root.findViewById<RecyclerView>(R.id.recyclerView)!!

    companion object {
        /**
         * Passing parent with attach false only applies its layout params, which RecyclerView
         * needs. The layout's root must be a ConstraintLayout, or the cast throws.
         */
        fun inflate(parent: ViewGroup) = QuickButtonsMessageBinding(
            LayoutInflater.from(parent.context).inflate(R.layout.priledex_item_quick_buttons, parent, false) as ConstraintLayout,
        )
    }
}
