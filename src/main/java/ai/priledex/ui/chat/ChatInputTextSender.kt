/*
 * Reads the input field's current text and lets the chat input view decide which buttons to show.
 */
package ai.priledex.ui.chat

import ai.priledex.ui.view.ChatInputView
import android.widget.EditText

class ChatInputTextSender(private val chatInputView: ChatInputView) : () -> Unit {

    override fun invoke() {
        // The text is copied to a String, so later edits to the field do not change this value.
        val text = (chatInputView.binding.textInputEditText as EditText).text.toString()
        chatInputView.updateButtonVisibility(text)
    }
}
