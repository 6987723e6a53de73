package com.renneno.ecommerce.data.repositories

import io.reactivex.rxjava3.core.Completable
import kotlinx.coroutines.rx3.rxCompletable

/**
 * The other version's returns repository (declared nowhere; written from the guest confirmation's call): the return
 * link sent again is the guest initialization of [RmaRepository] (`/rma/rmaInitializeGuest`).
 */
class ReturnsRepository(private val rmaRepository: RmaRepository) {
    fun resendCode(mail: String, code: String): Completable = rxCompletable { rmaRepository.initializeGuest(code, mail) }
}
