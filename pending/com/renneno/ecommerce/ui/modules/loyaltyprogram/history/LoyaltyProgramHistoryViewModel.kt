package com.renneno.ecommerce.ui.modules.loyaltyprogram.history

import com.renneno.ecommerce.data.api.models.LoyaltyPointsHistoryType
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.update
import loyaltyhistory.LoyaltyHistoryItem

class LoyaltyProgramHistoryViewModel : BaseViewModel() {

    fun loadData() {
        launch {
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
                    // Only activity entries keep an activity name, and only transaction entries
                    // get a message.
                    val isActivity = it.type == LoyaltyPointsHistoryType.ACTIVITY
                    val isTransaction = it.type == LoyaltyPointsHistoryType.TRANSACTION

                    LoyaltyHistoryItem(
                        date = it.date,
                        points = it.points,
                        isReturned = it.isReturned == true,
                        balance = it.balance,
                        pendingPoints = it.pendingPoints,
                        // string resource ids
                        messageRes = when {
                            // An order number takes priority over an invoice number when both are
                            // present.
                            isTransaction && !it.orderNumber.isNullOrBlank() -> 2132018045
                            isTransaction && !it.invoiceNumber.isNullOrBlank() -> 2132018387
                            else -> null
                        },
                        activityName = if (isActivity) it.activityName else null,
                    )
                }

                // Items and total are replaced together in one update so they never disagree.
                uiState.update { it.copy(items = listItems, totalPoints = points) }
            }

            // Cleared after both success and failure.
            uiState.update { it.copy(isLoading = false) }
        }
    }
}
