package com.renneno.ecommerce.ui.modules.cart.overview

import app.cart2.ActionToCartSuccess
import app.cart2.ActionToOrderPayment
import com.renneno.ecommerce.data.api.enums.PaymentMethodType
import com.renneno.ecommerce.data.api.models.PayPalExpressRequestBody
import com.renneno.ecommerce.data.api.models.PaymentMethod
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import com.renneno.ecommerce.ui.modules.orderpayment.OrderPaymentSource
import com.renneno.ecommerce.ui.modules.orderpayment.PayPalPaymentData
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.rx2.await

class CartOverviewViewModel : BaseViewModel() {

    /**
     * The PayPal token comes only from a fresh startPayPalExpress call, made after the cart
     * amounts are refreshed, so each attempt starts a new express session.
     */
    private fun startPayPalPayment(selectedPaymentMethod: PaymentMethod) =
        launchInViewModelScope("startPayPalPayment") {
            uiState.update { it.copy(isLoading = true) }
            runCatching {
                // Amounts are refreshed first so the request uses current totals; if this throws,
                // startPayPalExpress is never called and the failure goes to handleError.
                refreshImportantAmounts(uiState.value.cart)
                val request = PayPalExpressRequestBody(
                    returnUrl = "paypal/express/return",
                    cancelUrl = "paypal/express/cancel",
                )
                cartRepository.startPayPalExpress(request).await()
            }.onFailure {
                handleError(it)
            }.onSuccess { payPalToken ->
                postCommand(
                    ActionToOrderPayment(
                        cartState.value.cart?.email,
                        null,
                        PayPalPaymentData(
                            payPalToken,
                            selectedPaymentMethod,
                            null,
                            listOf(2)
                        ),
                        OrderPaymentSource.CART
                    )
                )
            }
            // Runs after either outcome, so the loading flag is cleared even when the request
            // fails.
            uiState.update { it.copy(isLoading = false) }
        }

    private fun submitStandardOrder() =
        launchInViewModelScope("submitOrder") {
            uiState.update { it.copy(isLoading = true) }
            val payment = runCatching {
                refreshImportantAmounts(uiState.value.cart)
                // The new cart id is stored, the cached items are cleared and onOrderSubmitted
                // runs inside runCatching, so an error in any of them skips navigation and goes to
                // handleError.
                cartRepository.submitOrder(
                    null,
                    listOf(2)
                ).also { result ->
                    cartIdStore.setCartId(
                        result.newCartId.orEmpty()
                    )
                    cartRepository.cachedItems.clear()
                    onOrderSubmitted(result.order)
                }.order
            }.onFailure {
                handleError(it)
            }.getOrNull()
            payment?.let {
                // An unknown code gives null, which counts as not requiring a redirect and leads
                // to the order payment screen.
                val paymentMethodType = PaymentMethodType.fromCode(payment.paymentMethod.code)
                val command =
                    if (paymentMethodType?.requiresRedirect == true) {
                        ActionToCartSuccess(
                            cartState.value.cart?.email,
                            payment,
                            OrderPaymentSource.CART
                        )
                    } else {
                        ActionToOrderPayment(
                            cartState.value.cart?.email,
                            payment,
                            null,
                            OrderPaymentSource.CART
                        )
                    }
                postCommand(command)
            }
            uiState.update { it.copy(isLoading = false) }
        }
}
