package com.renneno.ecommerce.ui.base

import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavDirections
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.supervisorScope
import timber.log.Timber

/**
 * Base of the Rx view models: holds their subscriptions until the view model is cleared, and the
 * loading, error and navigation state their screens observe.
 */
abstract class BaseRxViewModel : BaseViewModel() {

    val disposables = CompositeDisposable()

    override val compositeDisposable: CompositeDisposable = disposables

    open val isLoading = MutableLiveData<Boolean>()

    open val loading: MutableLiveData<Boolean> = isLoading

    val error = MutableLiveData<String?>()

    val navigation = MutableLiveData<NavDirections>()

    /** One-off events for the screen (where to go after a sign-up or a social sign-in). */
    val events = MutableLiveData<Any>()

    /** A message to show (a string resource) and where to go (the older order details' navigation events). */
    protected val _message = MutableLiveData<Int>()
    protected val _navigation = MutableLiveData<Any>()

    /** Runs [block] under [tag]; [allowInterrupt] cancels a run of the tag still going. */
    fun launch(tag: String, allowInterrupt: Boolean, block: suspend () -> Unit) =
        launchInViewModelScope(tag, allowInterrupt, block)

    /** Runs [block] under [tag] (once at a time), with the loading state on while it runs when [showSpinner]. */
    fun runRequest(tag: String, showSpinner: Boolean = false, block: suspend () -> Unit) =
        launchInViewModelScope(tag) {
            if (showSpinner) isLoading.value = true
            try { block() } finally { if (showSpinner) isLoading.value = false }
        }

    /** [runRequest] under the name the older favourite showroom search calls it by. */
    fun execute(tag: String, withLoader: Boolean = false, block: suspend () -> Unit) = runRequest(tag, withLoader, block)

    /** The loading state on and off (the other version's help screen). */
    fun showLoading() { isLoading.value = true }
    fun hideLoading() { isLoading.value = false }

    /** Texts for the screen to show as toasts (the text channel, under the debug containers' name). */
    val toast: MutableLiveData<String> get() = textChannel

    /** Runs [block] under [tag] as [runRequest] does; its requests run side by side, one failing only where it is awaited. */
    fun load(tag: String, showSpinner: Boolean = false, block: suspend CoroutineScope.() -> Unit) =
        runRequest(tag, showSpinner) { supervisorScope(block) }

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
        Timber.e(error)
        this.error.value = error.message
    }

    override fun retry() = Unit

    /** Loads the screen's data again (the older point screens override it). */
    open fun onRefresh() = Unit

    /** Loads the screen's data again (the interview's view model overrides it). */
    open fun refresh() = Unit

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }
}
