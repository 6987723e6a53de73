/*
 * Loads the size-instruction text for the product passed in the dialog's saved-state arguments and
 * publishes it through LiveData along with a loading flag. The product's isPimProduct flag picks
 * one of two repository requests. Both run off the main thread and deliver on the main thread,
 * where they toggle progress and store the result. Any failure goes to processError, and retry
 * simply runs the same load again.
 */
package com.renneno.ecommerce.ui.modules.product.sizeinstruction

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.repositories.ProductRepository
import com.renneno.ecommerce.ui.base.BaseViewModel
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers as MainThreadSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import helpers.SchedulerHelper
import app.core.RxSchedulers as SchedulerProvider
import sizeinstructionargs.SizeInstructionDialogArgs

class SizeInstructionViewModel(
    savedStateHandle: SavedStateHandle,
    private val productRepository: ProductRepository,
    private val schedulers: SchedulerProvider
) : BaseViewModel() {

    /**
     * Set to true when a request is subscribed and back to false when it succeeds, fails or is
     * disposed.
     */
    val progress = MutableLiveData<Boolean>()
    val product: Product
    val sizeInstruction = MutableLiveData<String>()

    init {
        // The product must be assigned before load() because load reads it. progress and
        // sizeInstruction are declared above this block, so they already exist when load's
        // callbacks touch them.
        product = SizeInstructionDialogArgs.fromSavedStateHandle(savedStateHandle).product
        load()
    }

    override fun retry() {
        load()
    }

    private fun load() {
        // A null flag fails this comparison, so products with an unknown flag take the other
        // branch.
        if (product.isPimProduct == true) {
            compositeDisposable += productRepository.getProductFullPimData(product.id)
                .map { it.sizeInstruction?.value().orEmpty() }
                .subscribeOn(schedulers.io())
                .observeOn(MainThreadSchedulers.mainThread())
                .doOnSubscribe { progress.value = true }
                .doFinally { progress.value = false }
                .subscribeBy(
                    onSuccess = {
                        sizeInstruction.value = it
                    },
                    onError = ::processError
                )
        } else {
            compositeDisposable += SchedulerHelper.subscribeOnIo(schedulers, productRepository.getSizeInstruction(product))
                .observeOn(MainThreadSchedulers.mainThread())
                .doOnSubscribe { progress.value = true }
                .doFinally { progress.value = false }
                .subscribeBy(
                    onSuccess = {
                        sizeInstruction.value = it
                    },
                    onError = ::processError
                )
        }
    }
}
