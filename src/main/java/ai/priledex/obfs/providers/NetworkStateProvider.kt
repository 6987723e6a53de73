/*
 * Internal provider that creates a ChatContextHolder from the container's context on each invoke.
 */
package ai.priledex.obfs.providers

import app.network.apollo.ChatContextHolder
import app.di.DependencyContainer

internal class NetworkStateProvider(val container: DependencyContainer) : Function0<ChatContextHolder> {
    override fun invoke(): ChatContextHolder = ChatContextHolder(container.context)
}
