/*
 * Passes an error from the Google sign-up stream to the view model's processError.
 */
package com.renneno.ecommerce.ui.modules.registration

internal class RegistrationViewModelLoginViaGoogle6(
    private val model: RegistrationViewModel
) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        model.processError(error)
    }
}
