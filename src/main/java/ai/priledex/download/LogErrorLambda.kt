/*
 * Logs any throwable at debug level with its message and stack trace.
 */
package ai.priledex.download

import android.util.Log

internal class LogErrorLambda {
    operator fun invoke(it: Throwable) {
        Log.d("PriledexSdk", it.message, it)
    }
}
