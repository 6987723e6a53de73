/*
 * Bundles the unauthenticated Apollo client provider with the request factory, mapper and
 * dispatchers, and adds an extension that returns one shared client.
 */
package app.injection2

import dispatchers.DispatchersProvider
import app.message.mapper.MessageMapper
import app.network.apollo.NotAuthenticatedApolloProvider
import com.apollographql.apollo.ApolloClient
import kotlin.concurrent.withLock
import requests.ApolloRequestFactory

class NotAuthenticatedApolloDependencies(
    val notAuthenticatedApolloClientProvider: NotAuthenticatedApolloProvider,
    val apolloRequestFactory: ApolloRequestFactory,
    val apolloObjectsMapper: MessageMapper,
    val dispatchersProvider: DispatchersProvider
){
    companion object {
        // Returns the cached client, creating it under the provider's lock on first use.
        fun NotAuthenticatedApolloDependencies.getNotAuthenticatedApolloClient(): ApolloClient {
            val provider = notAuthenticatedApolloClientProvider
            return provider.clientLock.withLock {
                // The null check and the store happen while holding one lock, so concurrent first
                // calls create just one client; if createApolloClient throws, nothing is cached
                // and a later call tries again.
                provider.cachedApolloClient ?: provider.createApolloClient().also { provider.cachedApolloClient = it }
            }
        }
    }
}
