/*
 * A rounded-frame message bubble that inflates a text layout into itself. It exposes that layout's
 * text, text color and link color through the bound message view.
 */
package ai.priledex.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import pl.com.renneno.ecommerce.R
import pl.com.renneno.ecommerce.databinding.PriledexViewTextMessageBubbleViewBinding

internal class TextRoundedFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RoundedFrameLayout(context, attrs, defStyleAttr) {

    private val binding: PriledexViewTextMessageBubbleViewBinding

    /**
     * Reading the message returns plain text, so any spans on the view are dropped in the returned
     * string.
     */
    var message: String
        get() = binding.messageTextView.text.toString()
        set(value) {
            binding.messageTextView.text = value
            // requestLayout lets the bubble resize to fit the new text.
            binding.messageTextView.requestLayout()
        }

    var messageTextColor: Int
        get() = binding.messageTextView.currentTextColor
        set(value) {
            binding.messageTextView.setTextColor(value)
        }

    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.priledex_view_text_message_bubble_view, this)

        binding = PriledexViewTextMessageBubbleViewBinding.bind(this)
    }

    fun setLinksTextColor(color: Int) {
        binding.messageTextView.setLinkTextColor(color)
        // Link color changes are not covered by setTextColor, so the view is redrawn explicitly.
        invalidate()
    }
}
