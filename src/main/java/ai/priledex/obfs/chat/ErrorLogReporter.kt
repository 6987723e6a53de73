package ai.priledex.obfs.chat

import android.util.Log
import logging.SdkLogger

/**
 * Writes at debug level under the "PriledexSdk" tag. The throwable's message may be null, and the
 * stack trace is still attached.
 */
internal suspend fun SdkLogger.logError(
    throwable: Throwable,
) {
    Log.d("PriledexSdk", throwable.message, throwable)
}
