package com.renneno.ecommerce.ui.modules.donation.summary

import androidx.lifecycle.SavedStateHandle
import com.renneno.ecommerce.data.repositories.WelbeNixRepository
import com.renneno.ecommerce.data.repositories.ScreenRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import app.donation.summary.DonationSummaryFragmentArgs
import donationsummary.DonationSummaryUiState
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
) :
        BaseViewModel() {

    private val summaryArgs = DonationSummaryFragmentArgs.fromSavedStateHandle(savedStateHandle)

    /**
     * These initial dates are replaced in init before any collector can read state.
     */
    private val mutableState = MutableStateFlow(
            DonationSummaryUiState(
                    numberOfBoxes = summaryArgs.numberOfBoxes,
                    address = summaryArgs.address,
                    type = summaryArgs.givingAwayType,
                    holidays = emptyList(),
                    dateSelectionFrom = LocalDate.now().plusDays(1),
                    dateSelectionTo = LocalDate.now().plusWeeks(2)
            ))
    val state: StateFlow<DonationSummaryUiState> = mutableState.asStateFlow()

    init {
        // From 16:00 on, the first selectable day moves one day further.
        val shift = if (LocalTime.now().isBefore(LocalTime.of(16, 0))) 1L else 2L
        // Before 16:00 the range starts tomorrow, from 16:00 on the day after; e.g. at 17:30 on
        // the 10th it starts on the 12th.
        val dateFrom = LocalDate.now().plusDays(shift)
        mutableState.update {
            it.copy(
                    dateSelectionFrom = dateFrom,
                    dateSelectionTo = dateFrom.plusWeeks(2).minusDays(1)
            )
        }
        loadData()
    }

    private fun loadData() {
        // Holidays start empty, so until this load finishes no day is excluded from the range.
        launchInViewModelScope("load_giving_away_summary", true) {
            val holidays = welbeNixRepository.getHolidays()
            mutableState.update { it.copy(holidays = holidays) }
        }
    }
}
