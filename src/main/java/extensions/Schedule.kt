package extensions

import app.core.RxSchedulers
import io.reactivex.rxjava3.core.Single
import rx.applySchedulers

/** Runs the call on the io scheduler, its result on the main thread (declared nowhere; rx.applySchedulers as its callers name it). */
fun <T : Any> Single<T>.schedule(schedulers: RxSchedulers): Single<T> = applySchedulers(schedulers, this)
