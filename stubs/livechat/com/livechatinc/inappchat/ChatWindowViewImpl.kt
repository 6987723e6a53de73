// Stand-in for the LiveChat in-app chat SDK (com.livechatinc.inappchat), which no registry here serves: only the
// members the app calls. The chat window is a plain view that shows who the visitor is; it opens once initialized
// with a configuration and tells its listener when it is shown or hidden.
package com.livechatinc.inappchat

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

/** The visitor's name and the custom variables handed to the chat. */
class ChatWindowConfiguration(val visitorName: String, val customVariables: Map<String, String>)

/** What the chat window tells the app. */
interface ChatWindowEventsListener {
    fun onChatWindowVisibilityChanged(visible: Boolean)
}

class ChatWindowViewImpl @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private var configuration: ChatWindowConfiguration? = null
    private var listener: ChatWindowEventsListener? = null
    private val visitor = TextView(context).also { addView(it) }

    /** True once initialize() has run with a configuration. */
    var isInitialized = false
        private set

    fun setConfiguration(configuration: ChatWindowConfiguration) {
        this.configuration = configuration
    }

    fun setEventsListener(listener: ChatWindowEventsListener) {
        this.listener = listener
    }

    /** Starts the chat for the configured visitor; without a configuration the window stays uninitialized. */
    fun initialize() {
        val config = configuration ?: return
        visitor.text = config.visitorName
        isInitialized = true
    }

    fun showChatWindow() {
        visibility = View.VISIBLE
        listener?.onChatWindowVisibilityChanged(true)
    }

    fun hideChatWindow() {
        visibility = View.GONE
        listener?.onChatWindowVisibilityChanged(false)
    }
}
