package com.renneno.ecommerce.ui.base

import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavDirections
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import logging.Logger

/**
 * Base of the Rx view models: holds their subscriptions until the view model is cleared, and the
 * loading, error and navigation state their screens observe.
 */
abstract class BaseViewModel2 : BaseViewModel() {

    val disposables = CompositeDisposable()

    val compositeDisposable: CompositeDisposable = disposables

    val isLoading = MutableLiveData<Boolean>()

    val loading: MutableLiveData<Boolean> = isLoading

    val error = MutableLiveData<String?>()

    val navigation = MutableLiveData<NavDirections>()

    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    override fun handleError(error: Throwable) {
        processError(error)
    }

    /**
     * Logs the error and shows its message; subclasses map known errors first.
     */
    open fun processError(error: Throwable) {
        Logger.error(error)
        this.error.value = error.message
    }

    override fun retry() = Unit

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }
}
