/*
 * Turns the stored chat host into a GraphQL URL and builds an Apollo client that sends to it
 * through the OkHttp client given for unauthenticated calls.
 */
package app.network.apollo

import java.util.concurrent.locks.ReentrantLock

import ai.priledex.obfs.config.ConfigurationMissingException
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.network.okHttpClient
import config.ConfigurationLocalDataSource
import okhttp3.OkHttpClient as HttpClient
import socket.NetworkUtils

/**
 * Creates the client for requests made without authentication, over HTTP only.
 */
class NotAuthenticatedApolloProvider(
  private val graphqlNotAuthenticatedOkHttpClient: HttpClient,
  private val configurationLocalDataSource: ConfigurationLocalDataSource,
  private val networkUtils: NetworkUtils
) {

  @Volatile
  var cachedApolloClient: ApolloClient? = null

  val clientLock = ReentrantLock()

  // Throws ConfigurationMissingException when no chat host is configured.
  fun createApolloClient(): ApolloClient {
    // Each call reads the configuration again and returns a new client, so a changed chat host
    // applies only to clients built afterwards.
    val httpUrl = networkUtils.graphQLUrl(
      configurationLocalDataSource.getConfiguration()?.chatHost ?: throw ConfigurationMissingException()
    )

    return ApolloClient.Builder()
      .serverUrl(httpUrl)
      .okHttpClient(graphqlNotAuthenticatedOkHttpClient)
      .build()
  }

}
