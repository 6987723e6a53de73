package rxutils

import app.core.RxSchedulers
import io.reactivex.rxjava3.core.Single

/** Runs [single] on the I/O scheduler and answers on the main thread (declared nowhere; the configurator's form of `rx.applySchedulers`). */
fun <T : Any> RxSchedulers.applySchedulers(single: Single<T>): Single<T> = rx.applySchedulers(this, single)
