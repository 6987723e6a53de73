package coroutineutils

import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.await as awaitSingle

/** Waits for a Single's value, throwing what it failed with (declared nowhere; written from the loyalty card dashboard). */
suspend fun <T : Any> Single<T>.await(): T = awaitSingle()
