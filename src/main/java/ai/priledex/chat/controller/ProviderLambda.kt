/*
 * Holds a chat fragment and returns that same instance on every call.
 */
package ai.priledex.chat.controller

import app.chat2.ChatFragment

internal class ProviderLambda(val owner: ChatFragment) : () -> ChatFragment {
    override operator fun invoke() = owner
}
