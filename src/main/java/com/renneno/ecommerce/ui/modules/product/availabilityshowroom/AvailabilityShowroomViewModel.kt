/*
 * Loads showroom availability for the product, city and variant taken from navigation arguments,
 * and publishes the outcome as LiveData. Construction starts the first load, and retry starts
 * another one with the same arguments. Each load turns loading on when subscribed and off when it
 * ends. It then sends the list to results or the error to processError, and adds its subscription
 * to the base class's disposables.
 */
package com.renneno.ecommerce.ui.modules.product.availabilityshowroom

import app.core.RxSchedulers as SchedulerProvider
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.renneno.ecommerce.data.api.models.Showroom
import com.renneno.ecommerce.data.repositories.ProductRepository
import com.renneno.ecommerce.ui.base.BaseRxViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.kotlin.addTo
import rx.applySchedulers
import app.ui.availability.AvailabilityShowroomFragmentArgs as AvailabilityShowroomArgs

class AvailabilityShowroomViewModel(
    savedStateHandle: SavedStateHandle,
    val productRepository: ProductRepository,
    val schedulers: SchedulerProvider,
) : BaseRxViewModel() {

    val args = AvailabilityShowroomArgs.fromSavedStateHandle(savedStateHandle)

    val results = MutableLiveData<List<Showroom>>()

    override val loading = MutableLiveData<Boolean>()

    init {
        loadData()
    }

    fun loadData() {
        val productId = args.productId
        val city = args.city

        // Observing on the Android main thread lets the callbacks set LiveData values directly.
        // doFinally clears loading after success, error or disposal.
        applySchedulers(schedulers, productRepository.getShowroomAvailability(productId, city, args.productVariant))
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { loading.value = true }
            .doFinally { loading.value = false }
            .subscribeBy(
                onError = ::processError,
                onSuccess = { results.value = it }
            )
            .addTo(disposables)
    }

    override fun retry() = loadData()
}
