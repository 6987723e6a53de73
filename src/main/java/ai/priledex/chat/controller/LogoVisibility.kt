/*
 * Passes the boolean to setVisibleOrGone on the logo view of the fragment's chat binding, which is
 * cast without a null check.
 */
package ai.priledex.chat.controller

import app.chat2.ChatFragment
import databinding.ZowieFragmentChatBinding
import util.setVisibleOrGone

class LogoVisibility(private val fragment: ChatFragment) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        (fragment.binding as ZowieFragmentChatBinding).priledexLogoView.setVisibleOrGone(p1)
    }
}
