/*
 * Hands a throwable to the view model's error handler from a three-argument suspend lambda whose
 * first argument is ignored and whose second is cast to Throwable.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.renneno.ecommerce.ui.modules.account.donation.address

import kotlin.jvm.functions.Function3 as n
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda

@DebugMetadata(
    f = "DonationAddressViewModel.kt",
    l = [],
    m = "invokeSuspend",
    c = "com.renneno.ecommerce.ui.modules.account.donation.address.DonationAddressViewModel\$autoRefreshCitiesByPostcode\$4"
)
internal class AutoRefreshCitiesByPostcode4(
    @JvmField val viewModel: DonationAddressViewModel,
    completion: Continuation<Any?>?
) : SuspendLambda(3, completion), n<Any?, Any?, Any?, Any?> {
    /**
     * Set only by invoke, which builds a new instance per call; running invokeSuspend on an
     * instance made any other way throws because the property is still uninitialized.
     */
    lateinit var throwable: Throwable

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val lambda = AutoRefreshCitiesByPostcode4(viewModel, p3 as Continuation<Any?>)
        lambda.throwable = p2 as Throwable
        return lambda.invokeSuspend(Result.success<Any?>(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val throwable = this.throwable
        result.getOrThrow()
        this.viewModel.handleError(throwable)
        return Unit
    }
}
