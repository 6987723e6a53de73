package Cd

import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.await

/** A request's answer, awaited (declared nowhere; written from the other version's address blocks' call). */
suspend fun <T : Any> Single<T>.awaitBody(): T? = await()
