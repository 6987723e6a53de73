package app.base

import com.renneno.ecommerce.data.repositories.LoyaltyProgramRepository
import com.renneno.ecommerce.data.repositories.StoreRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import com.renneno.ecommerce.ui.modules.pushagreement.DismissBottomSheet
import com.renneno.ecommerce.ui.modules.pushagreement.GrantPointsAndSaveAgreementBlock
import com.renneno.ecommerce.util.JallaVoHelper
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow

/** The screen's and the save's name for the push agreement sheet's view model. */
typealias PushViewModel = PushAgreementViewModel

/**
 * The push agreement sheet's view model (declared nowhere; written from the sheet, its handler and its coroutine
 * files): the loading state, the push subscriber, the push agreement's save and the points' history.
 */
class PushAgreementViewModel(
    val jallaVo: JallaVoHelper,
    val storeRepository: StoreRepository,
    val loyaltyProgramRepository: LoyaltyProgramRepository,
) : BaseViewModel() {
    val loadingState = MutableStateFlow(false)
    val isLoading = loadingState.asStateFlow()

    /** A Unit when the agreement is saved: the sheet closes. */
    val actionChannel = Channel<Unit>()
    val actions = actionChannel.receiveAsFlow().map { DismissBottomSheet }

    private val eventChannel = Channel<String>()
    val events = eventChannel.receiveAsFlow()

    /** The permission granted: the push subscriber, the agreement saved and the points' history asked for. */
    fun grantPointsAndSaveAgreement() {
        loadingState.value = true
        launchInViewModelScope("grant_points_and_save_agreement") { GrantPointsAndSaveAgreementBlock(this).run() }
    }

    fun sendEmptyEvent() {
        eventChannel.trySend("")
    }
}
