package app.core

import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber
import java.util.Collections

class RemoteLogTree : Timber.Tree() {
    companion object {
        val instance: RemoteLogTree = RemoteLogTree()
        /**
         * Crashlytics is fetched lazily on first log with no locking, so the first use is expected
         * on one thread.
         */
        val lazyCrashlytics: Lazy<FirebaseCrashlytics> = lazy(LazyThreadSafetyMode.NONE) { FirebaseCrashlytics.getInstance() }
    }

    override fun log(priority: Int, tag: String?, message: String, throwable: Throwable?) {
        if (throwable == null) {
            val crashlytics = lazyCrashlytics.value
            // Crashlytics keeps the time relative to its own start time.
            crashlytics.log(message)
            return
        }
        // Only the first line of the message is logged before the exception is recorded.
        val text = message.substringBefore("\n\t").substringBefore("\n")
        var core = lazyCrashlytics.value
        core.log(text)
        core = lazyCrashlytics.value
        val customKeys = Collections.EMPTY_MAP
        core.recordException(throwable)
    }
}
