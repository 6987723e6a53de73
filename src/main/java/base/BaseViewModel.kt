package base

import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavDirections
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * The older checkout summary's view-model base (declared nowhere; written from its calls): the build's base, with the
 * Rx subscriptions it keeps, its [navigationEvent] (a direction set on it goes to the screen's navigation), its error
 * handling and its refresh.
 */
abstract class BaseViewModel : com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel() {
    val disposables = CompositeDisposable()

    val navigationEvent = object : MutableLiveData<NavDirections>() {
        override fun setValue(value: NavDirections?) { super.setValue(value); value?.let(::postCommand) }
    }

    fun processError(error: Throwable) = handleError(error)

    open fun refresh() = Unit

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
