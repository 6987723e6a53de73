package com.renneno.ecommerce.data.repositories

import com.renneno.ecommerce.data.api.models.RmaAllowed
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxSingle
import kotlinx.coroutines.rx3.rxCompletable

/**
 * The other version's returns repository (declared nowhere; written from the guest confirmation's call): the return
 * link sent again is the guest initialization of [RmaRepository] (`/rma/rmaInitializeGuest`).
 */
class ReturnsRepository(private val rmaRepository: RmaRepository) {
    fun resendCode(mail: String, code: String): Completable = rxCompletable { rmaRepository.initializeGuest(code, mail) }

    /** The guest return form's NEXT (`/rma/rmaInitializeGuest`; a pair that matches no order is refused). */
    fun rmaInitializeGuest(orderNumber: String, email: String): Completable = rxCompletable { rmaRepository.initializeGuest(orderNumber, email) }

    /** The order an e-mailed token opens (`/rma/rmaGuestInitializationOrderData`). */
    fun rmaAllowed(token: String): Single<RmaAllowed> = rxSingle { rmaRepository.guestInitializationOrderData(token) }
}
