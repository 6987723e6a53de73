/*
 * Logs a failure to set the user status inactive at error level, with the stack trace.
 */
package ai.priledex.download

import android.util.Log

internal class DeactivateUserStatusErrorLogger {
    operator fun invoke(throwable: Throwable) {
        Log.e("PriledexSdk", "set inactive userStatus error", throwable)
    }
}
