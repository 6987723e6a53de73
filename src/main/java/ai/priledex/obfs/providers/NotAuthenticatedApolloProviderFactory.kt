/*
 * Each invocation builds a new NotAuthenticatedApolloProvider from the container's unauthenticated
 * GraphQL OkHttp client, configuration data source and network utilities, passed in that order.
 */
package ai.priledex.obfs.providers

import app.network.apollo.NotAuthenticatedApolloProvider
import app.di.DependencyContainer

class NotAuthenticatedApolloProviderFactory(@JvmField val container: DependencyContainer) : () -> Any {
    override fun invoke(): Any =
        NotAuthenticatedApolloProvider(
            container.graphqlNotAuthenticatedOkHttpClient,
            container.configurationLocalDataSource,
            container.networkUtils,
        )
}
