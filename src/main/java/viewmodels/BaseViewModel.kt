package viewmodels

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer

/**
 * Base of the older Packeta points screen's view model (declared nowhere; written from its one caller): the build's
 * Rx view-model base, with the loading state as the Rx callbacks that its requests hand on, and the navigation
 * events under the older screens' name.
 */
abstract class BaseViewModel : com.renneno.ecommerce.ui.base.BaseViewModel() {

    /** The screen's navigation: a direction set here is followed by the screen. */
    val navigationEvent get() = navigation

    /** Turns the loading state on when a request starts. */
    fun showLoading() = Consumer<Disposable> { isLoading.value = true }

    /** Turns it off when the request ends, either way. */
    fun hideLoading() = Action { isLoading.value = false }

    /** Loads the screen's data again (the older InPost screen's). */
    open fun reload() = Unit

    /** Another version's names (its address form): a coroutine job under [tag], and the first load its init makes. */
    fun launchJob(tag: String, allowInterrupt: Boolean, block: suspend () -> Unit) = launchInViewModelScope(tag, allowInterrupt, block)

    open fun loadInitialData() = Unit

    /** The older account address form's names: its subscriptions, a dialog to show, and its return. */
    val dataBag get() = disposables

    val dialogEvent = androidx.lifecycle.MutableLiveData<Any>()

    /** Back to the screen that opened this one. */
    fun navigateToSource() {
        navigateBack()
    }
}
