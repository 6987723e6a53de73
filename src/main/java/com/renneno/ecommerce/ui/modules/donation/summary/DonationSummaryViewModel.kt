/*
 * Drives a donation pickup summary screen. It seeds UI state from the navigation args, computes a
 * pickup date window, fetches holidays for that window, and submits the giveaway. All screen data
 * lives in one MutableStateFlow, which is exposed read-only as state, and every handler replaces
 * it through update with a copy. init must set the window before calling loadData, because the
 * holiday request reads the window back from state.
 */
package com.renneno.ecommerce.ui.modules.donation.summary

import androidx.lifecycle.SavedStateHandle
import app.donation.summary.ClothesGivingAwaySuccessAction
import app.donation.summary.DonationSummaryFragmentArgs
import app.donation.summary.DonationSummaryUiState
import com.renneno.ecommerce.data.repositories.WelbeNixRepository
import com.renneno.ecommerce.data.repositories.ScreenRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import java.time.LocalDate
import java.time.LocalTime
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class DonationSummaryViewModel(
    private val welbeNixRepository: WelbeNixRepository,
    private val screenRepository: ScreenRepository,
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    val summaryArgs = DonationSummaryFragmentArgs.fromSavedStateHandle(savedStateHandle)

    /**
     * The initial state is seeded from the navigation args, and later edits change only the state.
     * These initial dates are replaced in init before any collector can read state.
     */
    val mutableState = MutableStateFlow(
        DonationSummaryUiState(
            address = summaryArgs.address,
            givingAwayType = summaryArgs.givingAwayType,
            numberOfBoxes = summaryArgs.numberOfBoxes,
            isLoading = false,
            holidaysDates = emptyList(),
            dateSelectionFrom = LocalDate.now().plusDays(1),
            dateSelectionTo = LocalDate.now().plusWeeks(2),
            dateSelection = null,
            enableContinueButton = false,
            isAgreement1ManualChecked = false,
            isAgreement2ManualChecked = false,
            isAgreement1CourierChecked = false,
            isAgreement2CourierChecked = false,
            isAgreement3CourierChecked = false,
            isAgreement4CourierChecked = false,
        )
    )
    val state: StateFlow<DonationSummaryUiState> = mutableState.asStateFlow()

    init {
        // From 16:00 on, the first selectable day moves one day further.
        val shift = if (LocalTime.now().isBefore(LocalTime.of(16, 0))) 1L else 2L
        val dateFrom = LocalDate.now().plusDays(shift)
        mutableState.update {
            it.copy(
                dateSelectionFrom = dateFrom,
                dateSelectionTo = dateFrom.plusWeeks(2).minusDays(1)
            )
        }
        loadData()
    }

    fun loadData() {
        launchInViewModelScope("load_giving_away_summary", true) {
            mutableState.update { it.copy(isLoading = true) }
            // On failure the holiday list keeps its previous value, which is empty on the first
            // load, and the error goes to handleError.
            runCatching {
                screenRepository.getHolidays(state.value.dateSelectionFrom, state.value.dateSelectionTo)
            }.onFailure {
                handleError(it)
            }.onSuccess { holidays ->
                mutableState.update { it.copy(holidaysDates = holidays) }
            }
            // Reached after both success and failure, so the loading flag is always cleared once
            // the request ends.
            mutableState.update { it.copy(isLoading = false) }
        }
    }

    /**
     * Runs in the caller's coroutine rather than launching its own; the run block gives return@run
     * a target for leaving early.
     */
    suspend fun submitForm() {
        run {
            mutableState.update { it.copy(isLoading = true) }
            runCatching {
                val address = mutableState.value.address
                // Nothing is sent until a pickup time has been chosen
                val pickupTime = mutableState.value.dateSelection
                    ?: return@run mutableState.update { it.copy(isLoading = false) }
                // One snapshot is read so both first-agreement flags come from the same state.
                val currentState = mutableState.value
                welbeNixRepository.submitGiveAway(
                    address,
                    summaryArgs.numberOfBoxes,
                    summaryArgs.givingAwayType,
                    pickupTime,
                    currentState.isAgreement1CourierChecked || currentState.isAgreement1ManualChecked,
                )
            }.onFailure {
                handleError(it)
            }.onSuccess {
                postCommand(ClothesGivingAwaySuccessAction())
            }
            // Reached after both success and failure of the submission.
            mutableState.update { it.copy(isLoading = false) }
        }
    }

    /**
     * The number in each handler name differs from the field it sets; for example
     * onAgreement3CheckedChange sets isAgreement1CourierChecked and onAgreement7CheckedChange sets
     * isAgreement1ManualChecked.
     */
    fun onAgreement2CheckedChange(isChecked: Boolean): Unit =
        mutableState.update { it.copy(isAgreement2ManualChecked = isChecked) }

    fun onAgreement3CheckedChange(isChecked: Boolean): Unit =
        mutableState.update { it.copy(isAgreement1CourierChecked = isChecked) }

    fun onAgreement4CheckedChange(isChecked: Boolean): Unit =
        mutableState.update { it.copy(isAgreement4CourierChecked = isChecked) }

    fun onAgreement5CheckedChange(isChecked: Boolean): Unit =
        mutableState.update { it.copy(isAgreement2CourierChecked = isChecked) }

    fun onAgreement6CheckedChange(isChecked: Boolean): Unit =
        mutableState.update { it.copy(isAgreement3CourierChecked = isChecked) }

    fun onAgreement7CheckedChange(isChecked: Boolean): Unit =
        mutableState.update { it.copy(isAgreement1ManualChecked = isChecked) }

}
