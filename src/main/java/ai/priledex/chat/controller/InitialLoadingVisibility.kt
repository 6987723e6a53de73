/*
 * Shows or hides the initial loading view through setVisibleOrGone; the cast assumes the
 * fragment's binding is a ZowieFragmentChatBinding.
 */
package ai.priledex.chat.controller

import app.chat2.ChatFragment
import databinding.ZowieFragmentChatBinding
import util.setVisibleOrGone

class InitialLoadingVisibility(private val fragment: ChatFragment) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        (fragment.binding as ZowieFragmentChatBinding).initialLoadingView.setVisibleOrGone(p1)
    }
}
