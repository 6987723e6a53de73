/*
 * onError target for lifecycle logging, which debug-logs the throwable with its stack trace.
 */
package ai.priledex.obfs.chat

import android.util.Log

internal fun onLifecycleLogFailed(
    throwable: Throwable,
) {
    Log.d("PriledexSdk", "PriledexSdk: app lifecycle log failed", throwable)
}
