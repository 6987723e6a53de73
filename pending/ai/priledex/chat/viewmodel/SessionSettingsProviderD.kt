/*
 * Supplies the message bubble layout by reading messageBubbleLayout.value from
 * ChatSdk.dependencies() on every call.
 */
package ai.priledex.chat.viewmodel

import ai.priledex.ChatSdk
import app.chat3.MessageBubbleLayout

object SessionSettingsProviderD : () -> MessageBubbleLayout {
    override fun invoke(): MessageBubbleLayout = ChatSdk.dependencies().messageBubbleLayout.value
}
