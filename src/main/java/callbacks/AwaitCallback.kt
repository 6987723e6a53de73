package callbacks

import io.reactivex.rxjava3.core.Completable
import rxawait.awaitUnit

/** Suspends until the request completes; its error is thrown (written from its caller). */
suspend fun awaitCallback(request: Completable) = request.awaitUnit()
