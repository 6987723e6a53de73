package socket

import core.AppInfo

/** Builds the chat server's addresses from its host, with the scheme of the server setting. */
class NetworkUtils {
    private val secure get() = AppInfo.server.startsWith("https")

    fun buildURL(host: String): String = (if (secure) "https://" else "http://") + host

    fun graphQLUrl(host: String): String = buildURL(host) + "/graphql"

    fun graphQLWebSocketUrl(host: String): String = (if (secure) "wss://" else "ws://") + host + "/graphql"
}
