package com.renneno.ecommerce.util

import android.view.ViewGroup
import com.livechatinc.inappchat.ChatWindowEventsListener
import com.renneno.ecommerce.util.LiveChatHelper

/** The live chat window's listener: once the window is hidden it is taken off the screen and the helper forgets it. */
class LiveChatEventsListener(private val helper: LiveChatHelper) : ChatWindowEventsListener {
    override fun onChatWindowVisibilityChanged(visible: Boolean) {
        if (visible) return
        helper.chatWindow?.let { (it.parent as? ViewGroup)?.removeView(it) }
        helper.chatWindow = null
    }
}
