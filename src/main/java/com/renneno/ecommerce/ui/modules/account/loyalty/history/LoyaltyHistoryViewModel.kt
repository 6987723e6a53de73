/*
 * Loads the member's loyalty point balance and points history once, when the view model is
 * created, and exposes them to the UI as a read-only state flow. The load raises the loading flag,
 * reads the profile and then the history from the repository, and maps each history record into a
 * display model. The flag is cleared in a finally block.
 */
package com.renneno.ecommerce.ui.modules.account.loyalty.history

import com.renneno.ecommerce.data.api.models.LoyaltyPointsHistory
import com.renneno.ecommerce.data.api.models.LoyaltyPointsHistoryType
import com.renneno.ecommerce.data.repositories.LoyaltyProgramRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.ui.loyalty2.LoyaltyHistoryUiState
import app.ui.loyalty2.PointsHistoryEntryUiModel
import pl.com.renneno.ecommerce.R

class LoyaltyHistoryViewModel(
    internal val loyaltyProgramRepository: LoyaltyProgramRepository
) : BaseViewModel() {

    internal val mutableState = MutableStateFlow(LoyaltyHistoryUiState(points = null, historyEntries = emptyList(), isLoading = false))
    val state = mutableState.asStateFlow()

    init {
        launchInViewModelScope("loadData") {
            mutableState.update { it.copy(isLoading = true) }
            try {
                mutableState.update {
                    it.copy(
                        points = loyaltyProgramRepository.getProfile().loyaltyPoints,
                        historyEntries = loyaltyProgramRepository.getLoyaltyPointsHistory().mapToItems()
                    )
                }
            } finally {
                // Runs on success, failure or cancellation, so isLoading cannot stay true after
                // the load ends.
                mutableState.update { it.copy(isLoading = false) }
            }
        }
    }

    internal fun List<LoyaltyPointsHistory>.mapToItems() = map {
        val isActivity = it.type == LoyaltyPointsHistoryType.ACTIVITY
        val isTransaction = it.type == LoyaltyPointsHistoryType.TRANSACTION

        PointsHistoryEntryUiModel(
            date = it.date,
            points = it.points,
            pointsWithoutReturns = it.pointsWithoutReturns,
            pointsLostOnReturns = it.pointsLostOnReturns,
            descriptionResId = when {
                // The order of the branches matters: a transaction with both numbers gets the
                // online-order label. Blank numbers and non-transaction types give null.
                isTransaction && !it.eShopOrderNumber.isNullOrBlank() ->
                    R.string.loyalty_program_history_order_online
                isTransaction && !it.salesDocumentNumber.isNullOrBlank() ->
                    R.string.orders_stationary
                else -> null
            },
            activityName = it.activityName.takeIf { isActivity },
            isPending = it.isPending == true
        )
    }
}
