/*
 * Loads the showrooms holding one product variant in a city and exposes them as LiveData, with a
 * loading flag for the screen. The caller sets city, productVariant and productId before calling
 * loadData, and the result or error is delivered on the UI scheduler. The view model also starts
 * navigation to the notify form for the same product and variant.
 */
package com.renneno.ecommerce.ui.modules.availabilityshowroom

import androidx.lifecycle.MutableLiveData
import com.renneno.ecommerce.data.api.models.ProductVariant
import com.renneno.ecommerce.data.api.models.Showroom
import com.renneno.ecommerce.data.repositories.ProductRepository
import com.renneno.ecommerce.ui.base.BaseRxViewModel as BaseViewModel
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.ui.availability.ActionToAvailabilityNotify
import app.core.RxSchedulers as SchedulerProvider

class AvailabilityShowroomViewModel(
    private val schedulers: SchedulerProvider,
    private val productRepository: ProductRepository
) : BaseViewModel() {

    val showrooms = MutableLiveData<List<Showroom>>()
    override val loading = MutableLiveData<Boolean>()
    lateinit var city: String
    lateinit var productVariant: ProductVariant
    var productId: Int = 0

    override fun onInit() {
        loadData()
    }

    fun loadData() {
        // If city or productVariant is unset, lateinit access throws. attributes must be non-null
        // and non-empty, and only the first attribute's valueIndex is sent.
        compositeDisposable += productRepository.flareonService.getShowroomAvailability(
            productId,
            city,
            productVariant.attributes!![DEFAULT_VALUE].valueIndex
        )
            .map { showroomsDTO -> showroomsDTO.data!! }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .doOnSubscribe {
                // This runs on the thread that calls loadData, not on io, so loadData must be
                // called on the main thread for this setValue.
                loading.value = true
            }
            .doFinally {
                // This runs after success, after error and on disposal, so the flag is cleared
                // however the request ends.
                loading.value = false
            }.subscribeBy(
                onError = this::processError,
                onSuccess = {
                    showrooms.value = it
                }
            )
    }

    /** A store's notify link: the product by its id (the screen's args carry only the id), then the notify form for the size. */
    fun navigateToAvailabilityNotify() = runRequest("notify") {
        postCommand(ActionToAvailabilityNotify(productRepository.getProductById(productId, ProductRepository.FetchMode.DEFAULT), productVariant))
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
