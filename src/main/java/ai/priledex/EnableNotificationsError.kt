/*
 * Logs an enableNotifications() failure with its stack trace under the PriledexSdk tag, at both
 * error and debug level.
 */
package ai.priledex

import android.util.Log
import kotlinx.coroutines.withContext

internal suspend fun enableNotificationsError(error: Throwable) {
    Log.e("PriledexSdk", "enableNotifications() error", error)
    Log.d("PriledexSdk", "enableNotifications() error", error)
    withContext(PriledexSdk.dependencies.dispatchersProvider.dispatcher) {
    }
}
