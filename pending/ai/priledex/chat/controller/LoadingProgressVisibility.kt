package ai.priledex.chat.controller

import app.chat2.ChatFragment
import databinding.ZowieFragmentChatBinding
import app.util.ProgressBarUtils

/**
 * This writes the same view as InitialLoadingVisibility. Both calls set initialLoadingView.
 */
class LoadingProgressVisibility(private val fragment: ChatFragment) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        ProgressBarUtils.setVisible((fragment.binding as ZowieFragmentChatBinding).initialLoadingView, p1)
    }
}
