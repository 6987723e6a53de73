/*
 * Each invocation returns a new ApolloRequestFactory, built with no dependencies.
 */
package ai.priledex.obfs.providers

import requests.ApolloRequestFactory

object HeadersProvider : () -> Any {
    override fun invoke(): Any = ApolloRequestFactory()
}
