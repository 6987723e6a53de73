/*
 * Backs the cart's payment step. It keeps the cart from the repositories in one LiveData and
 * derives from it the chosen gateway, the chosen bank, the agreement ticks and whether the user
 * may go on. Each server call (cart load, invoice toggle, method change) runs on the io scheduler
 * and counts itself in the loading counter while in flight. Each call writes the returned cart
 * back, which re-runs every map and mediator built on it. Agreement ticks and the regulation flag
 * live only here, and the ticks are reset only when the cart's agreement texts change.
 */
package com.renneno.ecommerce.ui.modules.cart.payment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.renneno.ecommerce.data.api.models.Cart
import com.renneno.ecommerce.data.api.models.PaymentChannel
import com.renneno.ecommerce.data.api.models.PaymentLink
import com.renneno.ecommerce.data.api.models.PaymentMethod
import com.renneno.ecommerce.data.api.models.PaymentMethodJsonAdapter
import com.renneno.ecommerce.ui.base.BaseRxViewModel
import com.squareup.moshi.Moshi
import cartpayment.PaymentItem
import kotlinx.coroutines.rx3.rxSingle
import helpers.SchedulerHelper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.core.RxSchedulers as SchedulerProvider
import com.renneno.ecommerce.data.repositories.AccountRepository
import com.renneno.ecommerce.data.repositories.CartRepository
import preferences.PreferencesRepository
import utils.isNotNullOrBlank
import utils.toNumberOrNull

class CartPaymentViewModel(
    private val schedulers: SchedulerProvider,
    private val preferencesRepository: PreferencesRepository,
    private val cartRepository: CartRepository,
    private val accountRepository: AccountRepository,
    private val moshi: Moshi
) : BaseRxViewModel() {

    /**
     * Read once at construction, so a token set or cleared later doesn't change whether loads
     * fetch the account's or the guest's billing address.
     */
    private val isLoggedIn = preferencesRepository.getToken().isNotNullOrBlank()

    /**
     * Number of requests in flight: each adds 1 on subscribe and takes 1 away after it ends. With
     * two running the count is 2, and loading stays true until both are done.
     */
    private val loadingCount = MutableLiveData(0)
    override val isLoading: MutableLiveData<Boolean> = loadingCount.map { it > 0 } as MediatorLiveData<Boolean>

    val cart = MutableLiveData<Cart>()

    val isInvoice = MutableLiveData(false)
    val isPaymentMethodPreselected = MutableLiveData<Boolean>()
    val isVatAvailable = MutableLiveData(false)
    /**
     * False when the chosen method carries no vatChecked value; toggleInvoice compares against the
     * same field.
     */
    val isVatChecked: LiveData<Boolean> = cart.map { it.paymentMethod.vatChecked ?: false }
    val isRegulationAccepted = MutableLiveData(false)
    /**
     * Written only by the bank mediators in init; selectedBankCode has no sources of its own, so
     * it changes only together with the logo.
     */
    val selectedBankCode = MediatorLiveData<String?>()
    val selectedBankLogo = MediatorLiveData<String?>()

    val isPayuSelected: LiveData<Boolean> = cart.map { cart -> cart.paymentMethod.code == PAYU_GATEWAY }
    /**
     * Recomputed on every cart; null when the cart names no PayU link or the ID matches zero or
     * several links.
     */
    val selectedBankPayU: LiveData<PaymentLink?> = cart.map { cart ->
        findPayuLink(cart)
    }

    val isDotpaySelected: LiveData<Boolean> = cart.map { cart -> cart.paymentMethod.code == DOTPAY_WIDGET }
    val selectedBankDotPay: LiveData<PaymentChannel?> = cart.map { cart ->
        findDotpayChannel(cart)
    }

    val isPaypoSelected: LiveData<Boolean> = cart.map { cart -> cart.paymentMethod.code == PAYPO_GATEWAY }
    /**
     * Rows of PayPo agreement text and tick, filled from the cart in init.
     */
    val paypoAgreements = MediatorLiveData<MutableList<Pair<String, Boolean>>>()

    // True when the cart carries a BLIK code and the BLIK payment method is offered
    val selectedBlikDotPay: LiveData<Boolean> = cart.map { cart ->
        val blikCode = cart.paymentMethod.additionalInfo?.singleOrNull { it.key == "blik_code" }
        // singleOrNull gives null when the BLIK method is listed twice or not at all, so either
        // case reads as not selected; the same holds for a duplicated blik_code key.
        val blikMethod = cart.paymentMethods.singleOrNull { it.code == DOTPAY_BLIK }
        blikCode != null && blikMethod != null
    }

    /**
     * Rows of dotpay agreement text and tick, filled from the cart in init and ticked through
     * toggleAgreement.
     */
    val agreements = MediatorLiveData<MutableList<Pair<String, Boolean>>>()
    /**
     * Reads the agreement lists' current values without observing them, so it emits only when the
     * cart changes; a tick alone doesn't re-emit it.
     */
    val agreementsTexts = cart.map { cart ->
        when (cart.paymentMethod.code) {
            DOTPAY_WIDGET -> agreements.value
            PAYPO_GATEWAY -> paypoAgreements.value
            else -> emptyList()
        }
    }

    /**
     * Parsed once from shared preferences at construction; null when nothing is stored under the
     * key.
     */
    private val savedBillingMethod: PaymentMethod? =
        preferencesRepository.sharedPreferences.getString(SAVED_BILLING_METHOD, null)
            ?.let { savedBillingMethodJson -> PaymentMethodJsonAdapter(moshi).fromJson(savedBillingMethodJson) }

    // Whether the selected payment method has everything it needs to proceed
    val termsAccepted: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        // Each source recomputes the value from its own angle, and the one that fired last wins;
        // only the cart source checks every method code. An empty agreement list counts as all
        // ticked.
        addSource(agreements) {
            value = it.all { it.second } && selectedBankDotPay.value != null
        }
        addSource(selectedBankDotPay) {
            if(it != null) {
                value = agreements.value?.all { it.second } ?: false
            }
        }
        addSource(selectedBlikDotPay) {
            if(it != null) {
                value = cart.value?.paymentMethod?.code == DOTPAY_BLIK
            }
        }
        addSource(isRegulationAccepted) {
            // True only while PayU is the chosen method, the regulation is accepted and a link is
            // found.
            value = isPayuSelected.value == true && it && selectedBankPayU.value != null
        }
        addSource(selectedBankPayU) {
            if(it != null) {
                value = isPayuSelected.value == true && isRegulationAccepted.value == true
            }
        }
        addSource(paypoAgreements) {
            value = it.all { it.second }
        }
        // Runs on every new cart. A dotpay_widget cart with a matching channel and agreements
        // [(A,true)] gives true, the same cart with (A,false) gives false, and an unknown code
        // gives false.
        addSource(cart) { cart ->
            val requiresAdditionalData = when (cart?.paymentMethod?.code) {
                PAYU_GATEWAY -> {
                    selectedBankPayU.value != null && isRegulationAccepted.value == true
                }
                DOTPAY_WIDGET -> {
                    selectedBankDotPay.value != null && agreements.value?.all { it.second } ?: false
                }
                DOTPAY_BLIK -> {
                    selectedBlikDotPay.value == true
                }
                "paypal_express", "ecard", "cashondelivery", "cashondeliverycafe", "cashinstore" -> {
                    true
                }
                PAYPO_GATEWAY -> {
                    // A PayPo cart whose agreement list is still null can't proceed; an empty list
                    // can, since all() over nothing is true.
                    if (paypoAgreements.value == null) false
                    else paypoAgreements.value?.all { it.second } ?: false
                }
                else -> {
                    false
                }
            }
            value = requiresAdditionalData
        }
    }

    /**
     * Set on the first successful load, so isPaymentMethodPreselected reflects only the method the
     * cart came with, not later reloads.
     */
    var isFirstLoad = false

    /**
     * Each read of this getter builds a new mapped LiveData from cart.
     */
    val deliveryDelay
        get() = cart.map { it.deliveryDelay }

    init {

        cart.also { cart ->
            agreements.addSource(cart) { cart ->
                val items =
                    cart.paymentMethods.singleOrNull { it.code == DOTPAY_WIDGET }?.additionalData?.agreements
                        ?: listOf()
                // Ticks start at false, but the list is replaced only when the texts differ. Texts
                // [A,B] ticked [true,false] survive a reload with [A,B], while [A,C] resets both
                // to false.
                val result = items.map { it.text to false }
                if (agreements.value?.map { it.first } != result.map { it.first }) {
                    agreements.value = result.toMutableList()
                }
            }

            paypoAgreements.addSource(cart) { cart ->
                val items =
                    cart.paymentMethods.singleOrNull { it.code == PAYPO_GATEWAY }?.additionalData?.paypoAgreements
                        ?: listOf()
                // Same rule as the dotpay agreements: a reload with the same texts keeps the
                // user's ticks.
                val result = items.map { it to false }
                if (paypoAgreements.value?.map { it.first } != result.map { it.first }) {
                    paypoAgreements.value = result.toMutableList()
                }
            }
        }

        // Each source writes only while its own gateway is the cart's method, so the other
        // gateway's stored bank can't overwrite the shown one; with no bank found, logo and code
        // become null.
        selectedBankLogo.also {
            it.addSource(selectedBankPayU) { bank ->
                if (cart.value?.paymentMethod?.code == PAYU_GATEWAY) {
                    selectedBankLogo.value = bank?.logo
                    selectedBankCode.value = bank?.bankCode
                }
            }
        }

        selectedBankLogo.also {
            it.addSource(selectedBankDotPay) { bank ->
                if (cart.value?.paymentMethod?.code == DOTPAY_WIDGET) {
                    selectedBankLogo.value = bank?.logo
                    selectedBankCode.value = bank?.bankCode
                }
            }
        }

    }

    fun toggleInvoice(toggle: Boolean) {
        // Does nothing without a cart or when the flag already matches, so a repeated tap sends no
        // request.
        val method = cart.value?.paymentMethod ?: return
        if (toggle == method.vatChecked) return
        // The server's returned cart replaces the local one, which in turn updates isVatChecked.
        disposables.add(
            cartRepository.updateInvoice(method, toggle)
                .subscribeOn(schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { loadingCount.value = (loadingCount.value ?: 0) + 1 }
                .doAfterTerminate { loadingCount.value = (loadingCount.value ?: 0) - 1 }
                .subscribeBy(
                    onError = ::processError,
                    onSuccess = { cart.value = it }
                ))
    }

    fun loadData() {
        loadCartAndBillingAddress()
    }

    private fun loadCartAndBillingAddress() {
        // getCart is the only step whose failure reaches processError. The account and billing
        // address loads (logged in) and the guest address load (otherwise) drop their errors and
        // pass the cart on unchanged.
        disposables.add(SchedulerHelper.applySchedulers(schedulers, cartRepository.getCart()
            .flatMap { cart ->
                if (isLoggedIn) accountRepository.loadAccount().ignoreElement().onErrorComplete().toSingleDefault(cart)
                else Single.just(cart)
            }
            .flatMap { cart ->
                if (isLoggedIn) accountRepository.loadBillingAddress().ignoreElement().onErrorComplete().toSingleDefault(cart)
                else Single.just(cart)
            }
            .flatMap { cart ->
                if (isLoggedIn) Single.just(cart)
                else cartRepository.loadGuestBillingAddress().onErrorComplete().toSingleDefault(cart)
            })
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { loadingCount.value = (loadingCount.value ?: 0) + 1 }
            .doAfterTerminate { loadingCount.value = (loadingCount.value ?: 0) - 1 }
            .subscribeBy(
                onError = ::processError,
                onSuccess = {
                    cart.value = it
                    if (!isFirstLoad) {
                        isFirstLoad = true
                        // True when the cart already had a method code when the screen first
                        // loaded.
                        isPaymentMethodPreselected.value = it.paymentMethod.code.isNotNullOrBlank()
                    }
                }
            ))
    }

    // Bank link picked in the cart's payment info, looked up among the PayU gateway links
    fun findPayuLink(cart: Cart): PaymentLink? {
        // The chosen ID sits in the cart's additionalInfo under payu_method; zero or duplicate
        // matches at any step give null.
        val selectedBankId = cart.paymentMethod.additionalInfo?.singleOrNull { it.key == "payu_method" }?.value
        return cart
            .paymentMethods
            .singleOrNull { it.code == PAYU_GATEWAY }
            ?.additionalData
            ?.links
            ?.singleOrNull { it.id == selectedBankId }
    }

    // Bank channel picked in the cart's payment info, looked up among the dotpay widget channels
    fun findDotpayChannel(cart: Cart): PaymentChannel? {
        // Same lookup as findPayuLink, but keyed by channel; the stored value is turned into a
        // number before it is compared with channel ids.
        val selectedBankId = cart.paymentMethod.additionalInfo?.singleOrNull { it.key == "channel" }?.value
        return cart
            .paymentMethods
            .singleOrNull { it.code == DOTPAY_WIDGET }
            ?.additionalData
            ?.channels
            ?.singleOrNull { it.id == selectedBankId?.toNumberOrNull() }
    }

    /** Where the screen goes next (the bank list, for PayU or dotpay with no bank chosen); nothing in this version follows it. */
    val navigationEvent = MutableLiveData<Any>()

    /** The cart's payment methods as the screen's rows, the chosen one checked; a row's tap chooses its method. */
    val cartItems: LiveData<List<PaymentItem>> = cart.map { cart ->
        cart.paymentMethods.map { method -> PaymentItem(method, method.code == cart.paymentMethod.code) { selectPaymentMethod(it, false) } }
    }

    /** Sets [method] on the cart at the server, keeping the invoice choice; [forceBankSelection] asks for the bank again. */
    fun selectPaymentMethod(method: PaymentMethod, forceBankSelection: Boolean) {
        // The invoice flag comes from the current cart's vatChecked, or false before any cart has
        // loaded; the result and error are handled by the two callback classes.
        disposables.add(
            rxSingle { cartRepository.setPaymentMethod(method, isInvoice = cart.value?.paymentMethod?.vatChecked ?: false) }
                .subscribeOn(schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { loadingCount.value = (loadingCount.value ?: 0) + 1 }
                .doAfterTerminate { loadingCount.value = (loadingCount.value ?: 0) - 1 }
                .subscribeBy(
                    onError = CartPaymentViewModelSelectPaymentMethod4(this),
                    onSuccess = CartPaymentViewModelSelectPaymentMethod5(this, method, forceBankSelection)
                ))
    }

    fun onInvoiceSelected(requestForInvoice: Boolean) = toggleInvoice(requestForInvoice)

    /** The agreement row at [position] of the chosen method (dotpay's or PayPo's) ticked or not; [termsAccepted] follows. */
    fun toggleAgreement(position: Int, checked: Boolean) {
        // Picks the PayPo list when PayPo is chosen and dotpay's otherwise. The position must
        // index an existing row, and a null list returns early.
        val list = if (cart.value?.paymentMethod?.code == PAYPO_GATEWAY) paypoAgreements else agreements
        val items = list.value?.toMutableList() ?: return
        // Rows are pairs of text and tick; the copy is set as a new list so that mediators such as
        // termsAccepted recompute.
        items[position] = items[position].first to checked
        list.value = items
    }

    /** The bank list's result: the cart again, with the bank it now holds. */
    fun refreshBanks() = loadCartAndBillingAddress()

    fun onBackPressed() = navigateBack()

    /* The older payment sheet's (`cartpayment/CartPaymentFragment`) members, written from its calls. */

    /** Whether the sheet's view took the invoice choice from the cart (each new view takes it again). */
    var invoiceInitialized = false

    /** The chosen bank's code, the token that the PayU and dotpay rows need. */
    val linkEvents: LiveData<String?> get() = selectedBankCode

    /** The chosen bank's logo, drawn in the chosen row. */
    val messageText: LiveData<String?> get() = selectedBankLogo

    /** Whether the sheet lists every method: while the cart has none chosen. */
    val invoiceChoice: LiveData<Boolean> = cart.map { it.paymentMethod.code.isNullOrBlank() }

    /** The chosen method's agreements; the agreement lists they rest on (mediators of the cart) are kept live first. */
    val paymentMethods: LiveData<List<Pair<String, Boolean>>?> = MediatorLiveData<List<Pair<String, Boolean>>?>().apply {
        // An empty observer that keeps termsAccepted, and through it both agreement mediators,
        // subscribed while this LiveData is observed; agreementsTexts reads their values without
        // observing them.
        addSource(termsAccepted) {}
        addSource(agreementsTexts) { value = it }
    }

    // Last, so that every field above is set before the first load.
    init {
        loadData()
    }

    companion object {

        /**
         * Shared-preferences key of the stored payment method's JSON.
         */
        private const val SAVED_BILLING_METHOD = "saved_billing_method"
        /**
         * Method codes compared with paymentMethod.code; internal so the success callback can use
         * them.
         */
        internal const val PAYU_GATEWAY = "payu_gateway"
        internal const val DOTPAY_WIDGET = "dotpay_widget"
        internal const val DOTPAY_BLIK = "dotpay_blik"
        internal const val PAYPO_GATEWAY = "paypo_gateway"

    }

}
