package ai.priledex.chat.controller

import app.chat2.ChatFragment
import databinding.ZowieFragmentChatBinding
import app.util.ProgressBarUtils

/**
 * This shows or hides initialLoadingView. The same view is also driven by
 * LoadingProgressVisibility.
 */
class InitialLoadingVisibility(private val fragment: ChatFragment) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        ProgressBarUtils.setVisible((fragment.binding as ZowieFragmentChatBinding).initialLoadingView, p1)
    }
}
