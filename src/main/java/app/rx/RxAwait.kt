package app.rx

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.await

/** Waits for the request to complete (declared nowhere; written from its callers); its error is thrown. */
suspend fun Completable.awaitCallback() = await()

/** Waits for the request's value, taken as [T] (declared nowhere; written from its callers); its error is thrown. */
@Suppress("UNCHECKED_CAST")
suspend fun <T> Single<*>.awaitListener(): T = await() as T
