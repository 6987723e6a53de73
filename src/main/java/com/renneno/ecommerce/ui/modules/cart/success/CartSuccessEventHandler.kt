/*
 * Turns each success-screen event into navigation commands posted on the view model, which is also
 * the source of the screen arguments and the optional feedback form. Commands are posted in the
 * order written, so the order-list case pushes the list before any order details. The dashboard,
 * order list and register events also post a feedback command after their navigation when the view
 * model holds a feedback form.
 */
package com.renneno.ecommerce.ui.modules.cart.success

import cartsuccess.CartSuccessEvent
import app.cart.success.ActionCartSuccessToOrderDetails
import app.cart.success.ActionCartSuccessToOrderList
import app.cart.success.ActionToRegistration
import app.navigation7.ActionGlobalToDashboard
import app.navigation7.ActionGlobalToTaxonomy
import app.navigation7.ActionGlobalToTerms
import androidx.navigation.ActionOnlyNavDirections as NavigateAction
import feedback.feedbackModel
import com.renneno.ecommerce.data.api.enums.RegulationKind
import com.renneno.ecommerce.domain.dornevo.DorneVoSource
import com.renneno.ecommerce.ui.modules.orderpayment.OrderPaymentSource
import pl.com.renneno.ecommerce.R

internal class CartSuccessEventHandler(
    private val viewModel: CartSuccessViewModel,
) : (CartSuccessEvent) -> Unit {

    override fun invoke(event: CartSuccessEvent) {
        with(viewModel) {
            val args = viewModel.args
            when (event) {
                CartSuccessEvent.Categories -> viewModel.postCommand(
                    ActionGlobalToTaxonomy(false)
                )

                CartSuccessEvent.Dashboard -> {
                    viewModel.postCommand(ActionGlobalToDashboard())
                    // feedbackForm is read from the view model through with; when it is null only
                    // the dashboard command is posted.
                    feedbackForm?.let { viewModel.postCommand(it feedbackModel DorneVoSource.CHECKOUT_SUCCESS) }
                }

                CartSuccessEvent.OrderList -> {
                    // The fragment observes this value and pops the success screen off the back
                    // stack, so it does not stay under the order list.
                    viewModel.events.value = Unit
                    viewModel.postCommand(
                        ActionCartSuccessToOrderList()
                    )
                    // Order details are added on top of the list only when the payment was started
                    // from order details; for that source both commands go out, list first.
                    if (args.paymentSource == OrderPaymentSource.ORDER_DETAILS) {
                        viewModel.postCommand(
                            ActionCartSuccessToOrderDetails(
                                orderId = args.paymentRequest.orderId
                            )
                        )
                    }
                    feedbackForm?.let { viewModel.postCommand(it feedbackModel DorneVoSource.CHECKOUT_SUCCESS) }
                }

                CartSuccessEvent.Register -> {
                    viewModel.postCommand(
                        ActionToRegistration(
                            guestEmailAfterOrder = args.email.takeIf {
                                args.paymentSource == OrderPaymentSource.CART
                            }
                        )
                    )
                    feedbackForm?.let { viewModel.postCommand(it feedbackModel DorneVoSource.CHECKOUT_SUCCESS) }
                }

                CartSuccessEvent.Cart -> viewModel.postCommand(
                    NavigateAction(R.id.action_global_to_cart)
                )

                CartSuccessEvent.Terms -> viewModel.postCommand(
                    ActionGlobalToTerms(RegulationKind.GENERAL)
                )
            }
        }
    }
}
