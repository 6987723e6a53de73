/*
 * On back press, hides the live chat window only if one exists and is currently shown.
 */
package com.renneno.ecommerce.util

import androidx.activity.OnBackPressedCallback

internal class LiveChatBackPressedCallback(
    private val helper: LiveChatHelper,
) : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        helper.chatWindow?.let {
            if (it.isShown) {
                // Hiding is posted to the view's message queue rather than run inline.
                it.post { it.hideChatWindow() }
            }
        }
    }
}
