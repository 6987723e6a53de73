/*
 * Holds the personalization filters form as immutable state; FiltersUserViewModel derives
 * isNextButtonEnabled from the nickname and the two kind selections.
 */
package app.personalization.filters

import com.renneno.ecommerce.ui.modules.account.personalization.filters.user.FilterDashboardKidsKind
import com.renneno.ecommerce.ui.modules.account.personalization.filters.user.FilterDashboardKind

data class FiltersUserUiState(
    val isLoading: Boolean,
    val nickname: String,
    val selectedKind: FilterDashboardKind?,
    val selectedKidsKind: FilterDashboardKidsKind?,
    val isNextButtonEnabled: Boolean
)
