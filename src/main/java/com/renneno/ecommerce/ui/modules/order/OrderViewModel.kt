/*
 * Backs the order screen by loading bestsellers and the user's orders when created and on every
 * refresh, turning each order into a summary that says whether it can be reviewed. It also looks
 * up requested SKUs before navigating to the review flow. All three request paths share
 * loadingCounter: each adds one when it starts and subtracts one when it ends, so loading stays
 * true until every overlapping request has finished. Errors from any path go to processError and
 * leave the existing LiveData values unchanged.
 */
package com.renneno.ecommerce.ui.modules.order

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.renneno.ecommerce.data.api.models.Order
import com.renneno.ecommerce.data.api.models.ProductResult
import com.renneno.ecommerce.data.repositories.ProductRepository
import com.renneno.ecommerce.ui.base.BaseViewModel
import app.core.RxSchedulers as SchedulerProvider
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import orders.OrderFragmentDirections
import orders.OrderSummary
import com.renneno.ecommerce.data.repositories.AccountRepository
import kotlinx.coroutines.rx3.rxSingle
import app.cart5.AppPreferences as PreferencesRepository
import app.cart5.WishListStore as WishListRepository
import rx.applySchedulers

class OrderViewModel(
    private val preferencesRepository: PreferencesRepository,
    private val productRepository: ProductRepository,
    accountRepository: AccountRepository,
    private val schedulers: SchedulerProvider,
    wishListRepository: WishListRepository,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(productRepository, wishListRepository, schedulers) {
    /**
     * Stores the repository in the inherited property; it must come before the later init block,
     * because loadOrders reads accountRepository.service and Kotlin runs init blocks in
     * declaration order.
     */
    init { this.accountRepository = accountRepository }

    val isFromCartFinal = OrderFragmentArgs.fromSavedStateHandle(savedStateHandle).isFromCartFinal

    val bestsellers = MutableLiveData<ProductResult>()

    // Number of requests in flight; loading is shown while it is above zero.
    private val loadingCounter = MutableLiveData(0)
    val loading = loadingCounter.map { it > 0 }

    val orders = MutableLiveData<List<OrderSummary>>()

    // An order can be reviewed once it is complete and still has items whose product's SKU was not reviewed.
    private fun buildSummary(
        order: Order,
        reviewedSkus: List<String>,
    ) = order.items.orEmpty().let { items ->
        val skusToReview = items.mapNotNull { it.parentSku }.filter { it !in reviewedSkus }
        // Example: items with parentSku A, B and null and reviewedSkus [A] give skusToReview [B];
        // quantities 2, null and 3 give productsAmount 6, since a missing quantity counts as 1.
        OrderSummary(
            order = order,
            canReview = order.statusCode == "complete" && skusToReview.isNotEmpty(),
            skusToReview = skusToReview,
            productsAmount = items.fold(0) { acc, item -> acc + (item.quantity ?: 1) },
        )
    }

    init {
        loadBestsellers()
        loadOrders()
    }

    /**
     * Starts both loads again without disposing earlier ones, so overlapping requests each hold
     * their own count in loadingCounter.
     */
    override fun refresh() {
        loadBestsellers()
        loadOrders()
    }

    private fun loadBestsellers() {
        // The counter updates come after observeOn, so the decrement in doFinally runs on the main
        // thread, as setting LiveData.value requires.
        disposables.add(
            applySchedulers(schedulers, rxSingle { productRepository.getBestsellers(null, 1) })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { loadingCounter.value = loadingCounter.value?.plus(1) }
                .doFinally { loadingCounter.value = loadingCounter.value?.minus(1) }
                .subscribeBy(
                    onError = ::processError,
                    onSuccess = { bestsellers.value = it }
                )
        )
    }

    private fun loadOrders() {
        // Fetches orders, then the reviewed SKUs, and pairs them so each summary sees both; all
        // lists in the response map are flattened into one. If either call fails, the chain goes
        // to processError.
        disposables.add(
            applySchedulers(
                schedulers,
                accountRepository.service.getOrdersV2()
                    .map { it.data.orEmpty() }
                    .flatMap { ordersByStatus ->
                        productRepository.getReviewedSkus().map { reviewedSkus -> ordersByStatus to reviewedSkus }
                    }
                    .map { (ordersByStatus, reviewedSkus) ->
                        ordersByStatus.orEmpty().values.flatten().map { buildSummary(it, reviewedSkus) }
                    }
            )
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { loadingCounter.value = loadingCounter.value?.plus(1) }
                .doFinally { loadingCounter.value = loadingCounter.value?.minus(1) }
                .subscribeBy(
                    onError = ::processError,
                    onSuccess = { orders.value = it }
                )
        )
    }

    fun navigateToWriteReviews(skus: List<String>) {
        viewModelScope.launch {
            // Counted by hand here, because this path uses a coroutine instead of an Rx chain with
            // doOnSubscribe.
            loadingCounter.value = loadingCounter.value?.plus(1)
            runCatching {
                productRepository.getProductsBySkus(skus).await()
            }
                .onFailure { e -> processError(e) }
                .getOrNull()?.let { productResult ->
                    val foundSkus = productResult.items.map { it.sku }
                    // No navigation happens when the lookup failed, because getOrNull gives null.
                    navigation.value = when {
                        productResult.items.isEmpty() ->
                            OrderFragmentDirections.proceedWithoutReviews()
                        else -> {
                            // Keeps the caller's order and drops SKUs the lookup did not return;
                            // for example, skus [A, B, C] with found [C, A] give [A, C].
                            val mySkus = skus.filter { it in foundSkus }
                            OrderFragmentDirections.writeReviews(mySkus.toTypedArray())
                        }
                    }
                }
            // Runs whether the lookup succeeded or failed, since runCatching catches the failure.
            loadingCounter.value = loadingCounter.value?.minus(1)
        }
    }
}
