package app.ui.listeners

import ai.priledex.ui.view.ChatInputView
import android.view.View
import android.widget.EditText

/**
 * OnClickListener class for the buttons of a [ChatInputView].
 *
 * When [action] is 0 it invokes [ChatInputView.onActionButtonClick]. Otherwise it reads the
 * [EditText] input and, if the text is not blank, passes it to
 * [ChatInputView.onSendTextButtonClick] and clears the input.
 *
 * @property chatInput [ChatInputView] instance.
 * @property action Selects which click this listener handles.
 */
class ChatInputClickListener(val chatInput: ChatInputView, val action: Int) : View.OnClickListener {
    /**
     * Any action other than 0 is treated as the send button.
     */
    override fun onClick(v: View?) {
        with(chatInput) {
            when (action) {
                0 -> onActionButtonClick.invoke()
                else -> (binding.editText as EditText).text.toString().let { text: String ->
                    if (text.isNotBlank()) {
                        // The input is cleared only after the callback runs, and blank or
                        // whitespace-only text is never sent.
                        onSendTextButtonClick.invoke(text)
                        (binding.editText as EditText).setText("")
                    }
                }
            }
        }
    }
}
