package ai.priledex.chat.controller

import chatui.ChatAction
import app.chat2.ChatFragment
import databinding.ZowieFragmentChatBinding
import app.util.ProgressBarUtils

class ViewStateHandler(private val fragment: ChatFragment) : (ChatAction) -> Unit {
    override fun invoke(p1: ChatAction) {
        // ClearSelection hides the whole bar. ShowSelection shows the bar again and updates the
        // button visibility. Other actions are ignored.
        when (p1) {
            ChatAction.ClearSelection -> {
                ProgressBarUtils.setVisible((fragment.binding as ZowieFragmentChatBinding).selectionBar, false)
            }
            is ChatAction.ShowSelection -> {
                ProgressBarUtils.setVisible((fragment.binding as ZowieFragmentChatBinding).selectionBar, true)
                (fragment.binding as ZowieFragmentChatBinding).selectionBar.updateButtonVisibility(p1.value)
            }
            else -> {}
        }
    }
}
