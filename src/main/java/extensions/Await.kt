package extensions

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.await as awaitSingle

/** Waits for a Single call's value, throwing what it failed with (declared nowhere; written from its caller). */
suspend fun <T : Any> Single<T>.await(): T = awaitSingle()

/** Waits for a Completable call to end, throwing what it failed with (the coupon screen's archive and delete calls). */
suspend fun Completable.await() = awaitSingle()
