package rx

import app.core.RxSchedulers
import io.reactivex.rxjava3.core.Single

/** Runs [single] on the io scheduler, its result on the main thread (declared nowhere; written from its callers). */
fun <T : Any> applySchedulers(schedulers: RxSchedulers, single: Single<T>): Single<T> =
    single.subscribeOn(schedulers.io()).observeOn(schedulers.mainThread())
