package ai.priledex.obfs.chat

import android.util.Log

/** Logs a failed foreground event; nothing is rethrown. */
internal class LogForegroundResumeFailureLambda : suspend (Throwable) -> Unit {
    override suspend fun invoke(cause: Throwable) {
        Log.d("PriledexSdk", "PriledexSdk: foreground event failed", cause)
    }
}
