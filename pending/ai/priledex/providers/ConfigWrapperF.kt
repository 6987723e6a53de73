/*
 * Wraps the message bubble style from the view holder's SDK colors configuration in a new
 * MessageBubbleLayout on every call.
 */
package ai.priledex.providers

import app.chat3.MessageBubbleLayout
import viewholders.ConstraintItemViewHolder

class ConfigWrapperF(
    private val owner: ConstraintItemViewHolder
) : () -> MessageBubbleLayout {

    override fun invoke(): MessageBubbleLayout {
        return MessageBubbleLayout(owner.priledexSdk.value.getColorsConfiguration().messageBubbleStyle)
    }
}
