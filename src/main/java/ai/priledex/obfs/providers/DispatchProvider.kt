/*
 * Each invocation builds a new ChatEventSender from the container's OkHttp client, configuration
 * data source, network utilities, language provider and service registry, passed in that order.
 */
package ai.priledex.obfs.providers

import app.di.DependencyContainer
import app.chat.network.ChatEventSender

class DispatchProvider(@JvmField val container: DependencyContainer) : () -> Any {
    override fun invoke(): Any =
        ChatEventSender(
            container.okHttpClient,
            container.configurationLocalDataSource,
            container.networkUtils,
            container.languageProvider,
            container.serviceRegistry,
        )
}
