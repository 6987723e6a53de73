package ai.priledex.obfs.providers

import ai.priledex.PriledexSdk
import app.chat3.MessageBubbleLayout

/** The message holders' styler (bubble corners, paddings, time label, delivery status) over the SDK's colours. */
internal object GenericFileBubbleProvider : () -> MessageBubbleLayout {
    override fun invoke(): MessageBubbleLayout = MessageBubbleLayout(PriledexSdk.dependencies.colorsConfigProvider.value)
}
