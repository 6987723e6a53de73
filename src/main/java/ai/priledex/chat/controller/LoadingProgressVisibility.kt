/*
 * Drives the same initialLoadingView as InitialLoadingVisibility, so whichever caller runs last
 * decides whether it is visible.
 */
package ai.priledex.chat.controller

import app.chat2.ChatFragment
import databinding.ZowieFragmentChatBinding
import util.setVisibleOrGone

class LoadingProgressVisibility(private val fragment: ChatFragment) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        (fragment.binding as ZowieFragmentChatBinding).initialLoadingView.setVisibleOrGone(p1)
    }
}
