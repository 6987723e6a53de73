package com.renneno.ecommerce.ui.modules.donation.summary

import app.donation.summary.ClothesGivingAwaySuccessAction
import app.donation.summary.DonationSummaryFragmentArgs
import donationsummary.DonationSummaryUiState
import com.renneno.ecommerce.data.repositories.WelbeNixRepository
import com.renneno.ecommerce.data.repositories.ScreenRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import stateflow.asReadonlyStateFlow

class DonationSummaryViewModel(
    private val summaryArgs: DonationSummaryFragmentArgs,
    private val welbeNixRepository: WelbeNixRepository,
    private val screenRepository: ScreenRepository,
) : BaseViewModel() {

    /**
     * The initial state is seeded from the navigation args, and later edits change only the state.
     */
    private val mutableState = MutableStateFlow(
        DonationSummaryUiState(
            address = summaryArgs.address,
            type = summaryArgs.givingAwayType,
            locker = summaryArgs.locker,
            numberOfBoxes = summaryArgs.numberOfBoxes,
        )
    )
    val state = mutableState.asReadonlyStateFlow()

    fun loadData() {
        launch {
            mutableState.update { it.copy(isLoading = true) }
            runCatching {
                // The date range comes from the current state, not from the fragment args, so it
                // reflects whatever dateFrom and dateTo the state holds when loading starts.
                screenRepository.getAvailableDates(state.value.dateFrom, state.value.dateTo)
            }.onFailure {
                handleError(it)
            }.onSuccess { dates ->
                mutableState.update { it.copy(availableDates = dates) }
            }
            // Runs after both outcomes, because runCatching catches the failure instead of letting
            // it end the coroutine.
            mutableState.update { it.copy(isLoading = false) }
        }
    }

    fun submitForm() {
        launch {
            mutableState.update { it.copy(isLoading = true) }
            runCatching {
                // The address is read from the state rather than from summaryArgs, unlike the box
                // count and type below.
                val address = mutableState.value.address
                // Nothing is sent until a pickup time has been chosen
                val pickupTime = mutableState.value.pickupTime ?: return@launch
                // One snapshot is read, so both agreement flags come from the same state even if a
                // checkbox changes while this runs.
                val currentState = mutableState.value
                welbeNixRepository.sendClothesGivingAway(
                    address,
                    summaryArgs.numberOfBoxes,
                    summaryArgs.givingAwayType,
                    pickupTime,
                    currentState.isAgreement3ChargesChecked || currentState.isAgreement7CorrectAddressChecked,
                )
            }.onFailure {
                handleError(it)
            }.onSuccess {
                // Navigation happens only when sending returned without throwing.
                navigate(ClothesGivingAwaySuccessAction())
            }
            mutableState.update { it.copy(isLoading = false) }
        }
    }

    fun onAgreement2CheckedChange(isChecked: Boolean): Unit =
        mutableState.update { it.copy(isAgreement2ManualChecked = isChecked) }

    fun onAgreement3CheckedChange(isChecked: Boolean): Unit =
        mutableState.update { it.copy(isAgreement3ChargesChecked = isChecked) }

    fun onAgreement4CheckedChange(isChecked: Boolean): Unit =
        mutableState.update { it.copy(isAgreement4CourierChecked = isChecked) }

    fun onAgreement5CheckedChange(isChecked: Boolean): Unit =
        mutableState.update { it.copy(isAgreement5DetailsChecked = isChecked) }

    fun onAgreement6CheckedChange(isChecked: Boolean): Unit =
        mutableState.update { it.copy(isAgreement6RegulationsChecked = isChecked) }

    fun onAgreement7CheckedChange(isChecked: Boolean): Unit =
        mutableState.update { it.copy(isAgreement7CorrectAddressChecked = isChecked) }

}
