package com.renneno.ecommerce.ui.modules.loyaltyprogram.info

import androidx.navigation.NavDirections
import com.renneno.ecommerce.data.api.models.AgreementScope
import com.renneno.ecommerce.data.api.models.LoyaltyPointsHistory
import com.renneno.ecommerce.data.api.models.LoyaltyProgramProfile
import com.renneno.ecommerce.data.repositories.AgreementRepository
import com.renneno.ecommerce.data.repositories.LoyaltyProgramRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.rx3.await

/**
 * The view model of another version's programme info (declared nowhere; written from its fragment, screen and
 * `loadData`): the screen's state, loaded from the shop when it is made; back and the screen's links are posted as
 * navigation commands.
 */
class LoyaltyProgramInfoViewModel(val loyaltyProgramRepository: LoyaltyProgramInfoRepository) : BaseViewModel() {

    val uiState = MutableStateFlow(LoyaltyProgramInfoState())

    fun getStateFlow(): StateFlow<LoyaltyProgramInfoState> = uiState

    fun navigate(direction: NavDirections) = postCommand(direction)

    init {
        launchInViewModelScope("load_data") { loadData() }
    }
}

/**
 * The screen's state. [isAccepted], [isPrivacyTermsAccepted] and [termsAcceptanceStatus] are set by nothing in this
 * version's load, so the screen shows the programme's info, not the member's card.
 */
data class LoyaltyProgramInfoState(
    val points: Int = 0,
    val balance: Int = 0,
    val achievedTier: Boolean = false,
    val latestTransactions: List<LoyaltyPointsHistory> = emptyList(),
    val commsConsents: List<AgreementScope> = emptyList(),
    val isLoading: Boolean = true,
    val isAccepted: Boolean = false,
    val isPrivacyTermsAccepted: Boolean = false,
    val termsAcceptanceStatus: Boolean? = null,
) {
    val screenState: LoyaltyProgramInfoScreenState
        get() = if (isLoading) LoyaltyProgramInfoScreenState.LOADING else LoyaltyProgramInfoScreenState.CONTENT
}

enum class LoyaltyProgramInfoScreenState { LOADING, CONTENT }

/** The programme profile as this version reads it: the shop's profile, its point changes and the customer's agreements. */
class LoyaltyProgramInfoProfile(
    val profile: LoyaltyProgramProfile,
    val latestTransactions: List<LoyaltyPointsHistory>,
    val commsConsents: List<AgreementScope>,
) {
    /** All the customer's points: the active ones and those still verified. */
    val points: Int get() = profile.loyaltyPoints + (profile.pendingLoyaltyPoints ?: 0)

    /** The points the customer can use now: the active ones. */
    val balance: Int? get() = profile.loyaltyPoints
}

/** The profile's sources: the programme's profile and history, and the customer's agreements (the accepted ones' scopes). */
class LoyaltyProgramInfoRepository(
    private val programme: LoyaltyProgramRepository,
    private val agreements: AgreementRepository,
) {
    suspend fun getLoyaltyProgramProfile() = LoyaltyProgramInfoProfile(
        profile = programme.getProfile(),
        latestTransactions = programme.getLoyaltyPointsHistory().sortedByDescending { it.date },
        commsConsents = agreements.getAgreements().await().filter { it.active == true }.mapNotNull { it.scope },
    )
}
