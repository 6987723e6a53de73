/*
 * Wraps a chat input view so that invoking this action calls that view's text-input touch-up
 * handler.
 */
package ai.priledex.ui.chat

import ai.priledex.ui.view.ChatInputView

internal class TextInputTouchAction(
    private val textInputView: ChatInputView,
) : () -> Unit {
    override fun invoke() {
        textInputView.onTextInputTouchActionUpInside()
    }
}
