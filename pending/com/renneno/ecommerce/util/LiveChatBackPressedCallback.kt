package com.renneno.ecommerce.util

import androidx.activity.OnBackPressedCallback
import xk.e_2

internal class LiveChatBackPressedCallback(
    private val helper: LiveChatHelper,
) : (OnBackPressedCallback) -> Unit {
    /**
     * Acts only when a chat window exists and is currently shown; the callback is unused.
     */
    override fun invoke(callback: OnBackPressedCallback) {
        helper.chatWindow?.let {
            if (it.isShown) {
                it.post(e_2(it, 0))
            }
        }
    }
}
