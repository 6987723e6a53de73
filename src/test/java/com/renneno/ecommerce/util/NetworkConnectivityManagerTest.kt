/*
 * Checks that NetworkConnectivityManager.isOnlineFlow reports online only when the active network
 * has the internet capability. Robolectric shadows replace that network's capabilities directly.
 * Each activeNetworkHas call installs a fresh set, replacing the previous one rather than adding
 * to it.
 */
package com.renneno.ecommerce.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class NetworkConnectivityManagerTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    private fun activeNetworkHas(vararg capabilities: Int) {
        val cm = context.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        capabilities.forEach { shadowOf(caps).addCapability(it) }
        shadowOf(cm).setNetworkCapabilities(cm!!.activeNetwork, caps)
    }

    @Test
    fun onlineOnlyWhenTheActiveNetworkOffersInternet() = runBlocking {
        activeNetworkHas(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // first() takes only the flow's first emitted value, and a new manager is built for each
        // check.
        assertTrue(NetworkConnectivityManager(context).isOnlineFlow().first())
        activeNetworkHas(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)
        // NOT_METERED alone, without INTERNET, must read as offline.
        assertFalse(NetworkConnectivityManager(context).isOnlineFlow().first())
    }
}
