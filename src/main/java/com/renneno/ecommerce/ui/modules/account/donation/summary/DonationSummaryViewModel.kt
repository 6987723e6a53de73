package com.renneno.ecommerce.ui.modules.account.donation.summary

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavDirections
import com.renneno.ecommerce.data.models.ClothesGivingAwayAddress
import com.renneno.ecommerce.data.repositories.WelbeNixRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import com.renneno.ecommerce.ui.modules.account.donation.DonationType
import java.time.Instant
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * The account version's giving-away summary (declared nowhere; written from its fragment and handler): the
 * pickup address, the day chosen and the agreements, sent through [welbeNixRepository].
 */
class DonationSummaryViewModel(
    val welbeNixRepository: WelbeNixRepository,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    /** The build's summary args (`numberOfBoxes`, `givingAwayType`) under this version's names. */
    val args = DonationSummaryArgs(
        savedStateHandle.get<Int>("numberOfBoxes") ?: 0,
        savedStateHandle.get<DonationType>("givingAwayType") ?: DonationType.COURIER,
    )
    val state = MutableStateFlow(DonationSummaryState(address = savedStateHandle.get<ClothesGivingAwayAddress>("address")))
    val uiState = state.asStateFlow()
    val onEvent = DonationSummaryEventHandler(this)

    fun onClose() = navigateBack()

    fun navigate(direction: NavDirections) = postCommand(direction)

    fun launchSafe(tag: String, allowInterrupt: Boolean, block: suspend () -> Unit) =
        launchInViewModelScope(tag, allowInterrupt, block)

    fun onEditAddressResult(address: ClothesGivingAwayAddress) = state.update { it.copy(address = address) }
}

/** The account summary's args (declared nowhere; written from its handler): [appointmentTypeId] is the boxes' count. */
data class DonationSummaryArgs(val appointmentTypeId: Int, val givingAwayType: DonationType)

/** The account summary's state (declared nowhere; written from its handler). */
data class DonationSummaryState(
    val address: ClothesGivingAwayAddress? = null,
    val submitDate: Instant? = null,
    val isLoading: Boolean = false,
    val isAllAccepted: Boolean = false,
    val isDataProcessingAccepted: Boolean = false,
    val isGiftTermsAccepted: Boolean = false,
    val isPickupAccepted: Boolean = false,
    val isConditionAccepted: Boolean = false,
    val isNewsletterAccepted: Boolean = false,
    val canSubmit: Boolean = false,
)
