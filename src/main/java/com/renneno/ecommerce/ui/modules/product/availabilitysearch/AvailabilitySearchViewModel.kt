/*
 * Holds the state of an availability search screen: navigation arguments read from the saved state
 * handle, a live list of string results, and live query text that starts as an empty string.
 */
package com.renneno.ecommerce.ui.modules.product.availabilitysearch

import app.core.RxSchedulers as SchedulerProvider
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.repositories.ProductRepository
import com.renneno.ecommerce.ui.base.BaseRxViewModel
import app.availability3.AvailabilitySearchFragmentArgs as AvailabilitySearchArgs

class AvailabilitySearchViewModel(
    savedStateHandle: SavedStateHandle,
    val productRepository: ProductRepository,
    val schedulers: SchedulerProvider,
) : BaseRxViewModel() {

    /**
     * Parsed once at construction, from whatever the saved state handle holds at that moment.
     */
    val args = AvailabilitySearchArgs.fromSavedStateHandle(savedStateHandle)

    val results = MutableLiveData<List<String>>()

    val query = MutableLiveData("")
}
