package helpers

import app.core.RxSchedulers
import io.reactivex.rxjava3.core.Single

/** Puts a request on the schedulers' I/O thread (the other version's help screen; written from its call). */
object SchedulerHelper {
    fun <T : Any> subscribeOnIo(schedulers: RxSchedulers, single: Single<T>): Single<T> = single.subscribeOn(schedulers.io())

    /** The request on the I/O thread, its answer on the main thread (the older payment step). */
    fun <T : Any> applySchedulers(schedulers: RxSchedulers, single: Single<T>): Single<T> =
        single.subscribeOn(schedulers.io()).observeOn(schedulers.mainThread())
}
