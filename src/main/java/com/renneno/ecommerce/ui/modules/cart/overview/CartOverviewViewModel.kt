/*
 * Holds the checkout overview screen's state and turns the user's actions into cart updates,
 * navigation commands and order placement. loadData fetches the cart, fills in a missing billing
 * address, loads a customer's saved addresses and passes everything to rebuildState. Each action
 * that changes the cart (delivery, payment, invoice, coupons) also ends in rebuildState, using the
 * cart the repository returns. rebuildState derives the whole CartOverviewUiState from one cart:
 * prices, products, delivery and payment choices, which checkout steps are visible, and which
 * error fields still apply. SubmitOrder checks the visible fields that pass stored, then shows the
 * address dialog or starts a PayPal or standard order. State lives in _state and a few private
 * fields, which the launched coroutines read and write.
 */
package com.renneno.ecommerce.ui.modules.cart.overview

import addressdialog.CheckShouldShowNonUkrainianAddressDialogUseCase
import androidx.navigation.ActionOnlyNavDirections
import bankdetails.GetPaymentMethodBankDetailsUseCase
import app.cart2.ActionToCartGenericError
import app.cart2.CartOverviewKsefTexts
import app.cart2.CartOverviewPaymentMethod
import app.cart2.CartOverviewPrices
import app.cart2.CartOverviewUiState
import app.cart2.CheckoutAction
import app.cart6.PersonalizationItem
import app.cart2.SetDeliveryMethod
import app.cart2.SetPaymentMethod
import com.renneno.ecommerce.analytics.Analytics
import com.renneno.ecommerce.data.api.enums.PaymentMethodType
import com.renneno.ecommerce.data.api.enums.RegulationKind
import com.renneno.ecommerce.data.api.enums.ShippingMethodType
import com.renneno.ecommerce.data.api.exceptions.ApiException
import com.renneno.ecommerce.data.api.models.Address
import com.renneno.ecommerce.data.api.models.AppConfigButton
import com.renneno.ecommerce.data.api.models.Cart
import com.renneno.ecommerce.data.api.models.DeliveryTime
import com.renneno.ecommerce.data.api.models.PaymentMethod
import com.renneno.ecommerce.data.api.models.PaymentRequest
import com.renneno.ecommerce.data.api.models.ShippingMethod
import com.renneno.ecommerce.data.api.models.StoreConfig
import com.renneno.ecommerce.data.repositories.AccountRepository
import com.renneno.ecommerce.data.repositories.CartRepository
import com.renneno.ecommerce.data.repositories.WelbeNixRepository
import com.renneno.ecommerce.data.repositories.StoreRepository
import com.renneno.ecommerce.domain.cart.delivery.SetLastShippingIfNotAlreadySelectedUseCase
import com.renneno.ecommerce.domain.cart.delivery.SetShippingMethodWithSavedPointUseCase
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import com.renneno.ecommerce.ui.modules.cart.overview.addresses.CartOverviewAddressesMode
import com.renneno.ecommerce.ui.modules.deliverypoints.DeliveryPointKind
import com.renneno.ecommerce.ui.modules.deliverypoints.search.DeliveryPointsNavArgs
import com.squareup.moshi.Moshi
import defaultaddress.SetDefaultAddressIfNotAlreadySelected
import app.cart6.DiscountCode
import app.ui5.toCartAddress
import extensions.toShippingAddress
import integration.IntegrationService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.rx3.await
import timber.log.Timber
import paymenticon.GetPaymentMethodIconUseCase
import paymentmethod.GetSelectedPaymentMethodUseCase
import payu.GetSelectedPayUBankUseCase
import pl.com.renneno.ecommerce.R
import app.cart5.AppPreferences as PreferencesRepository
import restore.RestoreSavedPaymentMethodUseCase
import shippingaddress.GetSelectedShippingAddressUseCase
import shipping.GetSelectedShippingMethodDetailsUseCase
import usecases.GetCartOverviewProductItemUseCase
import usecases.IsShippingAddressValidUseCase
import app.cart2.ActionToCartSuccess
import app.cart2.ActionToOrderPayment
import com.renneno.ecommerce.data.api.models.PayPalExpressRequestBody
import com.renneno.ecommerce.ui.modules.orderpayment.OrderPaymentSource
import com.renneno.ecommerce.ui.modules.orderpayment.PayPalPaymentData

class CartOverviewViewModel(
    internal val cartRepository: CartRepository,
    internal val accountRepository: AccountRepository,
    internal val moshi: Moshi,
    private val analytics: Analytics,
    internal val storeRepository: StoreRepository,
    private val preferencesRepository: PreferencesRepository,
    private val getSelectedPayUBankUseCase: GetSelectedPayUBankUseCase,
    private val getPaymentMethodIconUseCase: GetPaymentMethodIconUseCase,
    private val isShippingAddressValidUseCase: IsShippingAddressValidUseCase,
    private val getSelectedPaymentMethodUseCase: GetSelectedPaymentMethodUseCase,
    private val restoreSavedPaymentMethodUseCase: RestoreSavedPaymentMethodUseCase,
    private val getCartOverviewProductItemUseCase: GetCartOverviewProductItemUseCase,
    private val getSelectedShippingAddressUseCase: GetSelectedShippingAddressUseCase,
    private val getPaymentMethodBankDetailsUseCase: GetPaymentMethodBankDetailsUseCase,
    internal val setShippingMethodWithSavedPointUseCase: SetShippingMethodWithSavedPointUseCase,
    internal val getSelectedShippingMethodDetailsUseCase: GetSelectedShippingMethodDetailsUseCase,
    private val setLastShippingIfNotAlreadySelectedUseCase: SetLastShippingIfNotAlreadySelectedUseCase,
    private val checkShouldShowNonUkrainianAddressDialogUseCase: CheckShouldShowNonUkrainianAddressDialogUseCase,
    private val setDefaultAddressIfNotAlreadySelected: SetDefaultAddressIfNotAlreadySelected,
    internal val welbeNixRepository: WelbeNixRepository,
    private val goodylabsService: IntegrationService,
) : BaseViewModel() {
    // rebuildState reads this for the personalization product and the receipt and KSeF texts;
    // while it is null, ksefTexts stays null and no personalization product is passed to the
    // product use case.
    private var storeConfig: StoreConfig? = null

    // Passed unchanged into the DiscountCode item on every rebuildState, together with the two
    // flags below.
    private var discountAmount: Float? = null

    private var isShippingCalculated = false

    private var isLoyaltyApplied = false

    // Worked out once, when the view model is built: a blank auth token means a guest. It decides
    // the address navigation, the login action, whether the agreement is required and whether
    // analytics fetches the customer. It is not recomputed later.
    internal val isLoggedIn = !preferencesRepository.getAuthToken().isBlank()

    // Every change goes through update with copy, so concurrent coroutines replace the whole state
    // rather than writing single fields.
    private val _state = MutableStateFlow(CartOverviewUiState())

    val state = _state.asStateFlow()

    /** The state under the names the order's placing reads it (and DeliveryPointListener). */
    val uiState get() = _state
    // Alias that order placement uses to read the cart's email.
    private val cartState get() = state

    // onInit calls loadData as well, so each call starts its own fetch and full rebuild.
    init {
        loadData()
    }

    // Also serves as the back action (BackClick). While a load or submission is running, leaving
    // is refused so the request is not abandoned halfway.
    override fun retry() {
        if(_state.value.isLoading){
            Timber.w("Can't exit cart when loading")
            return
        }
        postCommand(CartOverviewViewModelDirections.actionToCart())
    }

    override fun onInit() {
        loadData()
    }

    fun loadData() {
        launchInViewModelScope("load_cart_overview", true) {
                loadDataInternal()
        }
    }

    // The loading flag frames the whole fetch. The cart comes first, then the addresses, and
    // rebuildState receives both so the address list is replaced only here.
    private suspend fun loadDataInternal() {
        _state.update {
            it.copy(
                isLoading = true
            )
        }
        // The cart (its billing address completed from the delivery one) and, for a customer, the address book.
        runCatching { setCorrectBillingAddress(cartRepository.getCart().await()) to getUserAddresses() }
            .onSuccess { (cart, addresses) -> rebuildState(cart, null, null, addresses, null) }
            .onFailure { handleLoadError(it) }
        // Reached after success and failure alike, because runCatching absorbs the exception, so
        // the spinner clears either way.
        _state.update { it.copy(isLoading = false) }
    }

    // Guests always get an empty list, which sends every address action to the edit forms instead
    // of the address book.
    private suspend fun getUserAddresses(): List<Address> =
        if (isLoggedIn) accountRepository.getCustomerAddresses() else emptyList()

    /** A screen of the checkout changed the cart (an address, the bank, a discount code): the overview loads it again. */
    fun onDeliveryAddressChanged() = loadData()

    fun onBillingAddressChanged() = loadData()

    // The bundle is not read; the chosen bank is taken from the reloaded cart.
    fun onPaymentBankChanged(result: android.os.Bundle) = loadData()

    fun onCartDiscountCouponResult() = loadData()

    /** The invoice dialog's confirmation: the invoice is wanted (or no longer). */
    fun onInvoiceDialogClicked() = onEvent(CheckoutAction.ToggleInvoice)

    /** A pick-up point was chosen (and saved): the delivery method is set again, now with its point. */
    suspend fun onSetDeliveryPoint(method: ShippingMethod, cart: Cart) {
        // When the use case returns null, the cart the listener captured is used, so the screen
        // still rebuilds from the last known cart.
        rebuildState(setShippingMethodWithSavedPointUseCase(method) ?: cart)
    }

    // Guests, and customers with no saved addresses, go straight to the billing form prefilled
    // with the current billing address. Everyone else picks from the address book in BILLING mode.
    fun onBillingAddressRequested() {
        val state = _state.value
        if (!isLoggedIn || state.addresses.isEmpty()) {
            postCommand(
                CartOverviewViewModelDirections.actionToCartInvoiceAddress(
                    state.billingAddress
                )
            )
        } else {
            postCommand(
                CartOverviewViewModelDirections.actionToCartOverviewAddresses(
                    CartOverviewAddressesMode.BILLING
                )
            )
        }
    }

    // Works on a snapshot of the state taken on entry. Navigation is posted at once, while
    // repository calls run in launched coroutines that finish by rebuilding the state.
    fun onEvent(event: CheckoutAction) {
        val state = _state.value
        when (event) {
            // Same split as for the billing address: the new-address form for guests and for empty
            // address books, the address book otherwise.
            CheckoutAction.ChangeDeliveryAddress -> {
                if (!isLoggedIn || state.addresses.isEmpty()) {
                    postCommand(
                        CartOverviewViewModelDirections.actionToCartNewAddress(
                            state.address
                        )
                    )
                } else {
                    postCommand(
                        CartOverviewViewModelDirections.actionToCartOverviewAddresses(
                            CartOverviewAddressesMode.DELIVERY
                        )
                    )
                }
            }

            CheckoutAction.OpenDelivery -> {
                postCommand(CartOverviewViewModelDirections.actionToCartOverviewDelivery())
            }

            is SetDeliveryMethod -> {
               launchInViewModelScope("set_delivery_method", false) {
                   setDeliveryMethod(event.method)
               }
            }

            CheckoutAction.ChangeDeliveryPoint -> {
                // The selected method's code picks the kind of point picker. An unknown code, or a
                // type with no picker in this mapping, returns early and posts nothing. For
                // example, a method whose code resolves to ShippingMethodType.Dpd opens the picker
                // with DeliveryPointKind.DPD.
                val selectedMethod = state.selectedDeliveryMethod?.methodCode
                val shippingMethodType = ShippingMethodType.findShippingMethodTypeByCode(selectedMethod)

                val kind = when (shippingMethodType) {
                    ShippingMethodType.AllegroLockbox,
                    ShippingMethodType.InpostParcelLocker -> DeliveryPointKind.INPOST
                    ShippingMethodType.RenneNoPickup -> DeliveryPointKind.RENNENO_STORE
                    ShippingMethodType.PacketeryZpoint -> DeliveryPointKind.PACKETERY

                    ShippingMethodType.Dpd -> DeliveryPointKind.DPD
                    ShippingMethodType.PaxyLocker -> DeliveryPointKind.PAXY

                    ShippingMethodType.MeestShopKurier -> DeliveryPointKind.MEEST
                    ShippingMethodType.MeestNovaBranch -> DeliveryPointKind.MEEST_NOVA
                    else -> null
                } ?: return
                val args = DeliveryPointsNavArgs(kind, true)
                postCommand(CartOverviewViewModelDirections.actionCartOverviewToDeliveryPoints(args))
            }

            CheckoutAction.OpenPayment -> {
                postCommand(CartOverviewViewModelDirections.actionToCartOverviewPayment())
            }

            is SetPaymentMethod -> {
                // Payment types with a bank selector open the bank screen instead, carrying the
                // current invoice flag; the chosen bank comes back through onPaymentBankChanged.
                // An unknown code counts as having no selector, so the method is set directly.
                val shouldShowBankSelector =
                    PaymentMethodType.findPaymentMethodTypeByCode(event.method.code)?.hasBankSelector
                        ?: false
                if (shouldShowBankSelector) {
                    postCommand(
                        CartOverviewViewModelDirections.actionToCartBank(
                            event.method,
                            state.isInvoiceSelected
                        )
                    )
                } else {
                    launchInViewModelScope("set_payment_method", false) {
                        setPaymentMethod(event.method)
                    }
                }
            }

            CheckoutAction.BillingAddressRequested -> {
                onBillingAddressRequested()
            }

            CheckoutAction.ToggleInvoice -> {
                // The invoice is a flag sent together with the payment method, so with no method
                // selected the toggle is ignored.
                val selectedInvoice = state.selectedPaymentMethod
                if(selectedInvoice == null) {
                    return
                }
                launchInViewModelScope("toggle_invoice", false) {
                    toggleInvoice(selectedInvoice.method)
                }
            }

            CheckoutAction.ToggleShowPrices -> {
                // This action flips the agreement checkbox. The rebuild with the current cart then
                // drops the AGREEMENT error once the box is checked.
                _state.update { it.copy(isAgreementChecked = !it.isAgreementChecked) }
                updateCartWithDefaults()
            }

            CheckoutAction.SubmitOrder -> {
                // Without a cart there is nothing to validate or submit. Only fields that are
                // currently visible are checked, so a step the user has not reached yet is never
                // flagged.
                val cart = state.cart ?: return
                val paymentMethod = cart.selectedPaymentMethod
                val state1 = _state.value
                // Only errorScrollFields decide whether the order goes ahead. errorFields (an
                // invalid address) is shown but does not on its own stop submission.
                val errorFields = mutableListOf<CartOverviewField>()
                val errorScrollFields = mutableListOf<CartOverviewField>()
                val address = state1.address
                val shippingMethod = state1.selectedDeliveryMethod
                val visibleFields = state1.visibleFields

                if (address == null && CartOverviewField.ADDRESS in visibleFields) errorScrollFields.add(
                    CartOverviewField.ADDRESS
                )
                if(state1.isAddressInvalid && CartOverviewField.ADDRESS in visibleFields) {
                    errorFields.add(CartOverviewField.ADDRESS)
                }

                // DELIVERY_POINT is checked only when a method is selected and its code resolves
                // to a known type. The else keeps a missing method from also flagging the point.
                // Example: a recognised pick-up method with deliveryPoint null adds
                // DELIVERY_POINT.
                val shippingMethodType = ShippingMethodType.findShippingMethodTypeByCode(shippingMethod?.methodCode)
                if (shippingMethod == null && CartOverviewField.DELIVERY_METHOD in visibleFields) errorScrollFields.add(
                    CartOverviewField.DELIVERY_METHOD
                )
                else if(shippingMethodType != null && state1.deliveryPoint == null && CartOverviewField.DELIVERY_POINT in visibleFields) errorScrollFields.add(
                    CartOverviewField.DELIVERY_POINT
                )
                if (state1.selectedPaymentMethod == null && CartOverviewField.PAYMENT_METHOD in visibleFields) errorScrollFields.add(
                    CartOverviewField.PAYMENT_METHOD
                )

                // The agreement is required only from guests, whose agreement section is
                // always visible, so unlike the other checks this one does not depend on
                // visibility.
                if (!isLoggedIn && !state1.isAgreementChecked) {
                    errorScrollFields.add(CartOverviewField.AGREEMENT)
                }
                // Both lists are stored so the UI can mark every failing step, including those
                // that do not block the order.
                _state.update { it.copy(errorFields = errorScrollFields + errorFields) }

                val hasErrors = errorScrollFields.isNotEmpty()
                if (!hasErrors) {
                    // Reads the state again rather than the snapshot, then lets the use case
                    // decide from the shipping address whether the dialog must interrupt the
                    // order.
                    val shippingAddress = this.state.value.address?.toShippingAddress()
                    val shouldShowNonUkrainianAddressDialog =
                        checkShouldShowNonUkrainianAddressDialogUseCase.invoke(shippingAddress)

                    if (shouldShowNonUkrainianAddressDialog) {
                        postCommand(CartOverviewViewModelDirections.actionToNonUkAddress())
                    } else {
                        // A PayPal method goes through the express flow; every other method is
                        // placed as a standard order.
                        val paymentMethodType =
                            PaymentMethodType.findPaymentMethodTypeByCode(paymentMethod!!.code)
                        if (paymentMethodType == PaymentMethodType.Paypal) {
                            launchInViewModelScope("buy_paypal", false) {
                                startPayPalPayment(paymentMethod)
                            }
                        } else {
                            launchInViewModelScope("submit_order", false) {
                                submitStandardOrder()
                            }
                        }
                    }
                }
            }

            CheckoutAction.Login -> {
                postCommand(ActionOnlyNavDirections(R.id.action_to_login))
            }

            CheckoutAction.BackClick -> retry()
            CheckoutAction.PrivacyPolicy -> {
                postCommand(
                    CartOverviewViewModelDirections.actionGlobalToTerms(
                        RegulationKind.PRIVACY_POLICY
                    )
                )
            }

            CheckoutAction.GeneralRegulation -> {
                postCommand(
                    CartOverviewViewModelDirections.actionGlobalToTerms(
                        RegulationKind.GENERAL
                    )
                )
            }

            CheckoutAction.OpenDiscountCoupons -> postCommand(CartOverviewViewModelDirections.actionToCartCoupons())
            CheckoutAction.RemoveDiscountCode -> {
                launchInViewModelScope("remove_discount_code", true) {
                    removeDiscountCode()
                }
            }

            CheckoutAction.RemoveCashbackCoupon -> {
                launchInViewModelScope("remove_cashback_coupon", true) {
                    removeCashbackCoupon()
                }
            }

            CheckoutAction.ToggleJst -> {
                // The new value comes from the snapshot and the spinner starts at once; toggleJst
                // clears it after the server call.
                val newState = !state.isJstSelected
                _state.update { it.copy(isLoading = true) }
                launchInViewModelScope("toggle_jst", false) {
                    toggleJst(newState)
                }
            }
        }
    }

    /** Asks the stand-in for the cart's important amounts (cashback) of the current total, before the order is placed. */
    private suspend fun refreshImportantAmounts(cart: Cart?) {
        // A missing grand total is sent as 0. The result is discarded, so only the call itself
        // matters before the order is placed.
        cart?.let { cartRepository.getImportantAmounts(it.prices.grandTotal.value ?: 0f) }
    }

    private suspend fun toggleInvoice(paymentMethod: PaymentMethod) {
        // Sends the same payment method again with the invoice flag inverted. isInvoiceSelected is
        // then derived again from the returned cart.
        rebuildState(cartRepository.setPaymentMethod(paymentMethod, isInvoice = !_state.value.isInvoiceSelected))
    }

    private suspend fun toggleJst(isJst: Boolean) {
        // The server is updated before the local flag. isJstSelected is set only here;
        // rebuildState does not derive it from the cart.
        cartRepository.setKsefOrderParams(isJst)
        _state.update { it.copy(isJstSelected = isJst, isLoading = false) }
    }

    private suspend fun removeDiscountCode() {
        rebuildState(cartRepository.removeDiscountCode())
    }

    private suspend fun removeCashbackCoupon() {
        rebuildState(cartRepository.removeCashbackCoupon())
    }

    private suspend fun setDeliveryMethod(newShippingMethod: ShippingMethod) {
        // A null result makes the cart be fetched again. For a pick-up method with no saved point,
        // that cart does not carry the new choice, which the lines below then set by hand.
        val newCart = setShippingMethodWithSavedPointUseCase(newShippingMethod)
        rebuildState(newCart ?: cartRepository.getCart().await())
        // A pick-up method with no point chosen yet is kept as the selection (DeliveryPointListener reads it) and opens the points.
        if (newCart == null && ShippingMethodType.findShippingMethodTypeByCode(newShippingMethod.methodCode) != null) {
            // Overrides the method rebuildState just set, so DeliveryPointListener can read it
            // when the picker returns, and then opens the picker.
            _state.update { it.copy(selectedDeliveryMethod = newShippingMethod) }
            onEvent(CheckoutAction.ChangeDeliveryPoint)
        }
    }

    private suspend fun setPaymentMethod(newPaymentMethod: PaymentMethod) {
        // Keeps the current invoice choice when the method changes.
        rebuildState(cartRepository.setPaymentMethod(newPaymentMethod, isInvoice = _state.value.isInvoiceSelected))
    }

    // Guests are logged with no subscription. Customers need one extra fetch for the subscription
    // name.
    private suspend fun logPurchaseEvent(paymentRequest: PaymentRequest) {
        if (!isLoggedIn) {
            analytics.logPurchaseEvent(paymentRequest, state.value.cart, null)
            return
        }
        val customer = accountRepository.getCustomer().await()
        analytics.logPurchaseEvent(paymentRequest, state.value.cart, customer.subscription?.name)
    }

    // Fills in a billing address only when its first name is null. A null cart passes through, and
    // a cart with no selected shipping address is returned unchanged. Guests get the shipping
    // address; customers get their default billing address from the address book, or the shipping
    // address if none is marked. The result is the cart that setBillingAddress returns.
    private suspend fun setCorrectBillingAddress(cart: Cart?): Cart? {
        if(cart == null) return null
        return if (cart.billingAddress.firstName == null) {
            val data = getSelectedShippingAddressUseCase.invoke(cart)?.let {
                it.toCartAddress()
            } ?: return cart
            if (!isLoggedIn) {
                cartRepository.setBillingAddress(data).await()
            } else {
                val billingAddress = accountRepository.getCustomerAddresses().firstOrNull {
                    it.isDefaultBilling == true
                }?.toCartAddress() ?: data
                cartRepository.setBillingAddress(billingAddress).await()
            }
        } else cart
    }

    private suspend fun handleLoadError(throwable: Throwable) {
        // A 400 from the API opens the generic cart error screen with the server's message (empty
        // if it has none). Every other failure goes to the base error handling.
        if (throwable is ApiException && throwable.code == 400) {
            postCommand(
                ActionToCartGenericError(
                    errorMessage = throwable.message ?: "", isBackMode = false
                )
            )
        } else {
            handleError(throwable)
        }
    }

    // Passing no cart rebuilds from the cart already in the state.
    private fun updateCartWithDefaults(loadedCart: Cart? = null, deliveryTime: DeliveryTime? = null) {
        rebuildState(loadedCart, deliveryTime, null, null, null)
    }

    // Null arguments mean "keep what the state has". The cart falls back to the current one, and
    // if neither exists nothing changes. Addresses, address validity, delivery estimate and
    // customs button keep their previous values. Use-case lookups run before update, and the copy
    // is built inside it.
    internal fun rebuildState(
        loadedCart: Cart? = null,
        deliveryEstimate: DeliveryTime? = null,
        isAddressInvalid: Boolean? = null,
        addresses: List<Address>? = null,
        customsInfoButton: AppConfigButton? = null
    ) {
        val cart = loadedCart ?: _state.value.cart ?: return
        val selectedPaymentMethod = cart.selectedPaymentMethod
        val prices = cart.prices
        val shippingAddresses = cart.shippingAddresses
        val paymentMethods = cart.availablePaymentMethods
        val infoButton = customsInfoButton ?: _state.value.customsInfo
        val selectedShippingMethod = getSelectedShippingMethodDetailsUseCase.findSelectedShippingMethod(cart)
        // Only the selected method gets bank details, taken as the pair's first and second. The
        // entries in the full list below get null for both.
        val selectedPayment = getSelectedPaymentMethodUseCase.invoke(cart)?.let { method ->
            val bankDetails = getPaymentMethodBankDetailsUseCase.invoke(method, cart)
            CartOverviewPaymentMethod(
                method,
                PaymentMethodType.findPaymentMethodTypeByCode(method.code)?.hasBankSelector == true,
                getPaymentMethodIconUseCase.invoke(method),
                bankDetails?.first,
                bankDetails?.second
            )
        }
        // Delivery methods come from the first shipping address only; with no address the list is
        // empty.
        val shippingMethods = shippingAddresses.firstOrNull()?.availableShippingMethods ?: emptyList()

        _state.update { state ->
            val appliedCashbackCoupons = cart.appliedCashbackCoupons?.firstOrNull()?.code
            val appliedCoupons = cart.appliedCoupons?.firstOrNull()?.code

            // Only guests get a login action in the discount section
            val onLoginClicked: (() -> Unit)? =
                if (!isLoggedIn) ({ onEvent(CheckoutAction.Login) }) else null

            // The item's callbacks lead back into onEvent or straight to navigation, so its
            // actions follow the same paths as the screen's own.
            val discountCodeItem = DiscountCode(
                isLoggedIn,
                appliedCoupons,
                appliedCoupons?.let { code ->
                    null // the coupon's loyalty level: LoyaltyTiers.findLevelByPrefixAndStore waits (no level's prefixes)
                },
                appliedCashbackCoupons,
                appliedCashbackCoupons?.let { code ->
                    null
                },
                discountAmount,
                isShippingCalculated,
                prices.grandTotal.currency,
                isLoyaltyApplied,
                { onEvent(CheckoutAction.OpenDiscountCoupons) },
                { postCommand(CartOverviewViewModelDirections.actionToLoyaltyProgram()) },
                onLoginClicked,
                { onEvent(CheckoutAction.RemoveDiscountCode) },
                { onEvent(CheckoutAction.RemoveCashbackCoupon) },
            )

            val deliveryDelay = cart.deliveryDelay
            // The label and description are shown only while the cart reports a delay.
            val delayLabel = if (deliveryDelay.isDelay) {
                deliveryDelay.label
            } else null
            val delayDescription = if (deliveryDelay.isDelay) {
                deliveryDelay.description
            } else null
            // Deferred items are left out. Sorting on a Boolean puts non-personalization items
            // first (false before true), and the stable sort keeps the cart order within each
            // group.
            val products = cart.items.filter { !it.deferred }
                .map { getCartOverviewProductItemUseCase.invoke(it, storeConfig?.personalizationProduct) }
                .sortedWith(compareBy { it is PersonalizationItem })
            // Store pickup counts as available when any offered method has the code
            // "store_pickup".
            val storePickupPointSelectionInfo = shippingMethods.any { it.methodCode == "store_pickup" }

            val payments = paymentMethods.map {
                CartOverviewPaymentMethod(
                    it,
                    PaymentMethodType.findPaymentMethodTypeByCode(it.code)?.hasBankSelector == true,
                    getPaymentMethodIconUseCase.invoke(it),
                    null,
                    null
                )
            }

            // The payment fee is shown only when the cash-on-delivery fee is non-zero, and a null
            // value counts as zero. The tax label is the first applied tax's percent, if not
            // blank. The invoice counts as selected only for a payment method with a non-blank
            // code.
            var state2 = state.copy(
                cart = cart,
                products = products,
                prices = CartOverviewPrices(
                    prices.subtotalIncludingTax,
                    prices.discounts ?: emptyList(),
                    delivery = selectedShippingMethod?.amount,
                    payment = prices.cashOnDeliveryFee.takeIf {
                        (it.value ?: 0.0f) != 0.0f
                    },
                    taxLabel = prices.appliedTaxes.firstOrNull()?.percent?.takeIf { it.isNotBlank() },
                    grandTotal = prices.grandTotal
                ),
                addresses = addresses?.map { it.toCartAddress() } ?: state.addresses,
                address = shippingAddresses.firstOrNull()?.toCartAddress(),
                isAddressInvalid = isAddressInvalid ?: state.isAddressInvalid,
                billingAddress = cart.billingAddress.toCartAddress(),
                isInvoiceSelected = selectedPaymentMethod?.takeIf { !it.code.isNullOrBlank() }?.isInvoice == true,
                selectedDeliveryMethod = selectedShippingMethod,
                deliveryMethods = shippingMethods,
                deliveryEstimate = deliveryEstimate ?: state.deliveryEstimate,
                deliveryPoint = cart.destinationAttributes.let {
                    // The destination label wins over the locker name. The chosen text is trimmed,
                    // and the point stays null when neither exists.
                    it.destinationLabel ?: it.paxyDetails?.name
                }?.trim(),
                selectedPaymentMethod = selectedPayment,
                paymentMethods = payments,
                isStorePickupAvailable = storePickupPointSelectionInfo,
                discountCodeItem = discountCodeItem,
                ksefTexts = storeConfig?.let { storeConfig ->
                    val ksefConfig = storeConfig.ksefRoleStatements
                    // Each receipt text exists only when its enabled flag is true and is label and
                    // description joined by a space. The role label is kept only when the role is
                    // enabled.
                    val config = storeConfig.receiptTypeRoleStatements
                    val consumerEnabled = config?.receiptTypeConsumerEnabled == true
                    val consumerLabel = config?.receiptTypeConsumerLabel
                    val consumerDescription = config?.receiptTypeConsumerDescription
                    val entrepreneurEnabled =
                        config?.receiptTypeEntrepreneurEnabled == true
                    val entrepreneurLabel = config?.receiptTypeEntrepreneurLabel
                    val entrepreneurDescription = config?.receiptTypeEntrepreneurDescription
                    val ksefRoleEnabled = ksefConfig?.ksefRoleEnabled == true
                    val consumerTextResult =
                        "$consumerLabel $consumerDescription".takeIf { consumerEnabled }
                    val entrepreneurTextResult =
                        "$entrepreneurLabel $entrepreneurDescription".takeIf { entrepreneurEnabled }
                    val jstLabel = ksefConfig?.ksefRoleLabel.takeIf { ksefRoleEnabled }
                    CartOverviewKsefTexts(
                        receiptConsumer = consumerTextResult,
                        receiptEntrepreneur = entrepreneurTextResult,
                        roleJst = jstLabel
                    )
                },
                sfsDeliveryTitle = delayLabel,
                sfsDeliveryMessage = delayDescription,
            )

            val selectedMethod = state2.selectedDeliveryMethod
            // Lists every step this cart has, whether or not it is reachable yet. The point step
            // is added only for a method whose code resolves to a known type.
            val possibleFields = mutableListOf<CartOverviewField>()
            possibleFields.add(CartOverviewField.ADDRESS)
            possibleFields.add(CartOverviewField.DELIVERY_METHOD)
            if (ShippingMethodType.findShippingMethodTypeByCode(selectedMethod?.methodCode) != null) {
                possibleFields.add(CartOverviewField.DELIVERY_POINT)
            }
            possibleFields.add(CartOverviewField.PAYMENT_METHOD)
            possibleFields.add(CartOverviewField.INVOICE)
            if (!isLoggedIn) {
                possibleFields.add(CartOverviewField.AGREEMENT)
            }

            // Each step becomes visible once the previous one is filled in
            val visibleFields = mutableListOf<CartOverviewField>()
            // Steps unlock in order. Example: a customer with an address but no delivery method
            // sees ADDRESS and DELIVERY_METHOD; after picking a method, PAYMENT_METHOD is added,
            // and INVOICE once a payment is selected.
            visibleFields.add(CartOverviewField.ADDRESS)
            if (state2.address != null) {
                visibleFields.add(CartOverviewField.DELIVERY_METHOD)
            }
            if (ShippingMethodType.findShippingMethodTypeByCode(selectedMethod?.methodCode) != null) {
                visibleFields.add(CartOverviewField.DELIVERY_POINT)
            }
            if (selectedMethod != null) {
                visibleFields.add(CartOverviewField.PAYMENT_METHOD)
            }
            if (state2.selectedPaymentMethod != null) {
                visibleFields.add(CartOverviewField.INVOICE)
            }
            // A guest accepts the terms in the agreement section, which SubmitOrder requires of them.
            if (!isLoggedIn) {
                visibleFields.add(CartOverviewField.AGREEMENT)
            }

            state2 = state2.copy(
                enabledFields = possibleFields,
                visibleFields = visibleFields,
            )

            // Errors from the last SubmitOrder carry over, and an invalid address adds ADDRESS.
            // Each error is then dropped once its field is filled in. Example: errors ADDRESS and
            // PAYMENT_METHOD, with a payment now chosen and still no address, leave only ADDRESS.
            val currentErrorFields = state2.errorFields.toMutableList()
            if (state2.isAddressInvalid) {
                currentErrorFields.add(CartOverviewField.ADDRESS)
            }
            // Drop errors for fields that are filled in now
            val errorFields = currentErrorFields.toMutableList()
            if (state2.address != null && !state2.isAddressInvalid) {
                errorFields.remove(CartOverviewField.ADDRESS)
            }
            val deliveryMethod = state2.selectedDeliveryMethod
            if (deliveryMethod != null) {
                errorFields.remove(CartOverviewField.DELIVERY_METHOD)
            }
            if (ShippingMethodType.findShippingMethodTypeByCode(deliveryMethod?.methodCode) != null && state2.deliveryPoint != null) {
                errorFields.remove(CartOverviewField.DELIVERY_POINT)
            }
            if (state2.selectedPaymentMethod != null) {
                errorFields.remove(CartOverviewField.PAYMENT_METHOD)
            }
            if (!isLoggedIn && state2.isAgreementChecked) {
                errorFields.remove(CartOverviewField.AGREEMENT)
            }

            state2.copy(
                errorFields = errorFields,
                customsInfo = infoButton
            )
        }

    }


    // Turns loading on and refreshes the important amounts. It then starts the express checkout
    // with its return and cancel paths. On success it opens order payment with the returned token
    // and the selected method; a failure goes to handleError. Loading is turned off in both cases.
    private fun startPayPalPayment(selectedPaymentMethod: PaymentMethod) =
        launchInViewModelScope("startPayPalPayment") {
            uiState.update { it.copy(isLoading = true) }
            runCatching {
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
                            listOf("2")
                        ),
                        OrderPaymentSource.CART
                    )
                )
            }
            uiState.update { it.copy(isLoading = false) }
        }

    // Turns loading on, refreshes the important amounts and places the order. On success it saves
    // the new cart id from the response, clears the cached items and logs the purchase. The next
    // screen is chosen from the placed order's payment method type.
    private fun submitStandardOrder() =
        launchInViewModelScope("submitOrder") {
            uiState.update { it.copy(isLoading = true) }
            val payment = runCatching {
                refreshImportantAmounts(uiState.value.cart)
                cartRepository.submitOrder(
                    "",
                    listOf(2)
                ).also { result ->
                    preferencesRepository.setCartId(
                        result.newCartId.orEmpty()
                    )
                    cartRepository.cachedItems.clear()
                    logPurchaseEvent(result.order)
                }.order
            }.onFailure {
                handleError(it)
            }.getOrNull()
            // A failed submission leaves payment null, so nothing is posted; loading is still
            // cleared.
            payment?.let {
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
