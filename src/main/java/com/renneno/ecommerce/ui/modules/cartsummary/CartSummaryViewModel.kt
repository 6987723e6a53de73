/*
 * Loads the cart for the summary screen and exposes it through LiveData, together with loading and
 * checkout-enabled flags for the view. Construction reads the saved delivery choices from
 * preferences and decodes the JSON ones with Moshi adapters. It also derives the country flags;
 * init then sets whether checkout is enabled and starts the first load. loadCart and refresh fetch
 * the cart through the repository, while the setters and navigate methods post to shared LiveData.
 * Helper function objects in this package read this model's cart and post to its navigationEvent.
 */
package com.renneno.ecommerce.ui.modules.cartsummary

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import com.facebook.appevents.AppEventsLogger
import com.renneno.ecommerce.data.api.models.Cart
import com.renneno.ecommerce.data.api.models.CartShowroomJsonAdapter
import com.renneno.ecommerce.data.api.models.DhlPointJsonAdapter
import com.renneno.ecommerce.data.api.models.InpostPointJsonAdapter
import com.renneno.ecommerce.data.api.models.ShippingMethodJsonAdapter
import com.renneno.ecommerce.analytics.Analytics as AnalyticsRepository
import com.renneno.ecommerce.data.repositories.CartRepository
import com.renneno.ecommerce.data.repositories.ProductRepository
import com.renneno.ecommerce.util.AnalyticsHelper
import com.renneno.ecommerce.util.JallaVoHelper
import com.squareup.moshi.Moshi
import core.AppInfo
import core.SchedulerProvider
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import storage.PreferencesRepository
import storage.StoreRepository

class CartSummaryViewModel(
    val schedulers: SchedulerProvider,
    val preferencesRepository: PreferencesRepository,
    val storeRepository: StoreRepository,
    val cartRepository: CartRepository,
    val productRepository: ProductRepository,
    val moshi: Moshi,
    val appEventsLogger: AppEventsLogger,
    val analyticsHelper: AnalyticsHelper,
    val jallaVo: JallaVoHelper,
    val analyticsRepository: AnalyticsRepository,
    val appInfo: AppInfo,
) : BaseViewModel() {

    /**
     * True from subscription until the cart request ends, whether it succeeds or fails.
     */
    val isLoading = MutableLiveData<Boolean>()

    val cartLiveData = MutableLiveData<Cart>()

    /**
     * Read-only view of cartLiveData; the helper classes read cart.value, which stays null until
     * the first successful load.
     */
    val cart: LiveData<Cart> get() = cartLiveData

    val isCheckoutEnabled = MutableLiveData<Boolean>()
    val isProcessing = MutableLiveData<Boolean>()
    /**
     * Assigned in init; true for a Polish store or when the language is "de".
     */
    val isDefaultCountry: Boolean

    /**
     * Decoded once at construction, so later preference changes are not seen here; null when
     * nothing is saved.
     */
    val inpostPoint =
        preferencesRepository.getInpostPoint()?.let { InpostPointJsonAdapter(moshi).fromJson(it) }

    val selectedShowroom =
        preferencesRepository.getCartShowroom()
            ?.let { CartShowroomJsonAdapter(moshi).fromJson(it) }

    val cafeShowroom =
        preferencesRepository.preferences.getString("is_selected_cafe_showroom", null)
            ?.let { CartShowroomJsonAdapter(moshi).fromJson(it) }

    val dhlPoint =
        preferencesRepository.getDhlPoint()?.let { DhlPointJsonAdapter(moshi).fromJson(it) }

    /**
     * Kept as returned by the repository, with no JSON decoding here.
     */
    val packeteryPoint = preferencesRepository.getPacketeryPoint()

    /**
     * Only the method code is kept; it is null when no method is saved or its code is null.
     */
    val savedShippingMethod =
        preferencesRepository.preferences.getString("saved_shipping_method", null)
            ?.let { ShippingMethodJsonAdapter(moshi).fromJson(it)?.methodCode }

    var couponCode = ""

    val isPolishCountry =
        StoreCodes.isPolishStore(preferencesRepository.getStoreCode())

    /**
     * The stored country code is looked up in appInfo.countries; an unknown code gives false.
     */
    val showVatIncluded =
        appInfo.countries.find { it.code == preferencesRepository.getCountryCode() }?.isVatIncluded ?: false

    init {
        // Must be assigned before the next line reads it.
        isDefaultCountry =
            isPolishCountry || preferencesRepository.language() == "de"
        // Example: a Polish store gives isDefaultCountry true, so checkout starts disabled;
        // another store with language "en" starts enabled.
        isCheckoutEnabled.setValue(!isDefaultCountry)
        loadCart()
    }

    override fun refresh() {
        loadCart()
    }

    /**
     * Each call adds a new subscription to disposables, and an earlier request is not cancelled.
     */
    fun loadCart() {
        disposables += cartRepository.getCart()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.mainThread())
            .doOnSubscribe {
                // This runs on the thread that calls loadCart, because subscribing happens there,
                // and setValue needs the main thread.
                isLoading.setValue(true)
            }
            .doFinally {
                // Runs after success, error or disposal, so the flag is always cleared.
                isLoading.setValue(false)
            }
            .subscribeBy(
                onError = ::processError,
                onSuccess = {
                    cartLiveData.setValue(it)
                }
            )
    }

    // The summary rows' calls (declared nowhere; written from the fragment): the order's comment and the agreements
    // ticked (the terms' one enables checkout), and the rows' edit buttons (the older delivery and payment steps) and terms link.
    var orderComment = ""
    /**
     * Only stored here; nothing in this class reads it.
     */
    var isTrustmateAgreementChecked = false

    fun setComment(text: String) { orderComment = text }

    /**
     * Example: in a default country, unticking gives false; elsewhere the result is always true.
     */
    fun setCheckedAgreement(checked: Boolean) = isCheckoutEnabled.setValue(checked || !isDefaultCountry)

    fun setCheckedTrustmateAgreement(checked: Boolean) { isTrustmateAgreementChecked = checked }

    fun navigateToCartPayment() = navigationEvent.setValue(androidx.navigation.ActionOnlyNavDirections(pl.com.renneno.ecommerce.R.id.cartPaymentMethodFragment))

    fun navigateToCartDelivery() = navigationEvent.setValue(androidx.navigation.ActionOnlyNavDirections(pl.com.renneno.ecommerce.R.id.action_to_cart_delivery))

    fun navigateToTerms() = navigationEvent.setValue(androidx.navigation.ActionOnlyNavDirections(pl.com.renneno.ecommerce.R.id.action_to_terms))
}
