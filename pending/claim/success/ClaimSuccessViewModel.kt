package claim.success

import androidx.lifecycle.SavedStateHandle
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

internal class ClaimSuccessViewModel(
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    /**
     * Throws if isGuest or claimId is missing from the saved state.
     */
    val args: ClaimSuccessFragmentArgs = ClaimSuccessFragmentArgs.fromSavedStateHandle(savedStateHandle)

    val state: StateFlow<ClaimSuccessUiState>

    init {
        // Starts with empty defaults, then copies claimId and isGuest from the arguments, so
        // readers never see the defaults after init.
        val mutableState = MutableStateFlow(
            ClaimSuccessUiState(
                complaintId = null,
                isGuest = false,
            ),
        )
        state = mutableState.asStateFlow()
        mutableState.update {
            it.copy(
                complaintId = args.claimId,
                isGuest = args.isGuest,
            )
        }
    }
}
