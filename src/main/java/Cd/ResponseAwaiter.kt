package Cd

import io.reactivex.rxjava3.core.Completable
import kotlinx.coroutines.rx3.await

/** Waits for a request's completion (declared nowhere; written from the guest confirmation's call). */
object ResponseAwaiter {
    suspend fun await(request: Completable) = request.await()
}
