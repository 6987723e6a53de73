/*
 * Bundles the authenticated Apollo client provider, request factory, message mapper and
 * dispatchers provider into one read-only holder.
 */
package app.injection2

import dispatchers.DispatchersProvider
import app.message.mapper.MessageMapper
import app.network.apollo.AuthenticatedApolloProvider
import requests.ApolloRequestFactory

class AuthenticatedApolloDependencies(
    val authenticatedApolloClientProvider: AuthenticatedApolloProvider,
    val apolloRequestFactory: ApolloRequestFactory,
    val apolloObjectsMapper: MessageMapper,
    val dispatchersProvider: DispatchersProvider
)
