/*
 * Drives the cart summary screen by loading the cart on creation and publishing it, a loading flag
 * and a BLIK error through LiveData. Checkout choices saved as JSON in shared preferences are read
 * once, at construction. On pay, a PayPal express cart fetches a token and the agreements, then
 * navigates to PayPal. Any other cart checks the BLIK code, places the order with the agreements,
 * comment and code, logs the purchase and navigates by payment type. loadCart sets cartLiveData
 * and isBlikPayment, and the pay path reads both. Callers must set comment and blikCode before
 * paying, and every subscription is added to disposables.
 */
package com.renneno.ecommerce.ui.modules.cart.summary

import androidx.lifecycle.MutableLiveData
import com.renneno.ecommerce.analytics.AnalyticsProvider
import com.renneno.ecommerce.data.api.exceptions.ApiException
import com.renneno.ecommerce.data.api.models.Cart
import com.renneno.ecommerce.data.api.models.CartShowroom
import com.renneno.ecommerce.data.api.models.CartShowroomJsonAdapter
import com.renneno.ecommerce.data.api.models.DhlPointJsonAdapter
import com.renneno.ecommerce.data.api.models.InpostPointJsonAdapter
import com.renneno.ecommerce.data.api.models.PayPalExpressRequestBody
import com.renneno.ecommerce.data.api.models.PayPalPaymentData
import com.renneno.ecommerce.data.api.models.PaymentMethodJsonAdapter
import com.renneno.ecommerce.data.api.models.ShippingMethodJsonAdapter
import viewmodel.BaseViewModel
import com.squareup.moshi.Moshi
import common.AppInfo
import common.SchedulerProvider
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.Singles
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.Locale
import pl.com.renneno.ecommerce.R
import repositories.CartRepository
import repositories.PreferencesRepository
import repositories.StoreRepository

class CartSummaryViewModel(
    val schedulers: SchedulerProvider,
    val preferences: PreferencesRepository,
    val storeRepository: StoreRepository,
    val cartRepository: CartRepository,
    val analytics: AnalyticsProvider,
    val moshi: Moshi,
    appInfo: AppInfo,
) : BaseViewModel() {

    /**
     * Set to true on subscribe and back to false in doFinally, so it also resets on error or
     * disposal.
     */
    val pendingResults = MutableLiveData<Boolean>()

    val cartLiveData = MutableLiveData<Cart>()
    val paymentAvailable = MutableLiveData<Boolean>()

    val trustmateAccepted = MutableLiveData<Boolean>()
    val loyaltyPoints = MutableLiveData<List<adapters.LoyaltyPointsAdapter.Item>>()

    /**
     * False when no configured country matches the delivery country code; fixed for this
     * instance's lifetime.
     */
    val isInpostAvailable = appInfo.countries.find {
        it.code == preferences.getDeliveryCountryCode()
    }?.inpostAvailable ?: false

    /**
     * Each saved selection is null when its key is absent; later preference changes are not seen
     * by this instance.
     */
    val selectedInpostPoint = preferences.sharedPreferences.getString(SHOP_IS_SELECTED_INPOST, null)?.run {
        InpostPointJsonAdapter(moshi).fromJson(this)
    }

    val selectedShowroom = preferences.sharedPreferences.getString(SHOP_IS_SELECTED_SHOWROOM, null)?.run {
        CartShowroomJsonAdapter(moshi).fromJson(this)
    }

    val selectedCafeShowroom: CartShowroom? = preferences.sharedPreferences.getString(SHOP_IS_SELECTED_CAFE_SHOWROOM, null)?.run {
        CartShowroomJsonAdapter(moshi).fromJson(this)
    }

    val selectedDhlPoint = preferences.sharedPreferences.getString(SHOP_SELECTED_DHL_POINT, null)?.run {
        DhlPointJsonAdapter(moshi).fromJson(this)
    }

    val selectedPacketeryPoint = preferences.packeteryPoint

    /**
     * Only the methodCode of the saved shipping method is kept.
     */
    val selectedShippingMethodId: String? = preferences.sharedPreferences.getString(
        SHOP_SAVED_SHIPPING_METHOD,
        null
    )
        ?.run {
            ShippingMethodJsonAdapter(moshi).fromJson(this)
        }?.methodCode

    /**
     * A null code, from a missing key or a null parse, falls to else, giving false; these are the
     * same three codes submitOrder treats as cash.
     */
    val isCashPayment = preferences.sharedPreferences.getString(SHOP_SAVED_BILLING_METHOD, null)
        ?.run {
            PaymentMethodJsonAdapter(moshi).fromJson(this)
        }?.code.let { code ->
            when (code) {
                "cashondeliverycafe",
                "cashinstore",
                "cashondelivery" -> true
                else -> false
            }
        }

    /**
     * Recomputed on every successful loadCart and read by submitOrder.
     */
    var isBlikPayment: Boolean = false

    /**
     * Written by callers and passed unchanged to placeOrder.
     */
    var comment: String = ""
    var blikCode: String = ""

    /**
     * True when the country code is blank; isPolandOrGermany is also true when the language is
     * "de".
     */
    val isStoreInPoland = preferences.getCountryCode().isBlank()
    val isPolandOrGermany = isStoreInPoland || preferences.getLanguage() == "de"

    val blikErrorMessage: MutableLiveData<Int> = MutableLiveData()

    init {
        // Set only here, before the first load; nothing in this class changes it later.
        paymentAvailable.value = !isPolandOrGermany
        loadCart()
    }

    fun loadCart() {
        // Results are observed on the main thread so the LiveData values can be set directly;
        // errors go to processError.
        cartRepository.getCart()
            .subscribeOn(schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { pendingResults.value = true }
            .doFinally { pendingResults.value = false }
            .subscribeBy(
                onError = ::processError,
                onSuccess = {
                    cartLiveData.value = it
                    isBlikPayment = it.selectedPaymentMethod.code == "dotpay_blik"
                }
            ).let(disposables::add)
    }

    fun onPayClick() {
        // A null cart or payment method fails the check and goes to submitOrder.
        if (cartLiveData.value?.selectedPaymentMethod?.code == "paypal_express") {
            startPayPalPayment()
        } else {
            submitOrder()
        }
    }

    private fun startPayPalPayment() {
        // Non-null because onPayClick only reaches here after finding a loaded cart.
        val cart = cartLiveData.value!!
        val body = PayPalExpressRequestBody("paypal/express/return", "paypal/express/cancel")
        // Succeeds only when both requests succeed; a failure in either goes to onError.
        Singles.zip(
            cartRepository.getPayPalExpressToken(body).map { it.data },
            storeRepository.getAgreements()
        )
            .subscribeOn(schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { pendingResults.value = true }
            .doFinally { pendingResults.value = false }
            .subscribeBy(
                onError = { e ->
                    if (e is ApiException && e.code == 400) {
                        // A 400 ApiException shows its message in an error dialog, or an empty
                        // string if the message is null; other errors go to processError.
                        navigationEvent.value = CartSummaryFragmentDirections.actionToErrorDialog(e.message ?: "")
                    } else {
                        processError(e)
                    }
                },
                onSuccess = { (expressToken, agreements) ->
                    // Only a single trustmate agreement among the checkout ones is taken into account
                    val trustmateAgreementId = agreements
                        .filter { it.type == "checkout" }
                        .singleOrNull { it.name?.lowercase(Locale.ROOT)?.contains("trustmate") == true }
                        ?.id
                    val agreementIds = arrayListOf(2)
                    if (trustmateAccepted.value == true && trustmateAgreementId != null) {
                        // For example, an accepted agreement with id 7 gives [2, 7]; if it was not
                        // accepted or no single match exists, the list is [2].
                        agreementIds.add(trustmateAgreementId)
                    }
                    navigationEvent.value = CartSummaryFragmentDirections.actionToPayPal(
                        PayPalPaymentData(expressToken, cart.selectedPaymentMethod, agreementIds)
                    )
                }
            ).let(disposables::add)
    }

    private fun submitOrder() {
        // Only for BLIK payments: a code shorter than 6 characters, such as "12345", sets the
        // error and returns without any request.
        if (isBlikPayment && (blikCode.isBlank() || blikCode.length < 6)) {
            blikErrorMessage.value = R.string.cart_payment_blik_error
            return
        }
        // The order is placed only after the agreements arrive; the purchase is logged before the
        // subscriber navigates.
        storeRepository.getAgreements()
            .flatMap { agreements -> cartRepository.placeOrder(agreements, comment, blikCode) }
            .subscribeOn(schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { pendingResults.value = true }
            .doFinally { pendingResults.value = false }
            .doOnSuccess { analytics.logPurchase(it) }
            .subscribeBy(
                onError = { e ->
                    if (e is ApiException && e.code == 400) {
                        navigationEvent.value = CartSummaryFragmentDirections.actionToErrorDialog(e.message ?: "")
                    } else {
                        processError(e)
                    }
                },
                onSuccess = { request ->
                    val isCash = when (request.paymentMethod.code) {
                        "cashondeliverycafe",
                        "cashinstore",
                        "cashondelivery" -> true
                        else -> false
                    }
                    navigationEvent.value = if (isCash) {
                        CartSummaryFragmentDirections.actionToCartFinal()
                    } else {
                        CartSummaryFragmentDirections.actionToPayment(request)
                    }
                }
            ).let(disposables::add)
    }

    companion object {
        /**
         * Shared-preference keys for the saved checkout selections read by the properties above.
         */
        private const val SHOP_IS_SELECTED_INPOST = "is_selected_inpost"
        private const val SHOP_IS_SELECTED_SHOWROOM = "is_selected_showroom"
        private const val SHOP_IS_SELECTED_CAFE_SHOWROOM = "is_selected_cafe_showroom"
        private const val SHOP_SELECTED_DHL_POINT = "selected_dhl_point"
        private const val SHOP_SAVED_SHIPPING_METHOD = "saved_shipping_method"
        private const val SHOP_SAVED_BILLING_METHOD = "saved_billing_method"
    }

    /**
     * Retry reloads only the cart; a failed pay attempt is not repeated.
     */
    override fun onRetry() {
        loadCart()
    }
}
