package extensions

import app.core.RxSchedulers
import io.reactivex.rxjava3.core.Single
import rx.applySchedulers

/** Runs the call on the io scheduler, its result on the main thread (declared nowhere; rx.applySchedulers as its callers name it). */
fun <T : Any> Single<T>.schedule(schedulers: RxSchedulers): Single<T> = applySchedulers(schedulers, this)

/** The request on the io scheduler (the older consents screen's). */
fun <T : Any> RxSchedulers.subscribeOnIo(single: Single<T>): Single<T> = single.subscribeOn(io())
