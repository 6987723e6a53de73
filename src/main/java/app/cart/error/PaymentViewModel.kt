/*
 * Computes three read-only flags once, at construction, from stored preferences and the payment
 * arguments in the saved state. Its navigation methods post commands to the cart, dashboard or
 * order list through BaseViewModel's postCommand.
 */
package app.cart.error

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.ActionOnlyNavDirections
import com.renneno.ecommerce.data.api.enums.PaymentMethodType
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import app.cart5.AppPreferences
import pl.com.renneno.ecommerce.R

class PaymentViewModel(
    preferencesRepository: AppPreferences,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    val hasPreferences: Boolean

    val isPaypalExpress: Boolean

    val isExpressOnly: Boolean

    init {
        val args = PaymentFragmentArgs.fromSavedStateHandle(savedStateHandle)

        // any() with no predicate is true only when the returned token is non-empty.
        hasPreferences = preferencesRepository.getAuthToken().any()

        // A null payment request or method makes the code null, so the comparison gives false.
        isPaypalExpress =
            args.paymentRequest?.paymentMethod?.code == "paypal_express"

        // The code passed may be null. "== true" turns a null result from fromCode, or a null
        // expressOnly, into false.
        isExpressOnly = PaymentMethodType.fromCode(args.paymentRequest?.paymentMethod?.code)?.expressOnly == true
    }

    override fun retry() {
        // Retrying from the payment error returns to the cart through the global cart action.
        postCommand(ActionOnlyNavDirections(R.id.action_global_to_cart))
    }

    /** Back to where the payment started from: the cart, as [retry] (written from the error screen's calls, as the two below). */
    fun navigateToSource() = retry()

    fun navigateToDashboard() = postCommand(app.navigation7.ActionGlobalToDashboard())

    fun navigateToOrders() = postCommand(app.navigation7.ActionGlobalToOrderList())
}
