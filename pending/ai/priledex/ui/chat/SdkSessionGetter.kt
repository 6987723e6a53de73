/*
 * Returns the chat config provider held in the SDK dependencies, read again on every call.
 */
package ai.priledex.ui.chat

import ai.priledex.PriledexSdk
import chat.ChatConfigProvider

internal object SdkSessionGetter : () -> ChatConfigProvider {
    override fun invoke(): ChatConfigProvider {
        return PriledexSdk.dependencies.chatConfigProvider.value
    }
}
