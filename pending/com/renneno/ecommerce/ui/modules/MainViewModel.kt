/*
 * View model that exposes the wish-list and cart item counts as LiveData and starts the initial
 * data loads. Each count stream is debounced for 500 ms on the io scheduler, observed on the main
 * scheduler and written to its field. The init blocks run in order, so both streams are subscribed
 * before any load starts. Every subscription goes into compositeDisposable, which is also handed
 * to jallaVo and analyticsProvider, and errors are routed to processError.
 */
package com.renneno.ecommerce.ui.modules

import androidx.lifecycle.MutableLiveData
import com.renneno.ecommerce.analytics.AnalyticsProvider
import com.renneno.ecommerce.data.repositories.ProductRepository
import com.renneno.ecommerce.ui.base.BaseViewModel2
import com.renneno.ecommerce.util.JallaVo
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.rx3.await
import repositories.AccountRepository
import repositories.CartRepository
import repositories.PreferencesRepository
import java.util.concurrent.TimeUnit
import disposables.DisposableBag
import scheduling.SchedulerProvider
import threading.MainSchedulers

class MainViewModel(
        private val productRepository: ProductRepository,
        private val cartRepository: CartRepository,
        private val schedulers: SchedulerProvider,
        jallaVo: JallaVo,
        val analyticsProvider: AnalyticsProvider,
        private val accountRepository: AccountRepository,
        preferencesRepository: PreferencesRepository,
) : BaseViewModel2() {
    private val disposables = DisposableBag(0)
    val wishListProductsCount = MutableLiveData<Int?>()
    val cartItemsCount = MutableLiveData<Int?>()
    init {
        // Debounce passes a count only after 500 ms without a newer one: emissions 1, 2, 3
        // arriving 100 ms apart yield only 3.
        productRepository.wishListProductsCount
                .debounce(500, TimeUnit.MILLISECONDS, schedulers.io())
                .observeOn(MainSchedulers.main())
                .subscribeBy(
                        onError = ::processError,
                        onNext = {
                            wishListProductsCount.j(it)
                            val editor = analyticsProvider.userAttributes.edit()
                            editor.i(it > 0, "app_has_products_liked")
                            editor.h()
                        },
                ).also { compositeDisposable.add(it) }


        cartRepository.cartItemsCount
                .debounce(500, TimeUnit.MILLISECONDS, schedulers.io())
                .observeOn(MainSchedulers.main())
                .subscribeBy(
                        onError = ::processError,
                        onNext = { cartItemsCount.j(it) },
                ).also { compositeDisposable.add(it) }

    }
    init {
        // A blank token skips the refresh and loads at once.
        if (preferencesRepository.getCustomerToken().isBlank()) {
            loadWishListProductsCount()
            createCartAndLoadItemsCount()
        } else {// refresh the token before loading data
            launchJob(REFRESH_TOKEN,true) {
                // runCatching turns a failed refresh into processError, and then neither load
                // runs.
                runCatching { accountRepository.refreshToken().await() }
                    .onFailure { processError(it) }
                    .onSuccess {
                        loadWishListProductsCount()
                        createCartAndLoadItemsCount()
                    }
            }
        }
    }
    init {
        jallaVo.initialize(compositeDisposable)
        analyticsProvider.initialize(compositeDisposable)
    }
    /**
     * There is no success handler, so only a failure of createCart is reported.
     */
    private fun createCartAndLoadItemsCount() {
        cartRepository.createCart()
                .subscribeOn(schedulers.io())
                .observeOn(MainSchedulers.main())
                .subscribeBy(onError = ::processError)
                .also { compositeDisposable.add(it) }
    }
    /**
     * As with the cart, only errors from loadWishList are handled here.
     */
    private fun loadWishListProductsCount() {
        productRepository.loadWishList()
                .subscribeOn(schedulers.io())
                .observeOn(MainSchedulers.main())
                .subscribeBy(onError = ::processError)
                .also { compositeDisposable.add(it) }
    }
    companion object {
        /**
         * Key passed to launchJob for the token refresh job.
         */
        private const val REFRESH_TOKEN = "refresh_token"
    }
}
