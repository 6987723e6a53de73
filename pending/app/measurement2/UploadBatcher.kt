/*
 * Serves three roles chosen by constructor, reusing the same fields for each. One role collects
 * events into a batch while keeping a running m() total. Another resets health_monitor preference
 * keys in a TriggerStore. The third tracks delayed runnables by token under a lock. Each method
 * relies on field contents that only its own role's constructor sets.
 */
package app.measurement2

import android.os.Handler
import app.common.Preconditions
import app.support.WorkLauncher
import app.tasks.TaskCallable
import app.ui.lambda.Token
import com.google.android.gms.internal.measurement.f9_2
import com.google.android.gms.internal.measurement.x8_2
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit

class UploadBatcher {
    var scheduler: Any? = null

    var lock: Any? = null

    var launcher: Any? = null

    var interval: Long = 0

    /**
     * Holds the measurement object, the TriggerStore or the token map, depending on the
     * constructor.
     */
    val pendingRunnables: Any?

    constructor(measurement: com.google.android.gms.measurement.internal.d_2) {
        pendingRunnables = measurement
    }

    constructor(trigger: TriggerStore, interval: Long) {
        pendingRunnables = trigger
        Preconditions.checkNotEmpty("health_monitor")
        // Key names and interval are set only after checkArgument returns.
        Preconditions.checkArgument(interval > 0).also {
            this.scheduler = "health_monitor:start"
            this.launcher = "health_monitor:count"
            this.lock = "health_monitor:value"
            this.interval = interval
        }
    }

    constructor(runnableScheduler: TaskCallable, launcher: WorkLauncher) {
        // 90 minutes is 5,400,000 ms, the delay schedule uses.
        val animationsDisableUptimeMillis = TimeUnit.MINUTES.toMillis(90)
        scheduler = runnableScheduler
        this.launcher = launcher
        this.interval = animationsDisableUptimeMillis
        lock = Any()

        pendingRunnables = LinkedHashMap<Token, Runnable>()
    }


    /**
     * Cancels the runnable for the given token if it has not yet run.
     */
    fun cancel(token: Token) {
        var runnable: Runnable?
        synchronized((lock)!!) {
            // Removal under lock lets only one concurrent cancel get the runnable; once it has
            // fired, its own cancel has removed it, so later calls find null.
            runnable = (pendingRunnables as MutableMap<Token?, Runnable?>).remove(token)
        }
        if ((runnable != null)) {
            ((scheduler as TaskCallable).handler as Handler).removeCallbacks(runnable!!)
        }
    }

    /**
     * Waits a preset delay and then cancels the task with the given token.
     */
    fun schedule(token: Token) {
        val runnable: Runnable = object : Runnable {
            override fun run() {
                cancel(token)
            }
        }
        synchronized((lock)!!) {
            (pendingRunnables as MutableMap<Token, Runnable>)[token] = runnable
        }
        ((scheduler as TaskCallable).handler as Handler).postDelayed(runnable, interval)
    }

    /**
     * Adds the next entry to the current batch.
     * <p>
     * Returns true when the entry was added and the batch still has room for more entries.
     */
    fun addBatchEntry(timestamp: Long, event: x8_2): Boolean {
        // Created lazily, as the measurement constructor leaves lock and launcher null.
        if (lock == null) {
            lock = ArrayList<Any>()
        }
        if (launcher == null) {
            launcher = ArrayList<Any>()
        }
        val batch = lock as ArrayList<Any>
        val times = launcher as ArrayList<Any>
        if (batch.isNotEmpty()) {
            // Entries join only while A() integer-divided by 3,600,000 matches the first entry's:
            // 3,600,000 and 7,199,999 both give 1, while 7,200,000 gives 2 and is refused.
            val firstEventPosix = (batch[0] as x8_2).A() / 1000 / 60 / 60
            val thisEventPosix = event.A() / 1000 / 60 / 60
            if (firstEventPosix != thisEventPosix) {
                return false
            }
        }
        val nextByteSize =
            interval + event.m()
        // With allowOversizedFirstEntry off, every entry must keep the running total below max(0,
        // maxBatchBytes); with it on, an entry into an empty batch skips the check. E.g. limit
        // 1000, total 900 and m() of 100 gives 1000, which is refused.
        if (!(pendingRunnables as com.google.android.gms.measurement.internal.d_2)
                .d0()
                .isEnabled(null, ConfigFlags.allowOversizedFirstEntry)
        ) {
            (pendingRunnables as com.google.android.gms.measurement.internal.d_2).d0()
            if (nextByteSize >= Math.max(0, (ConfigFlags.maxBatchBytes.get(null) as Int))) {
                return false
            }
        } else if (batch.isNotEmpty()) {
            (pendingRunnables as com.google.android.gms.measurement.internal.d_2).d0()
            if (nextByteSize >= Math.max(0, (ConfigFlags.maxBatchBytes.get(null) as Int))) return false
        }
        // State changes only after every check passes, so a refused entry leaves the batch as it
        // was.
        interval = nextByteSize
        batch.add(event)
        times.add(timestamp)
        val batchSizeLimit = Math.max(1, (pendingRunnables as com.google.android.gms.measurement.internal.d_2)
            .d0()
            .getInt((scheduler as f9_2?)?.t(), ConfigFlags.maxBatchEntries)
        )
        // False comes both from a refused entry and from an accepted one that brings the batch to
        // max(1, maxBatchEntries).
        return batch.size < batchSizeLimit
    }

    /**
     * Resets the stored monitor values and records the current time as the new start.
     */
    fun clearPersisted() {
        val trigger = pendingRunnables as TriggerStore
        trigger.checkReady()
        val lastDeleteValue = System.currentTimeMillis()
        trigger.sharedPreferences().edit().apply {
            remove(launcher as String?)
            remove(lock as String?)
            putLong(scheduler as String?, lastDeleteValue)
            apply()
        }
    }
}
