/*
 * Applies one postcode check result to the address screen state; each pair holds whether the
 * postcode is valid and the cities found for it. invoke builds a fresh instance through create,
 * which stores the pair in item, and runs its body at once; the body never suspends and always
 * returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.renneno.ecommerce.ui.modules.account.donation.address

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.flow.update

@DebugMetadata(
    f = "DonationAddressViewModel.kt",
    l = [],
    m = "invokeSuspend",
    c = "com.renneno.ecommerce.ui.modules.account.donation.address.DonationAddressViewModel\$autoRefreshCitiesByPostcode\$3"
)
internal class AutoRefreshCitiesByPostcode3(
    @JvmField val viewModel: DonationAddressViewModel,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Pair<Boolean, List<String>>, Continuation<Unit>, Any?> {
    @JvmField var item: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val autoRefreshCitiesByPostcode3 = AutoRefreshCitiesByPostcode3(this.viewModel, completion as Continuation<Any?>)
        autoRefreshCitiesByPostcode3.item = value
        return autoRefreshCitiesByPostcode3
    }

    override fun invoke(p1: Pair<Boolean, List<String>>, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as AutoRefreshCitiesByPostcode3).invokeSuspend(Result.success<Any?>(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val p = this.item as Pair<Boolean, List<String>>
        // Rethrows if the lambda was resumed with a failure, before any state is touched.
        result.getOrThrow()
        val isValid = p.first
        val cities = p.second
        viewModel.state.update {
            it.copy(
                postcodeError = if (!isValid) 2132017835 else null,
                cities = cities,
            )
        }
        return Unit
    }
}
