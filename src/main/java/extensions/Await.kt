package extensions

import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.await as awaitSingle

/** Waits for a Single call's value, throwing what it failed with (declared nowhere; written from its caller). */
suspend fun <T : Any> Single<T>.await(): T = awaitSingle()
