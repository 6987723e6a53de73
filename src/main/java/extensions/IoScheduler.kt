package extensions

import app.core.RxSchedulers
import io.reactivex.rxjava3.core.Single

/** The newer InPost screen's request on the io scheduler (declared nowhere; written from its calls). */
fun <T : Any> applyIoScheduler(schedulers: RxSchedulers, single: Single<T>): Single<T> = single.subscribeOn(schedulers.io())
