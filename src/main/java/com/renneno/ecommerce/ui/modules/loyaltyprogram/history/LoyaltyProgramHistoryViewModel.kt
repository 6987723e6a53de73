/*
 * Fetches the loyalty points history from the repository and turns it into screen state: display
 * items and a summed point total. isLoading is raised while the request runs. A failure goes to
 * handleError and leaves the previous items and total in place.
 */
package com.renneno.ecommerce.ui.modules.loyaltyprogram.history

import com.renneno.ecommerce.data.api.models.LoyaltyPointsHistoryType
import com.renneno.ecommerce.data.repositories.LoyaltyProgramRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import loyaltyhistory.LoyaltyHistoryItem
import loyaltyhistory.LoyaltyProgramHistoryUiState
import pl.com.renneno.ecommerce.R
import util.launch

class LoyaltyProgramHistoryViewModel(private val repository: LoyaltyProgramRepository) : BaseViewModel() {

    val uiState = MutableStateFlow(LoyaltyProgramHistoryUiState())

    fun loadData() {
        launch {
            // Raised before the request; the exception is caught by runCatching, so the reset at
            // the end runs on both success and failure.
            uiState.update { it.copy(isLoading = true) }

            val result = runCatching {
                repository.getLoyaltyPointsHistory()
            }

            result.onFailure {
                handleError(it)
            }

            result.onSuccess { history ->
                val points = history.sumOf { it.points }
                val listItems = history.map {
                    val isActivity = it.type == LoyaltyPointsHistoryType.ACTIVITY
                    val isTransaction = it.type == LoyaltyPointsHistoryType.TRANSACTION

                    LoyaltyHistoryItem(
                        date = it.date,
                        points = it.points,
                        isReturned = (it.pointsLostOnReturns ?: 0) > 0,
                        balance = it.pointsWithoutReturns,
                        pendingPoints = if (it.isPending == true) it.points else null,
                                                messageRes = when {
                            // For a transaction, an online order number wins over a sales document
                            // number. A transaction with neither number, or any other entry type,
                            // gets no message.
                            isTransaction && !it.eShopOrderNumber.isNullOrBlank() -> R.string.loyalty_program_history_order_online
                            isTransaction && !it.salesDocumentNumber.isNullOrBlank() -> R.string.orders_stationary
                            else -> null
                        },
                        activityName = if (isActivity) it.activityName else null,
                    )
                }

                uiState.update { it.copy(items = listItems, totalPoints = points) }
            }

            uiState.update { it.copy(isLoading = false) }
        }
    }
}
