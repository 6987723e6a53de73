/*
 * Each invocation builds a new AuthenticatedApolloDependencies from the container's authenticated
 * Apollo provider, request factory, message mapper and dispatchers, passed in that order.
 */
package ai.priledex.obfs.providers

import app.di.DependencyContainer
import app.injection2.AuthenticatedApolloDependencies

class TransformerProvider(@JvmField val container: DependencyContainer) : () -> Any {
    override fun invoke(): Any =
        AuthenticatedApolloDependencies(
            container.authenticatedApolloProvider,
            container.apolloRequestFactory,
            container.messageMapper,
            container.dispatchersProvider,
        )
}
