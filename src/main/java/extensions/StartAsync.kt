package extensions

import app.core.RxSchedulers
import io.reactivex.rxjava3.core.Single

/** Runs the request on the I/O scheduler (declared nowhere; written from the loyalty card sign-off's call). */
fun <T : Any> Single<T>.startAsync(schedulers: RxSchedulers): Single<T> = subscribeOn(schedulers.io())
