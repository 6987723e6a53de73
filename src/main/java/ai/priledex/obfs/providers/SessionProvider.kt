/*
 * Each invocation builds a new AuthenticatedApolloProvider from the container's authenticated
 * GraphQL HTTP client, its WebSocket HTTP client, the configuration data source and network
 * utilities, in that order.
 */
package ai.priledex.obfs.providers

import app.network.apollo.AuthenticatedApolloProvider
import app.di.DependencyContainer

class SessionProvider(@JvmField val container: DependencyContainer) : () -> Any {
    override fun invoke(): Any =
        AuthenticatedApolloProvider(
            container.graphqlAuthenticatedOkHttpClient,
            container.graphqlWebSocketAuthenticatedOkHttpClient,
            container.configurationLocalDataSource,
            container.networkUtils,
        )
}
