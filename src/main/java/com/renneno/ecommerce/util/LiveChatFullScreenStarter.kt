/*
 * Builds the full-screen live chat by inflating the chat view into the activity's content root,
 * configuring it from stored preferences, initializing it and showing it. It then records the view
 * on the helper, where the back-press handler reads it.
 */
package com.renneno.ecommerce.util

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.livechatinc.inappchat.ChatWindowConfiguration
import com.livechatinc.inappchat.ChatWindowViewImpl
import pl.com.renneno.ecommerce.R

internal class LiveChatFullScreenStarter(
    private val helper: LiveChatHelper,
) : () -> Unit {
    override fun invoke() {
        val activity = helper.activity
        // Throws if the activity has no content view.
        val rootView = activity.window.decorView.findViewById<ViewGroup>(android.R.id.content)!!

        // The view is inflated without attaching so it can be added below with an explicit
        // match-parent size.
        val chatView = LayoutInflater.from(activity)
            .inflate(R.layout.view_chat_window, rootView, false) as ChatWindowViewImpl?
        rootView.addView(chatView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        chatView?.run {
            with(helper.preferences) {
                val userName = getUserName() ?: ""
                val newConfig = ChatWindowConfiguration(
                    userName,
                    getLiveChatProperties(),
                )
                setConfiguration(newConfig)
            }
            setEventsListener(LiveChatEventsListener(helper))

            initialize()
            visibility = View.VISIBLE

            // Showing is requested only once initialization reports success.
            if (isInitialized) {
                post { showChatWindow() }
            }
        }

        // The view is assigned even when null, which replaces any earlier window reference.
        helper.chatWindow = chatView
    }
}
