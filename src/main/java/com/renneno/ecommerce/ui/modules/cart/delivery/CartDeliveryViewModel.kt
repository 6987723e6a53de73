/*
 * Manages the cart's delivery step: it loads the cart and the customer's addresses, tracks the
 * chosen shipping method, and decides whether the user may continue to payment or must first pick
 * a pickup point. onInit loads the cart and the address list together and publishes both on the
 * main thread. The private callback classes handle the results of cart updates: they refresh the
 * cart, reorder the addresses and trigger navigation. Saved pickup points and showrooms are read
 * from preferences once, when the view model is built, and both enableToPayment and the picker
 * logic rely on them.
 */
package com.renneno.ecommerce.ui.modules.cart.delivery

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.renneno.ecommerce.analytics.AnalyticsProvider
import com.renneno.ecommerce.data.api.exceptions.ApiException
import com.renneno.ecommerce.data.api.models.Cart
import com.renneno.ecommerce.data.api.models.CartAddress
import com.renneno.ecommerce.data.api.models.CartShowroom
import com.renneno.ecommerce.data.api.models.CartShowroomJsonAdapter
import com.renneno.ecommerce.data.api.models.DhlPoint
import com.renneno.ecommerce.data.api.models.DhlPointJsonAdapter
import com.renneno.ecommerce.data.api.models.InpostPoint
import com.renneno.ecommerce.data.api.models.InpostPointJsonAdapter
import com.renneno.ecommerce.data.api.models.PacketeryPoint
import com.renneno.ecommerce.data.api.models.ShippingAddress
import com.renneno.ecommerce.data.api.models.ShippingMethod
import com.renneno.ecommerce.data.api.models.ShippingMethodJsonAdapter
import com.renneno.ecommerce.ui.base.BaseViewModel
import com.squareup.moshi.Moshi
import directions.ServicePointSelection as ActionToDhlPoints
import directions.InpostSelection as ActionToInpostPoints
import directions.PacketerySelection as ActionToPacketeryPoints
import directions.ShowroomSelection as ActionToShowrooms
import io.isGuestToken
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.ui5.toCartAddress
import com.renneno.ecommerce.ui.modules.cartdelivery.id
import com.renneno.ecommerce.ui.modules.cartdelivery.shippingMethod
import errordialog.ErrorDialogDirections
import com.renneno.ecommerce.data.repositories.AccountRepository
import repository.CartRepository
import storage.PreferencesRepository
import app.core.RxSchedulers as SchedulerProvider
import helpers.SchedulerHelper.subscribeOnIo

class CartDeliveryViewModel(
    private val schedulers: SchedulerProvider,
    accountRepository: AccountRepository,
    val preferencesRepository: PreferencesRepository,
    val cartRepository: CartRepository,
    val moshi: Moshi,
    val analyticsProvider: AnalyticsProvider
) : BaseViewModel() {
    init { this.accountRepository = accountRepository }
    /**
     * Works as a one-shot gate: the first cart update after a reset sets shippingMethodMissing,
     * and later updates leave it alone until SetShippingAddressCart clears this flag again.
     */
    var shippingInitialized = false
    private val isGuest = preferencesRepository.getCustomerToken().isGuestToken()
    /**
     * Holds a count rather than a boolean so that overlapping requests keep loading true until all
     * of them finish. For example, two running requests give 2, and after one completes the count
     * is 1, so loading stays true.
     */
    private val loadingCounter = MutableLiveData(0)
    val loading = loadingCounter.map { it > 0 }
    private val addresses = MutableLiveData<List<CartAddress>>()
    private val deliveryInfo = MutableLiveData<String?>()
    private val shippingMethodMissing = MutableLiveData<Boolean>()
    private val processing = MutableLiveData(false)
    private val cartLiveData = MutableLiveData<Cart>()
    private val updatedCart = MutableLiveData<Cart?>()
    /**
     * Always reads the first shipping address, so the cart must have at least one.
     */
    val selectedShippingMethod = cartLiveData.map { it.shippingAddresses[0].shippingMethod }

    // Couriers need nothing more; pickup methods need a saved point
    val enableToPayment = selectedShippingMethod.map { method ->
        when (method?.id) {
            "toptrans", "urgent_cargus", "dhl_lotnik", "dhl_standard", "dhl", "dpd", "ups", "dpd_saturday", "dpd_abroad", "dpd_cod" -> true
            "dhl_service_points" -> dhlPoint != null
            "inpost" -> inpostPoint != null
            "store_pickup" -> showroom != null
            "packetery" -> packeteryPoint != null
            "cafestore" -> cafeShowroom != null
            else -> false
        }
    }
    /**
     * Each of these is parsed from a JSON string stored in preferences. It stays null when the key
     * is absent or the JSON parses to null.
     */
    val inpostPoint: InpostPoint? = preferencesRepository.preferences.getString("is_selected_inpost", null)?.let {
        InpostPointJsonAdapter(moshi).fromJson(it)
    }
    val showroom: CartShowroom? = preferencesRepository.preferences.getString("is_selected_showroom", null)?.let {
        CartShowroomJsonAdapter(moshi).fromJson(it)
    }
    val cafeShowroom: CartShowroom? = preferencesRepository.preferences.getString("is_selected_cafe_showroom", null)?.let {
        CartShowroomJsonAdapter(moshi).fromJson(it)
    }
    val dhlPoint: DhlPoint? = preferencesRepository.preferences.getString("selected_dhl_point", null)?.let {
        DhlPointJsonAdapter(moshi).fromJson(it)
    }
    val packeteryPoint: PacketeryPoint? = preferencesRepository.getPacketeryPoint()

    val savedShippingMethod = preferencesRepository.preferences.getString("saved_shipping_method", null)?.let {
        ShippingMethodJsonAdapter(moshi).fromJson(it)
    }

    /**
     * A 400 ApiException is shown in an error dialog with its message, or an empty string if there
     * is none. Every other error goes to the shared processError handling.
     */
    private fun processCartGenericError(th: Throwable) {
        if (th is ApiException && th.code == 400) {
            navigation.value = ErrorDialogDirections(true, th.message ?: "")
        } else {
            processError(th)
        }
    }

    fun getCartLiveData(): MutableLiveData<Cart> {
        return cartLiveData
    }

    fun getDeliveryDelay() = cartLiveData.map { cart -> cart.deliveryDelay }

    private fun loadCartAndAddresses() {
        // Fetches the addresses only after the cart arrives and pairs the two, so that both reach
        // the UI in one emission. Each address is converted with toCartAddress.
        val observer = subscribeOnIo(
            schedulers,
            cartRepository.getCart()
                .flatMap { cart -> accountRepository.getAddresses().map { addressList -> cart to addressList } }
                .map { (cart, addressList) -> cart to addressList.map { it.toCartAddress() } }
        )
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { loadingCounter.value = (loadingCounter.value ?: 0) + 1 }
            .doFinally { loadingCounter.value = (loadingCounter.value ?: 0) - 1 }
            .subscribeBy(
                onError = ::processError,
                onSuccess = { (cart, addressList) ->
                    updatedCart.value = cart
                    cartLiveData.value = cart
                    addresses.value = addressList
                }
            )
        // Registering the subscription in disposables ties its lifetime to the view model.
        disposables.add(observer)
    }

    override fun onInit() {
        loadCartAndAddresses()
    }

    /**
     * Receives the updated cart together with optional delivery info. When the cart is non-null
     * and the address list is already loaded, it moves the cart's shipping address to the front.
     */
    private inner class InitializeCartObserverUpdate(val model: CartDeliveryViewModel) : (Pair<Cart?, String?>) -> Unit {
        override fun invoke(pair: Pair<Cart?, String?>) {
            val (cart, info) = pair
            if (cart != null) {
                model.cartLiveData.value = cart
                val addressesLiveData = model.addresses
                val list = addressesLiveData.value
                if (list != null) {
                    val updatedAddresses = list.toMutableList()
                    val cartAddress = cart.shippingAddresses[0].toCartAddress()
                    if (cartAddress != null) {
                        // Moves the cart's shipping address to the top of the list
                        val address = updatedAddresses.firstOrNull { it == cartAddress } ?: cartAddress
                        updatedAddresses.remove(address)
                        if (updatedAddresses.isEmpty()) {
                            updatedAddresses.add(address)
                        } else {
                            updatedAddresses.add(0, address)
                        }
                        addressesLiveData.value = updatedAddresses
                    }
                }
            }
            // This is set even when info is null, which clears any earlier delivery info.
            model.deliveryInfo.value = info
            if (!model.shippingInitialized) {
                model.shippingInitialized = true
                // The method is considered missing when the current selected method, or its id, is
                // null.
                model.shippingMethodMissing.value = model.selectedShippingMethod.value?.id == null
            }
        }
    }

    private inner class InitializeCartObserverError(val model: CartDeliveryViewModel) : (Throwable) -> Unit {
        override fun invoke(error: Throwable) {
            model.processError(error)
        }
    }

    private inner class SetShippingAddressCart(val model: CartDeliveryViewModel) : (Cart) -> Unit {
        override fun invoke(cart: Cart) {
            // Clearing the gate makes the next cart update recompute shippingMethodMissing for the
            // new address.
            model.shippingInitialized = false
            model.updatedCart.value = cart
        }
    }

    private inner class SetShippingAddressError(val model: CartDeliveryViewModel) : (Throwable) -> Unit {
        override fun invoke(th: Throwable) {
            model.processError(th)
        }
    }

    // Opens the pickup point picker when no point is saved or a new choice is forced
    private inner class ShippingMethodCartUpdate(val model: CartDeliveryViewModel, val method: ShippingMethod, val forcePicker: Boolean) : (Cart) -> Unit {
        override fun invoke(cart: Cart) {
            model.updatedCart.value = cart
            model.shippingMethodMissing.value = false
            // forcePicker reopens the picker even when a point is already saved. When no case
            // matches, navigation is set to null, meaning the user stays on this screen.
            val pickInpost = "inpost" == method.id && (model.inpostPoint == null || forcePicker)
            val code = method.id
            val pickShowroom = "store_pickup" == code && (model.showroom == null || forcePicker)
            val pickCafe = "cafestore" == code && (model.cafeShowroom == null || forcePicker)
            val pickDhlPoint = "dhl_service_points" == code && (model.dhlPoint == null || forcePicker)
            val pickPacketeryPoint = "packetery" == code && (model.packeteryPoint == null || forcePicker)
            val direction = if (pickInpost) {
                ActionToInpostPoints(true)
            } else if (pickShowroom || pickCafe) {
                // Both showroom-based methods share one picker. The second argument is true only
                // for "cafestore" and false for "store_pickup".
                ActionToShowrooms(false, "cafestore" == code)
            } else if (pickDhlPoint) {
                val currentCart = model.getCartLiveData().value
                // Uses the cart held before this update, so cartLiveData must already have a value
                // with at least one shipping address.
                val address: ShippingAddress = currentCart!!.shippingAddresses[0]
                ActionToDhlPoints(false, address)
            } else if (pickPacketeryPoint) {
                ActionToPacketeryPoints(false)
            } else null
            model.navigation.value = direction
        }
    }

    private inner class ShippingMethodCartError(val model: CartDeliveryViewModel) : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            // Unlike the other error handlers, this one shows a dialog for 400 responses.
            model.processCartGenericError(throwable)
        }
    }
}
