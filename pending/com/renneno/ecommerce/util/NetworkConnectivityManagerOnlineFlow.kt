/*
 * Produces online flags into a channel. It first sends a value computed from the active network's
 * capabilities. It then registers a default-network callback that is given this same producer
 * scope and the manager. The callback is unregistered when the channel closes.
 */
package com.renneno.ecommerce.util

import android.net.NetworkCapabilities
import connectivity.NetworkCallback
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal suspend fun ProducerScope<Boolean>.observeOnlineState(manager: NetworkConnectivityManager) {
    val connectivityManager = manager.connectivityManager
    // Treated as online whenever the state can't be determined.
    val initialOnline = connectivityManager?.activeNetwork
        ?.let { connectivityManager?.getNetworkCapabilities(it) }
        ?.let {
            // Both capabilities are required, so a network that has internet but is not yet
            // validated counts as offline.
            it.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                it.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }
        ?: true

    // trySend does not suspend, so the initial value is sent before the callback is registered.
    trySend(initialOnline)

    val callback = NetworkCallback(this, manager)
    connectivityManager?.registerDefaultNetworkCallback(callback)
    // Suspends until the channel is closed or cancelled. Unregistering reads connectivityManager
    // from the manager again, not the local captured earlier.
    awaitClose {
        manager.connectivityManager?.unregisterNetworkCallback(callback)
    }
}
