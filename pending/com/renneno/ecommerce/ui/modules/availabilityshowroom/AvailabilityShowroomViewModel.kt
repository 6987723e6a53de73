package com.renneno.ecommerce.ui.modules.availabilityshowroom

import androidx.lifecycle.MutableLiveData
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.ProductVariant
import com.renneno.ecommerce.data.api.models.Showroom
import com.renneno.ecommerce.data.repositories.ProductRepository
import viewmodel.BaseViewModel
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import utils.SchedulerProvider

class AvailabilityShowroomViewModel(
    private val schedulers: SchedulerProvider,
    private val productRepository: ProductRepository
) : BaseViewModel() {

    val showrooms = MutableLiveData<List<Showroom>>()
    val loading = MutableLiveData<Boolean>()
    lateinit var city: String
    lateinit var productVariant: ProductVariant
    lateinit var product: Product

    /**
     * If onInit runs before the fragment sets city, product and productVariant, this call throws.
     */
    override fun onInit() {
        loadData()
    }

    /**
     * Uses only the first size's code, so an empty sizes list throws IndexOutOfBoundsException; a
     * null product id throws IllegalArgumentException.
     */
    fun loadData() {
        compositeDisposable += productRepository.flareonService.getShowrooms(
            requireNotNull(product.id),
            city,
            productVariant.sizes[DEFAULT_VALUE].code
        )
            .map { showroomsDTO -> showroomsDTO.showrooms }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .doOnSubscribe {
                // Set on the ui scheduler's side of observeOn only if subscription happens there;
                // doFinally clears it on success, error or disposal.
                loading.value = true
            }
            .doFinally {
                loading.value = false
            }.subscribeBy(
                onError = this::processError,
                onSuccess = {
                    showrooms.value = it
                }
            )
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
