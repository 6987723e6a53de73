/*
 * Logs a disableNotifications() failure with its stack trace under the PriledexSdk tag, at both
 * error and debug level.
 */
package ai.priledex

import android.util.Log
import kotlinx.coroutines.withContext

internal suspend fun disableNotificationsError(error: Throwable) {
    Log.e("PriledexSdk", "disableNotifications() error", error)
    Log.d("PriledexSdk", "disableNotifications() error", error)
    withContext(PriledexSdk.dependencies.dispatchersProvider.dispatcher) {
    }
}
