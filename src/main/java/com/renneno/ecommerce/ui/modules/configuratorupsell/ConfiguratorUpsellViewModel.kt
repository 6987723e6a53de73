/*
 * Holds the state of the configurator upsell screen, built from saved-state arguments: all
 * products, the preselected products, the configurator kind and a different-products flag. These
 * are packed into the configurator data, and the product list is exposed for display. A private
 * copy of the selected products feeds the cart summary, which is computed once at construction.
 * That same copy is sent to the cart when addProductsToCart is called. Loading is true while that
 * request runs, and errors go to processError.
 */
package com.renneno.ecommerce.ui.modules.configuratorupsell

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import cart.CartSummary
import com.renneno.ecommerce.data.api.enums.ConfiguratorKind
import com.renneno.ecommerce.data.api.models.ConfiguratorProduct
import com.renneno.ecommerce.ui.base.BaseRxViewModel
import app.core.RxSchedulers as SchedulerProvider
import configuration.ConfiguratorData
import io.reactivex.rxjava3.kotlin.subscribeBy
import timber.log.Timber
import com.renneno.ecommerce.data.repositories.CartRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers as MainSchedulers

class ConfiguratorUpsellViewModel(
    private val cartRepository: CartRepository,
    private val schedulerProvider: SchedulerProvider,
    savedStateHandle: SavedStateHandle,
) : BaseRxViewModel() {
    /**
     * loading exposes this same object, so both names always hold the same value, starting at
     * false.
     */
    private val mutableLoading = MutableLiveData(false)
    override val loading: MutableLiveData<Boolean> = mutableLoading

    private val mutableProducts = MutableLiveData<List<ConfiguratorProduct>>()
    val products: LiveData<List<ConfiguratorProduct>> = mutableProducts

    private val selectedProducts: MutableList<ConfiguratorProduct>

    val configurator: ConfiguratorData

    val summary = MutableLiveData<CartSummary>()

    init {
        // Each argument is read with !!, so a missing key throws NullPointerException while the
        // view model is being constructed.
        val products =
            savedStateHandle.get<Array<ConfiguratorProduct>>("products")!!
        val selectedProducts =
            savedStateHandle.get<Array<ConfiguratorProduct>>("selectedProducts")!!
        val kind = savedStateHandle.get<ConfiguratorKind>("configuratorType")!!
        val isDifferent =
            savedStateHandle.get<Boolean>("isDifferentProducts")!!

        configurator = ConfiguratorData(
            products = products,
            selectedProducts = selectedProducts,
            kind = kind,
            isDifferentProducts = isDifferent,
            isNextAction = true,
            isOtherActions = true,
        )
        mutableProducts.value = products.toList()
        // Copying into a separate list leaves the saved-state array untouched by later edits.
        this.selectedProducts = mutableListOf()
        this.selectedProducts.clear()
        this.selectedProducts.addAll(selectedProducts.toList())

        // The summary reads selectedProducts, so it must run after that list is filled.
        updateSummary()
    }

    fun addProductsToCart(onSuccess: () -> Unit) {
        val products = selectedProducts.map { it.sku }
        Timber.d("Products to add: $products")

        addDisposable(
            cartRepository.cartSingle.flatMap {
                cartRepository.addProducts(it, selectedProducts)
            }.subscribeOn(schedulerProvider.io())
                .observeOn(MainSchedulers.mainThread())
                .doOnSubscribe { mutableLoading.value = true }
                .doFinally { mutableLoading.value = false }
                .subscribeBy(
                    onError = ::processError,
                    onSuccess = {
                        onSuccess()
                    }
                )
        )
    }

    private fun updateSummary() {
        summary.value = CartSummary(
            buttonVisible = true,
            totalPrice = selectedProducts.sumOf { it.price.toDouble() }.toFloat(),
            currencyCode = selectedProducts.lastOrNull()?.currency,
            isDataCollectionTotalPrice = true,
            isDataCollectionShipping = true,
        )
    }
}
