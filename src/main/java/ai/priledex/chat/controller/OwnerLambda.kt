/*
 * Returns the fragment held by the given provider, read on each call.
 */
package ai.priledex.chat.controller

import app.chat2.ChatFragment

internal class OwnerLambda(private val provider: ProviderLambda) : () -> ChatFragment {
    override operator fun invoke() = provider.owner
}
