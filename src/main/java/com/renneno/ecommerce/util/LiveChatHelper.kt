package com.renneno.ecommerce.util

import android.app.Activity
import app.cart5.AppPreferences
import com.livechatinc.inappchat.ChatWindowViewImpl

/** The live chat over the activity (the help form's chat): [a] opens it full screen for the customer in [preferences]. */
class LiveChatHelper(val activity: Activity, val preferences: AppPreferences) {

    /** The open chat window, null while none is shown. */
    var chatWindow: ChatWindowViewImpl? = null

    /** Opens the chat full screen. */
    fun a() = LiveChatFullScreenStarter(this).invoke()
}
