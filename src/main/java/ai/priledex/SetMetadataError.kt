/*
 * Logs a sendMetadata() failure with its stack trace under the PriledexSdk tag, at both error and
 * debug level.
 */
package ai.priledex

import android.util.Log
import kotlinx.coroutines.withContext

internal suspend fun setMetadataError(error: Throwable) {
    Log.e("PriledexSdk", "sendMetadata() error", error)
    Log.d("PriledexSdk", "sendMetadata() error", error)
    withContext(PriledexSdk.dependencies.dispatchersProvider.dispatcher) {
    }
}
