/*
 * Each invocation returns the messageBubbleLayout value currently held in ChatSdk.dependencies().
 */
package ai.priledex.ui.chat

import ai.priledex.ChatSdk
import app.chat3.MessageBubbleLayout

object SessionSettingsProviderE: () -> MessageBubbleLayout {

    override fun invoke(): MessageBubbleLayout = ChatSdk.dependencies().messageBubbleLayout.value
}
