/*
 * Each invocation returns a new NetworkUtils, built with no dependencies.
 */
package ai.priledex.obfs.providers

import socket.NetworkUtils

object CodecProvider : () -> Any {
    override fun invoke(): Any = NetworkUtils()
}
