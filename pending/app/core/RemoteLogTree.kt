package app.core

import app.cart2.ImageMessage
import java.util.Collections

class RemoteLogTree : uc0.b_2() {
    companion object {
        val instance: RemoteLogTree = RemoteLogTree()
        /**
         * Crashlytics is fetched lazily on first log with no locking, so the first use is expected
         * on one thread.
         */
        val lazyCrashlytics: Lazy<Any?> = lazy(LazyThreadSafetyMode.NONE, ImageMessage(17))
    }

    override fun h(message: String, throwable: Throwable?) {
        if (throwable == null) {
            val crashlytics = (lazyCrashlytics.value as d20.c_2).a
            // Time is given relative to the start time d kept by the core.
            crashlytics.o.a.a(h20.n_2(crashlytics, System.currentTimeMillis() - crashlytics.d, message, 0))
            return
        }
        // Only the first line of the message is logged before the exception is recorded.
        val text = message.substringBefore("\n\t").substringBefore("\n")
        var core = (lazyCrashlytics.value as d20.c_2).a
        core.o.a.a(h20.n_2(core, System.currentTimeMillis() - core.d, text, 0))
        core = (lazyCrashlytics.value as d20.c_2).a
        val customKeys = Collections.EMPTY_MAP
        core.o.a.a(a3.l_2(core, throwable))
    }
}
