/*
 * Runs the cart delivery step: it loads the cart and, for registered users, their saved addresses,
 * and sends shipping method and address changes to the cart repository. Pick-up points and
 * showrooms chosen earlier are read once from preferences as JSON when the model is built. Each
 * change is run on the io scheduler, and its result comes back on the ui scheduler to a handler
 * class that writes into this model's LiveData and navigation. initializeCartObserver must be
 * called to fill _selectedCart, from which selectedShippingMethod and isPointSelectionNeeded are
 * derived. Every subscription is added to disposables.
 */
package com.renneno.ecommerce.ui.modules.cartdelivery

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.renneno.ecommerce.ui.base.BaseViewModel
import com.renneno.ecommerce.data.api.exceptions.ApiException
import com.renneno.ecommerce.data.api.models.Cart
import com.renneno.ecommerce.data.api.models.CartAddress
import com.renneno.ecommerce.data.api.models.CartShowroomJsonAdapter
import app.ui5.toCartAddress
import com.renneno.ecommerce.data.api.models.DhlPointJsonAdapter
import com.renneno.ecommerce.data.api.models.InpostPointJsonAdapter
import com.renneno.ecommerce.data.api.models.ShippingMethod
import com.renneno.ecommerce.data.api.models.ShippingMethodJsonAdapter
import com.renneno.ecommerce.data.repositories.AccountRepository
import com.renneno.ecommerce.data.repositories.CartRepository
import com.renneno.ecommerce.util.JallaVoHelper
import com.squareup.moshi.Moshi
import app.core.RxSchedulers as SchedulerProvider
import errordialog.ErrorDialogDirections
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.rx3.rxSingle
import org.reactivestreams.Publisher
import preferences.PreferencesRepository

class CartDeliveryViewModel(
    private val jallaVo: JallaVoHelper,
    private val schedulers: SchedulerProvider,
    accountRepository: AccountRepository,
    private val preferencesRepository: PreferencesRepository,
    private val cartRepository: CartRepository,
    private val moshi: Moshi,
) : BaseViewModel() {
    /**
     * Hands the repository to the base class's property; loadCartAndAddresses reads it through
     * that property, not through the constructor parameter.
     */
    init { this.accountRepository = accountRepository }

    /**
     * Kotlin's toBoolean gives true only for the text "true" in any letter case, and false for
     * anything else, including null.
     */
    val isRegistered = preferencesRepository.getUserPasswordSalt().toBoolean()

    /**
     * Set by CartObserverCartHandler on the first cart it receives, so shippingMethodMissing is
     * worked out from the observed cart only once.
     */
    var initialized = false
    /**
     * These saved points are decoded once, at construction, so later changes in preferences are
     * not seen by this instance; a null here makes ShippingMethodCartHandler ask for a point.
     */
    val inpostPoint =
        preferencesRepository.inpostPoint?.let { InpostPointJsonAdapter(moshi).fromJson(it) }
    val storeShowroom =
        preferencesRepository.storeShowroom?.let {
            CartShowroomJsonAdapter(moshi).fromJson(it)
        }
    val cafeShowroom =
        preferencesRepository.cafeShowroom?.let {
            CartShowroomJsonAdapter(moshi).fromJson(it)
        }
    val dhlPoint = preferencesRepository.dhlPoint?.let { DhlPointJsonAdapter(moshi).fromJson(it) }
    val packeteryPoint = preferencesRepository.packeteryPoint

    private val savedShippingMethod =
        preferencesRepository.savedShippingMethod?.let {
            ShippingMethodJsonAdapter(moshi).fromJson(it)
        }

    val itemCount = MutableLiveData(0)
    /**
     * Written only by CartObserverCartHandler from the observed carts, while cart is written by
     * the load and by the update handlers.
     */
    val _selectedCart = MutableLiveData<Cart>()
    val cart = MutableLiveData<Cart>()
    /**
     * Reads the first shipping address, so a cart with an empty shippingAddresses list throws
     * inside this map.
     */
    val selectedShippingMethod = _selectedCart.map { it.shippingAddresses[0].shippingMethod }

    val addresses = MutableLiveData<List<CartAddress>>()
    val _deliveryTime = MutableLiveData<String>()
    val _shippingMethodMissing = MutableLiveData<Boolean>()
    private val isProcessing = MutableLiveData(false)

    val hasItems = itemCount.map {
        it > 0
    }

    // True for courier methods, or for pickup methods whose point has already been chosen
    val isPointSelectionNeeded = selectedShippingMethod.map {
        // Example: "dpd" is true through the first when; "inpost" with a saved inpostPoint is true
        // through the second; "inpost" with none, or a null method, is false.
        when (it?.code) {
            in disabledOnDeliverySelection -> true
            else -> false
        } || when (it?.code) {
            "inpost" -> inpostPoint != null
            "packetery" -> packeteryPoint != null
            "store_pickup" -> storeShowroom != null
            "cafestore" -> cafeShowroom != null
            "dhl_service_points" -> dhlPoint != null
            else -> false
        }
    }

    val selectedCart: LiveData<Cart>
        get() = _selectedCart

    val deliveryTime: LiveData<String>
        get() = _deliveryTime

    val shippingMethodMissing: LiveData<Boolean>
        get() = _shippingMethodMissing

    override fun onInit() {
        loadCartAndAddresses()
    }

    /**
     * Fetches the cart, pairs it with the addresses (or an empty list), and on success publishes
     * both together, so addresses never arrive without their cart.
     */
    fun loadCartAndAddresses() {
        disposables += cartRepository.getCart()
            .flatMap { cart ->
                // Saved addresses are only fetched for registered users
                if (isRegistered) {
                    accountRepository.getAddresses().map { cart to it.map { address -> address.toCartAddress() } }
                } else {
                    Single.just(cart to emptyList<CartAddress>())
                }
            }
            .doOnSuccess { (cart, _) -> itemCount.postValue(cart.totalItemsQty) }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .doOnSubscribe { isProcessing.value = true }
            .doFinally { isProcessing.value = false }
            .subscribeBy(
                onError = ::processError,
                onSuccess = { (cart, addresses) ->
                    this.cart.value = cart
                    this.addresses.value = addresses
                }
            )
    }

    /**
     * An ApiException with code 400 opens an error dialog with its message; the return leaves the
     * whole method, so processError is skipped for it.
     */
    fun processCartGenericError(e: Throwable) {
        (e as? ApiException)?.run {
            if (code == 400) {
                navigation.value = ErrorDialogDirections(dialog = true, message = message ?: "")
                return
            }
        }
        processError(e)
    }

    /** The screen's navigation (the address form's events): the older screens' [navigation]. */
    val navigationEvent get() = navigation

    /** Sets [address] as the cart's delivery address, then as its billing address. */
    fun setShippingAndBillingAddress(address: CartAddress) {
        // The billing address is set only after the delivery address update succeeds; a failure in
        // either step goes to the error handler, and the billing call's cart is published.
        disposables += cartRepository.updateAddress(address)
            .flatMap { cartRepository.setBillingAddress(address) }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribeBy(onError = ShippingAddressErrorHandler(this), onSuccess = CartUpdateHandler(this))
    }

    /**
     * Sets [method] on the cart (with no point: this version's pick-up point is chosen after it); a pick-up method then
     * asks for its point, again when [forceSelection] is set.
     */
    fun setShippingMethodInCart(method: ShippingMethod, forceSelection: Boolean) {
        // rxSingle wraps the suspending repository call; its errors go through
        // processCartGenericError, so a 400 is shown as a dialog.
        disposables += rxSingle { cartRepository.setShippingMethodInCart(method, "", null) }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribeBy(onError = ShippingMethodErrorHandler(this), onSuccess = ShippingMethodCartHandler(this, method, forceSelection))
    }

    /** Follows the screen's [carts], each the selected one; this version has no delivery time, so it is null. */
    fun initializeCartObserver(carts: Publisher<Cart>) {
        // Has no scheduler switch, so the handler runs on the publisher's thread and sets LiveData
        // values directly; carts must be emitted on the main thread.
        disposables += Flowable.fromPublisher(carts)
            .map { Pair<Cart?, String?>(it, null) }
            .subscribeBy(onError = CartObserverErrorHandler(this), onNext = CartObserverCartHandler(this))
    }
}

/**
 * Method codes that make isPointSelectionNeeded true whether or not any point is saved.
 */
private val disabledOnDeliverySelection = listOf(
    "toptrans",
    "urgent_cargus",
    "dhl_lotnik",
    "dhl_standard",
    "dhl",
    "dpd",
    "ups",
    "dpd_abroad",
    "dpd_cod",
)
