/*
 * Keeps the resume state of a suspended FavoriteStoresRepository.getStores call. The refresh,
 * result and label fields survive suspension, and invokeSuspend records the incoming result and
 * calls getStores again with this object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.renneno.ecommerce.data.repositories

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class FavoriteStoresRepositoryGetStores1 internal constructor(
    val repository: FavoriteStoresRepository,
    completion: Continuation<Any?>,
) : ContinuationImpl(completion) {
    var refresh: Boolean = false
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return repository.getStores(null, false, this)
    }
}
