package com.renneno.ecommerce.ui.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.navigation.NavDirections
import app.core.EventLiveData
import com.renneno.ecommerce.analytics.AnalyticsTracker
import androidx.core.os.bundleOf
import app.cart5.WishListStore
import app.core.RxSchedulers
import app.navigation7.ActionGlobalToProductCard
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.repositories.ProductRepository
import io.reactivex.rxjava3.kotlin.subscribeBy
import pl.com.renneno.ecommerce.R
import com.renneno.ecommerce.data.api.enums.SubscriptionStatus
import com.renneno.ecommerce.data.api.models.Customer
import com.renneno.ecommerce.data.repositories.AccountRepository

/**
 * The older screens' view-model base (declared nowhere; written from the subscription settings, its caller): the
 * signed-in customer and the screen's header, rows, loading flag and one-off events; [loadData] runs when the rows
 * are first observed and again when a screen comes back after [needsLoading] was set. The subscription onboarding adds
 * its analytics, page state, button visibility, navigation, finish and layout-reset events and [launchInScope].
 */
abstract class BaseViewModel(val analytics: AnalyticsTracker = AnalyticsTracker()) : com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel() {
    /** The older product screens' form (the older order list): the products, the wish list and the schedulers they use. */
    constructor(productRepository: ProductRepository, wishList: WishListStore, schedulers: RxSchedulers) : this() {
        products = productRepository; this.wishList = wishList; this.schedulers = schedulers
    }
    private var products: ProductRepository? = null
    private var wishList: WishListStore? = null
    private var schedulers: RxSchedulers? = null
    val disposables get() = closeables
    /** Keeps [this] subscription until the view model is cleared (the older bank list's). */
    fun io.reactivex.rxjava3.disposables.Disposable.addToDisposables() { closeables.add(this) }

    /** The older screens' navigation: directions posted to it are followed. */
    val navigation = object : MutableLiveData<Any?>() {
        override fun setValue(value: Any?) { super.setValue(value); (value as? NavDirections)?.let(::postCommand) }
    }

    fun processError(error: Throwable) = handleError(error)

    /** Loads the screen again; a screen that loads overrides it. */
    open fun refresh() = Unit

    fun isOnWishList(product: Product): Boolean = wishList?.findItemByProductId(product.id) != null

    /** Adds the product to the wish list or takes it off; [onComplete] runs once it is done. */
    fun toggleProductToWishList(product: Product, onComplete: () -> Unit) {
        val item = wishList?.findItemByProductId(product.id)
        val change = if (item != null) products!!.removeFromWishList(item) else products!!.addProductToWishList(product)
        closeables.add(change.subscribeOn(schedulers!!.io()).observeOn(schedulers!!.mainThread())
            .subscribeBy(onError = { onComplete(); processError(it) }, onComplete = onComplete))
    }

    fun navigateToProduct(product: Product) = postCommand(ActionGlobalToProductCard(product.sku, product.id ?: 0, null))

    /** The shop's bestsellers in the product listing. */
    fun openBestsellerCategory() = postCommand(object : NavDirections {
        override val actionId = R.id.action_to_product_category
        override val arguments = bundleOf("queryLink" to "bestseller=true")
    })
    /** The customer source, set by the app's view-model map as Hilt sets an injected field. */
    lateinit var accountRepository: AccountRepository
    val customerId: Int? get() = customerLiveData.value?.id
    open val isLoading = MutableLiveData(false)
    val event = MutableLiveData<Any>()
    var needsLoading = true
    val customerLiveData = MutableLiveData<Customer>()
    val headerLiveData = MutableLiveData<SubscriptionHeader>()
    val headerMapper = SubscriptionHeaderMapper
    val leagueRepository = LeagueRepository()
    val itemsLiveData = object : MutableLiveData<List<Any>>() {
        override fun onActive() {
            if (needsLoading) { needsLoading = false; loadData() }
        }
    }

    /** The rows' load; the older product screens load on their own. */
    open fun loadData() = Unit

    /** The page's loading state (no error is kept: errors are shown as messages). */
    val pageState: LiveData<PageState> = isLoading.map { PageState(it == true, null) }
    open val isBtnVisible: LiveData<Boolean> = pageState.map { !it.isLoading }
    val _finishEvent = EventLiveData<Unit>()
    val finishEvent: LiveData<Unit> = _finishEvent
    /** Tells the screen to lay out from its top: once when first observed. */
    val layoutResetEvent: LiveData<Unit> = MutableLiveData(Unit)

    fun navigate(directions: NavDirections) = postCommand(directions)

    /** Follows the action [actionId] (the older DHL points screen's back). */
    fun navigate(actionId: Int) = postCommand(androidx.navigation.ActionOnlyNavDirections(actionId))

    fun EventLiveData<Unit>.publish() = setEvent(Unit)

    fun launchInScope(block: suspend () -> Unit) = launchInViewModelScope("load_data", block = block)

    data class PageState(val isLoading: Boolean, val error: Throwable?)

    fun launch(block: suspend () -> Unit) = launchInViewModelScope("load_data", block = block)

    /** Runs [onInternet] (another version's coupon dialogs; no connection is checked here: a failed call goes to their error handler). */
    fun action(onInternet: suspend () -> Unit) = launch(onInternet)

    /** The system back on a screen that hands it to its view model (the returns list): leaves the screen. */
    open fun onBackPressed() = navigateBack()

    /** The header's state: the subscription's status and whether the customer is in the programme. */
    data class SubscriptionHeader(val status: SubscriptionStatus, val hasLeague: Boolean)

    object SubscriptionHeaderMapper {
        fun getHeaderData(status: SubscriptionStatus, hasLeague: Boolean) = SubscriptionHeader(status, hasLeague)
    }

    /** The customer's league (loyalty programme membership); nothing in the build sets it yet. */
    class LeagueRepository(private val league: Any? = null) {
        fun getLeague(): Any? = league
    }
}
