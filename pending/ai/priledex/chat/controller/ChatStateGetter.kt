/*
 * Supplies the chat state config from the SDK container, read anew on each call.
 */
package ai.priledex.chat.controller

import ai.priledex.PriledexSdk
import config.ChatStateConfig

internal object ChatStateGetter : () -> ChatStateConfig {
    override fun invoke(): ChatStateConfig {
        return PriledexSdk.container().chatStateConfig
    }
}
