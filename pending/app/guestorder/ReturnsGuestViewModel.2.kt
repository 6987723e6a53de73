package app.guestorder

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.renneno.ecommerce.data.repositories.RmaRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class ReturnsGuestViewModel @Inject constructor(
    private val rmaRepository: RmaRepository,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    private val _loading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = _loading
    /**
     * Read once from the saved state, so every retry uses the same order number and email.
     */
    private val args: GuestConfirmArgs = GuestConfirmArgs.fromSavedStateHandle(savedStateHandle)

    /**
     * Carries no data. Each emission only signals that a request succeeded.
     */
    private val _messages2 = MutableLiveData<Unit>()
    val messages2: LiveData<Unit> = _messages2

    fun retryInitializeGuest() {
        // Set before launching so the banner appears at once, even before the request starts.
        _loading.update { true }
        launch("rmaInitializeGuest", true) {
            runCatching {
                rmaRepository.initializeGuest(
                    orderNumber = args.orderNumber,
                    email = args.email
                )
            }
                .onFailure { handleCoroutineException(it) }
                .onSuccess { _messages2.value = Unit }
            // The loading flag is cleared whether or not the request succeeded
            _loading.update { false }
        }
    }

}
