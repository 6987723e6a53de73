package donationboxes

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavDirections
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import com.renneno.ecommerce.ui.modules.account.donation.DonationType
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The account version's boxes (declared nowhere; written from its dialog and handler): the count typed for the
 * args' giving-away type ([selection] is its [state]), the dialog's closing, and the ways on.
 */
class DonationBoxesViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {
    val state = MutableStateFlow(
        DonationBoxesState(savedStateHandle.get<DonationType>("givingAwayType") ?: DonationType.COURIER, null, null, false),
    )
    val selection get() = state
    val dismissRequest = MutableLiveData(false)

    fun navigate(direction: NavDirections) = postCommand(direction)

    fun goBack() = navigateBack()

    /** The page goes out as the view model's text, as the build's boxes hand on the lockers' link. */
    fun openUrl(url: String) = postMessage(url)
}

/** The account version's boxes' state (declared nowhere; written from its handler). */
data class DonationBoxesState(
    val givingAwayType: DonationType,
    val quantity: Int?,
    val error: Int?,
    val isSubmitEnabled: Boolean,
)
