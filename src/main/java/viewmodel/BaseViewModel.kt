package viewmodel

import androidx.lifecycle.MutableLiveData

/**
 * The older address form's view-model base (declared nowhere; written from its calls): the build's Rx base, with the
 * `event` the form posts its result on, the retry it overrides and the summary's `navigationEvent`.
 */
abstract class BaseViewModel : com.renneno.ecommerce.ui.base.BaseRxViewModel() {
    val event = MutableLiveData<Any>()

    /** The screen to go to next (the older summary's), followed by its base. */
    val navigationEvent = MutableLiveData<androidx.navigation.NavDirections>()

    open fun onRetry() = Unit
}
