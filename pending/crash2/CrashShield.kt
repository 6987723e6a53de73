/*
 * Remembers objects whose code has crashed so isShielded can answer for them, and reports and
 * saves each crash when logging is on; while enabled is false, logCrash does nothing.
 */
package crash2

import app.util.CrashReportBuilder
import app.util.CrashReporter
import com.facebook.internal.instrument.InstrumentData
import java.util.Collections
import java.util.WeakHashMap
import ui.ScreenRepository

object CrashShield {
    var enabled = false
    /**
     * Weakly keyed, so an entry disappears once its object is otherwise unreachable.
     */
    val shieldedObjects: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap<Any, Boolean>())

    @JvmStatic
    fun logCrash(o: Any, e: Throwable?) {
        if (!enabled) return
        shieldedObjects.add(o)

        if (ScreenRepository.isLoggingEnabled()) {
            CrashReporter.report(e)
            CrashReportBuilder.build(e, InstrumentData.Type.CrashShield).save()
        }
    }

    @JvmStatic
    fun isShielded(o: Any): Boolean {
        return shieldedObjects.contains(o)
    }
}
