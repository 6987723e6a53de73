/*
 * Builds and caches one Apollo client aimed at the configured chat host. It sends requests through
 * one authenticated OkHttp client and subscriptions over a WebSocket transport built on a second
 * one. getApolloClient and clear both run under clientLock: getApolloClient builds a client only
 * when none is cached, and clear closes and drops it so the next call rebuilds from the current
 * configuration.
 */
package app.network.apollo

import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

import ai.priledex.obfs.config.ConfigurationMissingException
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.network.http.DefaultHttpEngine
import config.ConfigurationLocalDataSource
import okhttp3.OkHttpClient as HttpClient
import com.apollographql.apollo.network.ws.DefaultWebSocketEngine
import com.apollographql.apollo.network.ws.WebSocketNetworkTransport
import socket.BufferedConnector
import socket.NetworkUtils

/**
 * Lazily creates and caches the authenticated client with HTTP and WebSocket transports.
 *
 * Throws [ConfigurationMissingException] when no chat host is configured.
 */
class AuthenticatedApolloProvider(
  private val graphqlAuthenticatedOkHttpClient: HttpClient,
  private val graphqlWebSocketAuthenticatedOkHttpClient: HttpClient,
  private val configurationLocalDataSource: ConfigurationLocalDataSource,
  private val networkUtils: NetworkUtils
) {

  @Volatile
  private var cachedApolloClient: ApolloClient? = null

  @Volatile
  private var cachedWebSocketEngine: BufferedConnector? = null

  private val clientLock = ReentrantLock()

  /**
   * Holding the lock across both the null check and the creation keeps two threads from each
   * building a client.
   */
  fun getApolloClient(): ApolloClient = clientLock.withLock {
    cachedApolloClient ?: createApolloClient().also {
      cachedApolloClient = it
    }
  }

  fun clear() = clientLock.withLock {
    cachedApolloClient?.close()
    cachedApolloClient = null
    cachedWebSocketEngine = null
  }

  /**
   * Reads the configuration once for each URL; if either read finds no chat host, it throws before
   * any engine or client is built.
   */
  fun createApolloClient(): ApolloClient {
    val httpUrl = networkUtils.graphQLUrl(
      configurationLocalDataSource.getConfiguration()?.chatHost ?: throw ConfigurationMissingException()
    )
    val wsUrl = networkUtils.graphQLWebSocketUrl(
      configurationLocalDataSource.getConfiguration()?.chatHost ?: throw ConfigurationMissingException()
    )

    val wsEngine = BufferedConnector(graphqlWebSocketAuthenticatedOkHttpClient).also {
      cachedWebSocketEngine = it
    }
    // reopenWhen answers true for every error and attempt, so the socket is reopened after each
    // failure with no limit.
    val wsConfig = WebSocketNetworkTransport.Builder()
      .serverUrl(wsUrl)
      .webSocketEngine(DefaultWebSocketEngine(wsEngine))
      .reopenWhen { _, _ -> true }
      .build()

    return ApolloClient.Builder()
      .serverUrl(httpUrl)
      .subscriptionNetworkTransport(wsConfig)
      .httpEngine(DefaultHttpEngine(graphqlAuthenticatedOkHttpClient))
      .build()
  }

}
