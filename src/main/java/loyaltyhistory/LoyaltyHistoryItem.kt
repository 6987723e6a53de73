package loyaltyhistory

import java.time.ZonedDateTime

/**
 * One entry of the points history as its screen shows it (declared nowhere; written from the view model's call):
 * balance is the entry's points before returns, pendingPoints its points while still in verification.
 */
data class LoyaltyHistoryItem(
    val date: ZonedDateTime,
    val points: Int,
    val isReturned: Boolean,
    val balance: Int?,
    val pendingPoints: Int?,
    val messageRes: Int?,
    val activityName: String?,
)

/** The points history's state, as the view model updates it (declared nowhere). */
data class LoyaltyProgramHistoryUiState(
    val isLoading: Boolean = false,
    val items: List<LoyaltyHistoryItem> = emptyList(),
    val totalPoints: Int? = null,
)
