/*
 * Reports whether the active network has internet capability, as a flow that reads the state once
 * per collection and does not follow later network changes.
 */
package com.renneno.ecommerce.util

import android.content.Context
import android.net.NetworkCapabilities
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow

class NetworkConnectivityManager(
    private val context: Context
) {
    /**
     * Resolved on first use without locking. A null manager makes each emission false.
     */
    private val connectivityManager
            by lazy(LazyThreadSafetyMode.NONE) { context.connectivityManagerOrNull() }

    // Emits whether the active network offers internet access; failures count as offline
    fun isOnlineFlow() = flow {
        val capabilities = connectivityManager?.let { it.getNetworkCapabilities(it.activeNetwork) }
        emit(capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true)
    }
        .catch { emit(false) }
        .distinctUntilChanged()
}
