/*
 * Runs a payment web page. On creation it picks the URL to load from the navigation arguments. As
 * the page navigates, it sorts each URI to decide whether to catch it. A caught URI becomes a
 * navigation command sent through postCommand: the PDF screen, the cart error screen or the cart
 * success screen. PayPal returns first await a repository call in launchInViewModelScope. All
 * methods share the arguments, read once from the SavedStateHandle.
 */
package com.renneno.ecommerce.ui.modules.orderpayment

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.generated.ActionToCartError
import app.generated.ActionToCartSuccess
import app.generated.ActionToPdfFragment
import app.generated.OrderPaymentFragmentArgs
import com.renneno.ecommerce.analytics.Analytics
import com.renneno.ecommerce.data.api.models.PaymentRequest
import com.renneno.ecommerce.data.repositories.AccountRepository
import com.renneno.ecommerce.data.repositories.CartRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import timber.log.Timber
import app.cart5.AppPreferences

class OrderPaymentViewModel(
    savedStateHandle: SavedStateHandle,
    private val preferencesRepository: AppPreferences,
    private val cartRepository: CartRepository,
    private val analytics: Analytics,
    private val accountRepository: AccountRepository,
) : BaseViewModel() {

    private val args = OrderPaymentFragmentArgs.fromSavedStateHandle(savedStateHandle)
    /**
     * Computed once at construction. It is true only when the stored auth token is empty or
     * whitespace.
     */
    val isPaymentFlagEnabled: Boolean =
        preferencesRepository.getAuthToken().isBlank()

    val paymentUrl = MutableLiveData<String?>()

    init {
        val paymentMethod = args.paymentRequest?.paymentMethod

        val additionalInfo = paymentMethod?.additionalInfo
        val payUUrl = additionalInfo?.firstOrNull { it.key == "payu_redirect_uri" }
        val paypoUrl = additionalInfo?.firstOrNull { it.key == "redirect_url" }
        val paypoAltUrl = additionalInfo?.firstOrNull { it.key == "paypo_redirect_url" }
        val _3dsUrl = additionalInfo?.firstOrNull { it.key == "redirection_url" }

        // Sources are tried in order: the payment method's own paymentUrl, then the PayPal start
        // URL, then the additionalInfo keys as listed. For example, if both payu_redirect_uri and
        // redirection_url are present, the PayU value wins. If nothing matches, init throws, so
        // the ViewModel cannot be created.
        val url = paymentMethod?.paymentUrl
            ?: args.payPalPaymentData?.expressToken?.paypalUrls?.start
            ?: when {
                payUUrl != null -> payUUrl.value
                paypoUrl != null -> paypoUrl.value
                paypoAltUrl != null -> paypoAltUrl.value
                _3dsUrl != null -> _3dsUrl.value
                else -> {
                    // If additionalInfo itself is null, this logs the text "null".
                    Timber.d(additionalInfo.toString())
                    throw IllegalArgumentException("Unknown payment URL!")
                }
            }

        paymentUrl.value = url
    }

    /**
     * A retry from the cart rebuilds the cart error command. The order screens fall back to the
     * base behaviour.
     */
    override fun retry() {
        when (args.paymentSource) {
            OrderPaymentSource.CART -> submitOrder()
            OrderPaymentSource.ORDER_LIST, OrderPaymentSource.ORDER_DETAILS -> super.retry()
        }
    }

    /**
     * Returns true when this class handles the URI, so the page should not go on loading it. It
     * returns false for any URI that matches none of the patterns. The checks in the when order
     * matter. For example, "/checkout/onepage/success?error=501" and
     * "/checkout/success/?status=FAIL" also contain success substrings, so the error branch must
     * be checked before success.
     */
    fun shouldInterceptUri(uri: Uri): Boolean {
        val url = uri.toString()

        Timber.d("Intercepted uri: $uri")

        // payment successful
        val onePageActionSuccess = url.contains("/paypo/processing/back")
                || url.contains("/checkout/success/")
                || url.contains("/checkout/onepage/success")
                || url.contains("/checkout/success/?status=OK")
                || url.contains("/sales/order/history/")
        // one-page success page reporting error 501
        val onePageActionError501 = url.contains("/checkout/onepage/success") && uri.getQueryParameter("error") == "501"

        // payment failed
        val onePageActionError = onePageActionError501
                || url.contains("/payment/noauthorization?finished")
                || url.contains("/payment/problem?finished")
                || url.contains("/checkout/success/?status=FAIL")
                || url.contains("/checkout/onepage/success/?status=FAIL")
                || url.contains("/paypo/processing/back/?status=ERR")

        // PayPal
        val onePageActionSuccessPayPal = url.contains("paypal/express/return")
        val onePageActionErrorPayPal = url.contains("paypal/express/cancel")
        val isPdfLink = url.contains("instruction/pdf")

        return when {
            isPdfLink -> {
                postCommand(ActionToPdfFragment(url))
                true
            }
            onePageActionError || onePageActionErrorPayPal -> {
                submitOrder()
                true
            }
            onePageActionSuccess -> {
                val paymentRequest = requireNotNull(args.paymentRequest)
                submitPayment(paymentRequest)
                true
            }
            onePageActionSuccessPayPal -> {
                val paypalToken: String
                val paypalPayerId: String
                try {
                    // A missing token or PayerID makes requireNotNull throw
                    // IllegalArgumentException. handleError receives it, and the URI is still
                    // reported as handled.
                    paypalToken = requireNotNull(uri.getQueryParameter("token")) { "No PayPal token" }
                    paypalPayerId = requireNotNull(uri.getQueryParameter("PayerID")) { "No PayPal payerId" }
                } catch (e: Exception) {
                    handleError(e)
                    return true
                }
                when (args.paymentSource) {
                    OrderPaymentSource.CART -> {
                        // A cart flow without PayPal data still consumes the URI but posts
                        // nothing.
                        val payPalData = args.payPalPaymentData ?: return true
                        submitOrderWithPayPal(payPalData, paypalToken, paypalPayerId)
                    }
                    OrderPaymentSource.ORDER_LIST, OrderPaymentSource.ORDER_DETAILS -> {
                        confirmPayPalRepayment(paypalToken, paypalPayerId)
                    }
                }
                true
            }
            else -> {
                false
            }
        }
    }

    private fun submitOrderWithPayPal(payPalPaymentData: PayPalPaymentData, token: String, payerId: String) {
        // The success command is posted only after the repository call returns, and it carries the
        // request the repository built.
        launchInViewModelScope("order_payment", false) {
            val paymentRequest = cartRepository.submitOrderWithPayPal(payPalPaymentData, token, payerId)
            submitPayment(paymentRequest)
        }
    }

    private fun confirmPayPalRepayment(token: String, payerId: String) {
        launchInViewModelScope("paypal_repayment", false) {
            // The let drops the repayment result. The success command gets args.paymentRequest
            // instead, and requireNotNull throws inside the launched block if that is absent.
            val paymentRequest = accountRepository.confirmPayPalRepayment(token, payerId).let { requireNotNull(args.paymentRequest) }
            submitPayment(paymentRequest)
        }
    }

    private fun submitOrder() {
        val payPalPaymentData = args.payPalPaymentData
        val paymentRequest = when {
            // When PayPal data exists, the error screen gets a request built from PayPal's payment
            // method, with orderId "0" and no delivery delay. Otherwise it gets
            // args.paymentRequest, which may be null.
            payPalPaymentData != null -> PaymentRequest(
                orderId = "0", deliveryDelay = null,
                paymentMethod = payPalPaymentData.paymentMethod
            )
            else -> args.paymentRequest
        }
        postCommand(ActionToCartError(paymentRequest))
    }

    /**
     * Email and payment source come straight from the arguments, so the success screen knows which
     * flow started the payment.
     */
    private fun submitPayment(paymentRequest: PaymentRequest) {
        val paymentSource = args.paymentSource
        val email = args.email
        postCommand(
            ActionToCartSuccess(
                email = email,
                paymentRequest = paymentRequest,
                paymentSource = paymentSource
            )
        )
    }
}
