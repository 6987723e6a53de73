/*
 * Maps each variant number to one reaction on the view model. The reactions are clearing the
 * email, consent or password error, passing a customer's id on, checking text for special
 * characters, or storing the typed email or password. Every branch returns Unit except variant 3,
 * which returns a Boolean.
 */
package app.registration

import com.renneno.ecommerce.data.api.models.Customer
import com.renneno.ecommerce.ui.modules.auth.registration.RegistrationViewModel

/**
 * Single-argument callbacks of [RegistrationViewModel], selected by variant.
 */
internal class RegistrationViewModelCallback(
    private val `viewModel`: RegistrationViewModel,
    private val variant: Int,
) : Function1<Any?, Any> {
    public override fun invoke(p1: Any?): Any {
        when (variant) {
            0 -> {
                p1 as String?
                viewModel.emailError.value = null
            }
            1 -> {
                val customer = p1 as Customer
                viewModel.onBenefitSelected(customer.id)
            }
            2 -> {
                val customer = p1 as Customer
                viewModel.onBenefitSelected(customer.id)
            }
            3 -> {
                // If no special characters are configured, any() returns false for every text.
                val text = p1 as String?
                // True when the text contains any of the forbidden characters
                return viewModel.validationConfig.specialCharacters.any { text!!.contains(it) }
            }
            4 -> {
                if (p1 as Boolean) {
                    viewModel.consentError.value = null
                }
            }
            5 -> {
                // The incoming text is ignored; any password edit resets the hint to an empty
                // string and clears the error.
                p1 as String?
                viewModel.updatePasswordHint("")
                viewModel.passwordError.value = null
            }
            6 -> {
                val text = p1 as String
                viewModel.email.value = text
            }
            else -> {
                val text = p1 as String
                viewModel.password.value = text
            }
        }
        return Unit
    }
}
