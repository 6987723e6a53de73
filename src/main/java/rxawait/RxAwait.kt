package rxawait

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.await

/** Suspends until the single gives its value (its error is thrown). */
suspend fun <T : Any> Single<T>.awaitSingle(): T = await()

/** Suspends until the completable completes (its error is thrown). */
suspend fun Completable.awaitUnit() = await()
