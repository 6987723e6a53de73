package coroutines

import io.reactivex.rxjava3.core.Completable
import kotlinx.coroutines.rx3.await as awaitCompletable

/** Waits for a Completable call to finish, throwing what it failed with (declared nowhere; written from its caller). */
suspend fun Completable.await() = awaitCompletable()

/** Waits for a Single call's value, throwing what it failed with (the subscription settings' customer). */
suspend fun <T : Any> io.reactivex.rxjava3.core.Single<T>.await(): T = awaitCompletable()

/** Waits for a Single call's value (the subscription regulations' agreements; declared nowhere, written from its caller). */
suspend fun <T : Any> io.reactivex.rxjava3.core.Single<T>.awaitResult(): T = awaitCompletable()

/** Waits for a Completable call to finish (the subscription regulations' save; written from its caller). */
suspend fun Completable.awaitCompletion() = awaitCompletable()
