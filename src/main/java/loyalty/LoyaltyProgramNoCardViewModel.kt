package loyalty

import app.core.EventLiveData
import com.renneno.ecommerce.data.repositories.LoyaltyCardRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The no-card dialog's view model (declared nowhere; written from the dialog and its refresh and card-info calls):
 * its loading and error state, the customer's cards, and the dialog's one-off events.
 */
class LoyaltyProgramNoCardViewModel(
    val repository: LoyaltyCardRepository,
) : BaseViewModel() {

    val state = MutableStateFlow(LoyaltyProgramNoCardState())

    /** The dialog's events ([LoyaltyCardInfoEvent], [LoyaltyCardRefreshedEvent]), each handed to the dialog once. */
    val events = EventLiveData<Any>()

    fun sendEvent(event: Any) = events.setEvent(event)

    /** Runs [block] as a job of [tag]; [allowInterrupt] replaces a running one. */
    fun launchResultTask(tag: String, allowInterrupt: Boolean, block: suspend () -> Unit) =
        launchInViewModelScope(tag, allowInterrupt, block)
}

data class LoyaltyProgramNoCardState(
    val isLoading: Boolean = false,
    val isError: Boolean = false,
)

/** Asks for the programme's info (the dialog's info button). */
class LoyaltyCardInfoEvent

/** The refresh found the customer's card. */
class LoyaltyCardRefreshedEvent
