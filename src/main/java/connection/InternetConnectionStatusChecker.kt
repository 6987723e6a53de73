/*
 * Checks the active network's capabilities for internet access.
 */
package connection

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/** Tells whether the device has an internet connection. */
class InternetConnectionStatusChecker(val context: Context) {
    /**
     * Returns false when there is no ConnectivityManager or no capabilities for the active
     * network; NET_CAPABILITY_INTERNET means the network declares access, not that access was
     * validated.
     */
    fun isConnected(): Boolean {
        val manager = context.getSystemService(ConnectivityManager::class.java) ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
