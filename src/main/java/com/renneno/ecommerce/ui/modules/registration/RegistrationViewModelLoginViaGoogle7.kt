/*
 * Receives the Google sign-up result pair, a new-account flag and a customer id, and hands both to
 * RegistrationViewModel.updateItemState to pick the next screen.
 */
package com.renneno.ecommerce.ui.modules.registration

import kotlin.Pair

internal class RegistrationViewModelLoginViaGoogle7(
    private val model: RegistrationViewModel
) : Function1<Pair<Boolean, Int>, Unit> {
    override fun invoke(result: Pair<Boolean, Int>) {
        RegistrationViewModel.updateItemState(
            model, result.first, result.second
        )
    }
}
