/*
 * Handles uncaught exceptions by possibly reporting them, then passing the same error to the
 * wrapped default handler when one was given, reported or not.
 */
package crash

import com.facebook.internal.instrument.InstrumentData
import p3.d0_2
import app.util.fd_2
import app.util.gd_2
import app.util.hd

class CrashReportHandler(val defaultHandler: Thread.UncaughtExceptionHandler?) : Thread.UncaughtExceptionHandler {
    companion object {
        @JvmField
        var instance: CrashReportHandler? = null
        @JvmField
        val lock = d0_2()
    }

    override fun uncaughtException(thread: Thread, error: Throwable) {
        var currentError: Throwable? = error
        var lastError: Throwable? = null

        // Report the original error if any throwable in its cause chain has a matching stack frame.
        while(currentError != null && currentError !== lastError) {
            val frames = currentError.stackTrace
            if(frames.any{hd.e(it)}) {
                fd_2.a(error)
                gd_2.c(error, InstrumentData.Type.CrashReport).b()
                break
            }

            lastError = currentError
            currentError = currentError.cause
        }
        defaultHandler?.uncaughtException(thread, error)
    }
}
