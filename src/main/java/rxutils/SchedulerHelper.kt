package rxutils

import app.core.RxSchedulers
import io.reactivex.rxjava3.core.Scheduler

/** Picks the schedulers a request runs on. */
object SchedulerHelper {
    /** The I/O scheduler for [source]'s work. */
    @JvmStatic
    fun ioScheduler(schedulers: RxSchedulers, source: Any): Scheduler = schedulers.io()
}
