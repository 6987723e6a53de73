/*
 * Loads showroom availability for the product, city and variant given in the navigation arguments,
 * and exposes it as showrooms together with a loading flag. When asked, it also fetches the full
 * product and posts a command to open the availability notify screen. loadData runs from init and
 * again from onInit, and each run adds its subscription to closeables.
 */
package com.renneno.ecommerce.ui.modules.availability.showroom

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.renneno.ecommerce.data.api.models.Showroom
import com.renneno.ecommerce.data.repositories.ProductRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject
import app.ui.availability.ActionToAvailabilityNotify
import app.ui.availability.AvailabilityShowroomFragmentArgs
import app.core.RxSchedulers

@HiltViewModel
class AvailabilityShowroomViewModel @Inject constructor(
    private val schedulers: RxSchedulers,
    private val productRepository: ProductRepository,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    /**
     * Read once at construction; productId, city and productVariant all come from here.
     */
    private val args = AvailabilityShowroomFragmentArgs.fromSavedStateHandle(savedStateHandle)

    val showrooms = MutableLiveData<List<Showroom>>()
    val loading = MutableLiveData<Boolean>()

    init {
        loadData()
    }

    override fun onInit() {
        loadData()
    }

    fun navigateToAvailabilityNotify() {
        launchInViewModelScope("product_load", allowInterrupt = false) {
            loading.postValue(true)
            // runCatching keeps a failed fetch from skipping the final loading reset. Errors go to
            // handleCoroutineException, and a success posts the command with the variant from
            // args.
            val result = runCatching {
                productRepository.getProductById(
                    entityId = args.productId,
                    mode = ProductRepository.FetchMode.ALL,
                )
            }
            result.exceptionOrNull()?.let { handleCoroutineException(it) }
            result.onSuccess { product ->
                val productVariant = args.productVariant
                postCommand(ActionToAvailabilityNotify(product, productVariant))
            }
            loading.postValue(false)
        }
    }

    /**
     * The request runs on the io scheduler and delivers on the main thread, so loading and
     * showrooms are set directly through value. doFinally clears loading on success, on error and
     * on disposal.
     */
    private fun loadData() = productRepository.getShowroomAvailability(
        productId = args.productId,
        city = args.city,
        productVariant = args.productVariant,
    )
        .subscribeOn(schedulers.io())
        .observeOn(schedulers.mainThread())
        .doOnSubscribe { loading.value = true }
        .doFinally { loading.value = false }
        .subscribeBy(onError = ::handleError, onSuccess = { showrooms.value = it })
        .addTo(closeables)
}
