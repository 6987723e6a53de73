package app.guestorder

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.renneno.ecommerce.data.repositories.RmaRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import flows.ReadonlyStateView
import flows.StateFlowFactory
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Reads navigation arguments from the saved state once, at construction.
 */
class ReturnsGuestViewModel(
    val rmaRepository: RmaRepository,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    val args: GuestConfirmArgs

    init {
        // Optional flags default to false when absent, but an explicit null is rejected.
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
        // email and orderNumber are required; absent or null values throw
        // IllegalArgumentException.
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

    /**
     * Starts false, so no loading is shown until something sets it.
     */
    val loadingFlow: MutableStateFlow<Boolean> = StateFlowFactory.create(false)

    val loading = ReadonlyStateView(loadingFlow)

    val messageLiveData = MutableLiveData<Any>()
    /**
     * Same instance as messageLiveData, not a copy.
     */
    val messages2 = messageLiveData

}
