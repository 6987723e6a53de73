package logging

import android.util.Log

/** The chat SDK's log (tag PriledexSdk, debug level). */
object SdkLogger {
    fun d(throwable: Throwable) {
        Log.d("PriledexSdk", throwable.message, throwable)
    }
}
