/*
 * Routes donation boxes screen events to the view model bound as this function reference's
 * receiver. Quantity edits are validated into state, and the other events navigate, go back, open
 * a web page or request dismissal.
 */
package com.renneno.ecommerce.ui.modules.account.donation.boxes

import com.renneno.ecommerce.R
import com.renneno.ecommerce.data.api.enums.RegulationKind
import donationboxes.BackClicked
import donationboxes.DonationAddressRoute
import donationboxes.DonationBoxesEvent
import donationboxes.DonationBoxesViewModel
import donationboxes.FindParcelLockerClicked
import donationboxes.QuantityChanged
import donationboxes.RegulationClicked
import donationboxes.SubmitClicked
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.update
import regulations.RegulationRoute

internal class DonationBoxesScreenEventHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val event = p1 as DonationBoxesEvent
        val viewModel = receiver as DonationBoxesViewModel
        when (event) {
            is QuantityChanged -> {
                val quantityStr = event.quantity
                // Non-digits are dropped, and blank or overflowing text yields null: "12a" gives
                // 12, "abc" gives null.
                val quantity = quantityStr
                    .filter { it.isDigit() }
                    .takeIf { !it.isBlank() }
                    ?.toIntOrNull()
                // Any non-empty input without a positive number is an error, so "0" or "abc"
                // disable submit; empty input leaves quantity null with no error, but submit is
                // still disabled.
                val hasError = quantityStr.isNotEmpty() && (quantity ?: 0) <= 0
                viewModel.state.update { state ->
                    state.copy(
                        quantity = quantity.takeIf { quantityStr.isNotEmpty() },
                        error = R.string.error_invalid_quantity.takeIf { hasError },
                        isSubmitEnabled = !quantityStr.isBlank() && !hasError,
                    )
                }
            }

            RegulationClicked -> viewModel.navigate(
                RegulationRoute(-1, RegulationKind.UDO)
            )

            BackClicked -> viewModel.goBack()
            SubmitClicked -> {
                // The dismiss request is raised before navigating, and a missing selected quantity
                // is sent as 0.
                viewModel.dismissRequest.value = true
                val givingAwayType = viewModel.selection.value.givingAwayType
                val quantity = viewModel.selection.value.quantity ?: 0
                viewModel.navigate(DonationAddressRoute(givingAwayType, quantity))
            }

            FindParcelLockerClicked -> viewModel.openUrl("https://inpost.pl/znajdz-paczkomat")
        }
        return Unit
    }
}
