/*
 * Each invocation builds a new NotAuthenticatedApolloDependencies from the container's
 * unauthenticated Apollo provider, request factory, message mapper and dispatchers, in that order;
 * TransformerProvider builds the authenticated counterpart the same way.
 */
package ai.priledex.obfs.providers

import app.di.DependencyContainer
import app.injection2.NotAuthenticatedApolloDependencies

class PipelineProvider(@JvmField val container: DependencyContainer) : () -> Any {
    override fun invoke(): Any =
        NotAuthenticatedApolloDependencies(
            container.notAuthenticatedApolloProvider,
            container.apolloRequestFactory,
            container.messageMapper,
            container.dispatchersProvider,
        )
}
