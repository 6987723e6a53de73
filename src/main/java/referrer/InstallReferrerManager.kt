package referrer

import android.content.Context
import android.net.Uri
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import kotlinx.coroutines.suspendCancellableCoroutine

/** Reads the Play install referrer once, for the app's first-start event. */
class InstallReferrerManager(private val context: Context) {

    /**
     * The referrer's query parameters (utm_source, utm_medium...). Any failure, a non-OK response
     * or a missing referrer gives an empty map; the connection is ended either way.
     */
    suspend fun getInstallReferrerData(): Map<String, String> = suspendCancellableCoroutine { continuation ->
        val client = InstallReferrerClient.newBuilder(context).build()
        val listener = object : InstallReferrerStateListener {
            override fun onInstallReferrerServiceDisconnected() {}

            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                val map: Map<String, String> = try {
                    if (responseCode != InstallReferrerClient.InstallReferrerResponse.OK) emptyMap()
                    else Uri.parse("?" + client.installReferrer.installReferrer!!).let { uri ->
                        uri.queryParameterNames.associateWith { uri.getQueryParameter(it).orEmpty() }
                    }
                } catch (e: Exception) {
                    emptyMap()
                } finally {
                    client.endConnection()
                }
                if (continuation.isActive) continuation.resumeWith(Result.success(map))
            }
        }
        client.startConnection(listener)
    }
}
