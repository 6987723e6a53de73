package com.renneno.ecommerce.ui.modules.sizeinstruction

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.repositories.ProductRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.kotlin.subscribeBy
import util.SchedulerProvider
import javax.inject.Inject

@HiltViewModel
class SizeInstructionViewModel @Inject constructor(
    private val productRepository: ProductRepository,
    private val schedulers: SchedulerProvider,
) : BaseViewModel() {

    lateinit var product: Product
    // observed
    val loading = MutableLiveData<Boolean>()
    val instructionText = MutableLiveData<String>()

    /**
     * Retrying runs the same branch as the first load, based on the product's hasNutrients flag.
     */
    override fun onRetry() {
        loadData()
    }

    // Products with nutrients show those instead of a size chart
    internal fun loadData() {
        // A null hasNutrients counts as false and falls through to the size chart.
        if (product.hasNutrients == true) {
            // Both requests flip loading on at subscribe and off on success or error; the
            // subscription goes into disposables so a request still running can be disposed with
            // the view model.
            disposables.add(
                productRepository.getNutrients(product)
                    .subscribeOn(schedulers.io())
                    .observeOn(schedulers.ui())
                    .doOnSubscribe { loading.value = true }
                    .doOnTerminate { loading.value = false }
                    .subscribeBy(
                        onError = ::processError,
                        onSuccess = {
                            instructionText.value = it
                        },
                    ),
            )
        } else {
            // The size chart branch feeds the same instructionText, so the dialog cannot tell
            // which kind of text it shows.
            disposables.add(
                productRepository.getSizeInstruction(product)
                    .subscribeOn(schedulers.io())
                    .observeOn(schedulers.ui())
                    .doOnSubscribe { loading.value = true }
                    .doOnTerminate { loading.value = false }
                    .subscribeBy(
                        onError = ::processError,
                        onSuccess = {
                            instructionText.value = it
                        },
                    ),
            )
        }
    }
}
