package com.renneno.ecommerce.ui.modules.availabilitysearch

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.ProductVariant
import com.renneno.ecommerce.data.repositories.ProductRepository
import core.SchedulerProvider
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import searchscreen.ActionToAvailabilityShowroom

class AvailabilitySearchViewModel @Inject constructor(
    val schedulers: SchedulerProvider,
    val productRepository: ProductRepository
) : BaseViewModel() {

    lateinit var productVariant: ProductVariant
    lateinit var product: Product

    val searchResultsLiveData = MutableLiveData<List<String>>()
    val queryLiveData = MutableLiveData<String>("")

    // Debounced search driven by the query field, bound to the view's lifecycle
    fun initializeSearchStream(lifecycleOwner: LifecycleOwner) {
        disposables.add(
            Flowable.fromPublisher(LiveDataReactiveStreams.toPublisher(lifecycleOwner, queryLiveData))
                .debounce(500L, TimeUnit.MILLISECONDS, schedulers.background())
                .map { query -> productRepository.searchCities(query) }
                .observeOn(schedulers.main())
                .subscribeBy(
                    onError = ::processError,
                    onNext = {
                        searchResultsLiveData.value = it
                    }
                )
        )
    }

    fun navigateToAvailabilityShowroom(city: String) {
        // The city is passed for two arguments of the action.
        navigationEvent.value = ActionToAvailabilityShowroom(true, city, city, productVariant, product)
    }
}
