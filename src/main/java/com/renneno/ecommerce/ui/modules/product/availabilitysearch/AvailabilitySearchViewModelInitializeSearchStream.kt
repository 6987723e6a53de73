package com.renneno.ecommerce.ui.modules.product.availabilitysearch

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.toPublisher
import app.availability3.ActionToAvailabilityShowroom
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.TimeUnit

/**
 * The debounced city search of the typed query, for as long as [lifecycleOwner]'s view lives (declared nowhere; written
 * from its callers and its lambdas: failures go to processError, the cities to results).
 */
fun AvailabilitySearchViewModel.initializeSearchStream(lifecycleOwner: LifecycleOwner) {
    disposables.add(
        Flowable.fromPublisher(query.toPublisher(lifecycleOwner))
            .debounce(500L, TimeUnit.MILLISECONDS, schedulers.io())
            .map { productRepository.searchCities(it) }
            .observeOn(schedulers.mainThread())
            .subscribeBy(
                onError = AvailabilitySearchViewModelInitializeSearchStream2(this),
                onNext = AvailabilitySearchViewModelInitializeSearchStream3(this),
            )
    )
}

/** A chosen city opens its stores with the size's stock (declared nowhere; written from its caller). */
fun AvailabilitySearchViewModel.navigateToAvailabilityShowroom(city: String) {
    postCommand(ActionToAvailabilityShowroom(city, city, args.productVariant, args.productId))
}
