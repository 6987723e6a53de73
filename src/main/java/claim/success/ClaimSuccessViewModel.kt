/*
 * Turns the saved navigation arguments into the success screen's state and maps its events to
 * navigation commands. The state starts with a null id and isGuest false, and init then replaces
 * both with the values from args.
 */
package claim.success

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.ActionOnlyNavDirections
import app.cart.success.ActionToRegistration
import com.renneno.ecommerce.ui.modules.account.rma.claim.success.ClaimSuccessEvent
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import pl.com.renneno.ecommerce.R

class ClaimSuccessViewModel(
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    /**
     * This is declared before init, so it is initialized before init reads it. It throws when
     * isGuest or claimId is missing from the handle.
     */
    val args: ClaimSuccessFragmentArgs = ClaimSuccessFragmentArgs.fromSavedStateHandle(savedStateHandle)

    val state: StateFlow<ClaimSuccessUiState>

    init {
        val mutableState = MutableStateFlow(
            ClaimSuccessUiState(
                complaintId = null,
                isGuest = false,
            ),
        )
        // Only a read-only view is exposed; mutableState is local to init, so nothing after
        // construction writes to it.
        state = mutableState.asStateFlow()
        mutableState.update {
            it.copy(
                complaintId = args.claimId,
                isGuest = args.isGuest,
            )
        }
    }

    /** The top bar's back arrow goes back; the card's button leads a guest to sign up, a signed-in customer to the list of returns and complaints. */
    fun onEvent(event: ClaimSuccessEvent) {
        // The button's target comes from the flag carried by the event, not from state.isGuest,
        // and a guest goes to registration with guestEmailAfterOrder set to null.
        when (event) {
            ClaimSuccessEvent.BackClicked -> navigateBack()
            is ClaimSuccessEvent.ButtonClicked -> postCommand(
                if (event.isGuest) ActionToRegistration(guestEmailAfterOrder = null)
                else ActionOnlyNavDirections(R.id.action_to_returns_list)
            )
        }
    }
}
