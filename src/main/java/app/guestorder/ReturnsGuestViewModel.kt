/*
 * Reads the guest return arguments from saved navigation state and retries initializing the guest
 * return through RmaRepository. init validates the arguments, so args is set before
 * retryInitializeGuest can run. That method raises loading, runs the repository call in a named
 * view-model coroutine, posts Unit to messageLiveData on success or passes the error to
 * handleCoroutineException, then lowers loading.
 */
package app.guestorder

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.renneno.ecommerce.data.repositories.RmaRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class ReturnsGuestViewModel @Inject constructor(
    val rmaRepository: RmaRepository,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    val args: GuestConfirmArgs

    init {
        // showNavBar and showToolbar are optional and default to false when absent, but a key that
        // is present with a null value throws instead of defaulting.
        val showNavBar: Boolean = if (savedStateHandle.contains("showNavBar")) {
            savedStateHandle.get<Boolean>("showNavBar")
                ?: throw IllegalArgumentException("Argument \"showNavBar\" of type boolean does not support null values")
        } else {
            false
        }
        val showToolbar: Boolean = if (savedStateHandle.contains("showToolbar")) {
            savedStateHandle.get<Boolean>("showToolbar")
                ?: throw IllegalArgumentException("Argument \"showToolbar\" of type boolean does not support null values")
        } else {
            false
        }
        // email and orderNumber are required. A missing key or a null value throws
        // IllegalArgumentException, so the view model cannot be created without them.
        if (!savedStateHandle.contains("email")) {
            throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
        }
        val email = savedStateHandle.get<String>("email")
            ?: throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value")
        if (!savedStateHandle.contains("orderNumber")) {
            throw IllegalArgumentException("Required argument \"orderNumber\" is missing and does not have an android:defaultValue")
        }
        val orderNumber = savedStateHandle.get<String>("orderNumber")
            ?: throw IllegalArgumentException("Argument \"orderNumber\" is marked as non-null but was passed a null value")
        args = GuestConfirmArgs(email, orderNumber, showNavBar, showToolbar)
    }

    val loadingFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Read-only view of loadingFlow for observers; only this class's code writes through
     * loadingFlow.
     */
    val loading = loadingFlow.asStateFlow()

    val messageLiveData = MutableLiveData<Any>()
    /**
     * The same LiveData instance under a second name, so writing either one reaches the same
     * observers.
     */
    val messages2 = messageLiveData

    fun retryInitializeGuest() {
        loadingFlow.update { true }
        // args supplies the order number as incrementId and the email for the repository call.
        launchInViewModelScope("rmaInitializeGuest", true) {
            runCatching {
                rmaRepository.initializeGuest(
                    incrementId = args.orderNumber,
                    email = args.email
                )
            }
                .onFailure { handleCoroutineException(it) }
                .onSuccess { messages2.value = Unit }
            // The loading flag is cleared whether or not the request succeeded
            loadingFlow.update { false }
        }
    }

    /** The top bar's back arrow: leaves the confirmation (its destination's action_pop). */
    fun navigateToSource() = navigateBack()

}
