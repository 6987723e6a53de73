/*
 * Turns the text held in queryLiveData into a list of result strings and sends the tapped entry to
 * the showroom screen. The fragment sets productVariant and productId. They must be set before
 * navigateToAvailabilityShowroom runs, because reading the lateinit productVariant unset throws.
 */
package com.renneno.ecommerce.ui.modules.availabilitysearch

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.toPublisher
import androidx.lifecycle.MutableLiveData
import com.renneno.ecommerce.ui.base.BaseRxViewModel as BaseViewModel
import com.renneno.ecommerce.data.api.models.ProductVariant
import com.renneno.ecommerce.data.repositories.ProductRepository
import app.core.RxSchedulers as SchedulerProvider
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import app.availability3.ActionToAvailabilityShowroom

class AvailabilitySearchViewModel @Inject constructor(
    val schedulers: SchedulerProvider,
    val productRepository: ProductRepository
) : BaseViewModel() {

    lateinit var productVariant: ProductVariant
    var productId: Int = 0

    val searchResultsLiveData = MutableLiveData<List<String>>()
    val queryLiveData = MutableLiveData<String>("")

    // Debounced search driven by the query field, bound to the view's lifecycle
    private var searchDisposable: Disposable? = null

    /**
     * Reads the query LiveData as a publisher tied to the given lifecycle. After 500 ms without a
     * newer query, the latest one is searched on the io scheduler, where debounce emits. Results
     * reach searchResultsLiveData on main. queryLiveData starts with a value, so a first search
     * runs about 500 ms after the stream starts, before anything is typed.
     */
    fun initializeSearchStream(lifecycleOwner: LifecycleOwner) {
        // Drops the stream of a previous view first. The new stream is also added to disposables.
        searchDisposable?.dispose()
        disposables.add(
            Flowable.fromPublisher(queryLiveData.toPublisher(lifecycleOwner))
                .debounce(500L, TimeUnit.MILLISECONDS, schedulers.io())
                .map { query -> productRepository.searchCities(query) }
                .observeOn(schedulers.main())
                .subscribeBy(
                    onError = ::processError,
                    onNext = {
                        searchResultsLiveData.value = it
                    }
                )
                .also { searchDisposable = it }
        )
    }

    fun navigateToAvailabilityShowroom(city: String) {
        // The chosen city fills both of the first two arguments.
        postCommand(ActionToAvailabilityShowroom(city, city, productVariant, productId))
    }
}
