/*
 * Loads one product's instruction text and exposes it, along with a loading flag, as LiveData.
 * loadData picks its repository call by product.isFuel: nutrition data when isFuel is true,
 * otherwise the size instruction built from the sex, accessory and shoe flags, wrapped with
 * rxSingle. Both requests deliver on the ui scheduler, toggle loading, and are added to
 * disposables. product must be assigned before loadData or retry.
 */
package com.renneno.ecommerce.ui.modules.sizeinstruction

import androidx.lifecycle.MutableLiveData
import com.renneno.ecommerce.ui.base.BaseRxViewModel
import kotlinx.coroutines.rx3.rxSingle
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.repositories.ProductRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.core.RxSchedulers
import javax.inject.Inject

@HiltViewModel
class SizeInstructionViewModel @Inject constructor(
    private val productRepository: ProductRepository,
    private val schedulers: RxSchedulers,
) : BaseRxViewModel() {

    /**
     * Reading this before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var product: Product
    // observed
    override val loading = MutableLiveData<Boolean>()
    /**
     * Set only on success; on error, processError runs and the previous text stays.
     */
    val instructionText = MutableLiveData<String>()

    /**
     * Retrying runs the same branch as the first load, based on the product's isFuel flag.
     */
    override fun retry() {
        loadData()
    }

    // Products with nutrients show those instead of a size chart
    internal fun loadData() {
        // A null isFuel counts as false and falls through to the size chart.
        if (product.isFuel == true) {
            // doOnSubscribe runs on the thread that calls loadData, so loadData must be called on
            // the main thread for loading.value to be set.
            disposables.add(
                productRepository.getNutritions(product.sku)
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
            // Null flags are flattened before the call. For example, sex null with isShoe null
            // becomes getProductInstruction("", false, false).
            disposables.add(
                rxSingle { productRepository.getProductInstruction(product.sex.orEmpty(), product.isAccessory == true, product.isShoe == true) }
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
