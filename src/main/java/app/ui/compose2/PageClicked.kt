/*
 * RmaHistoryUiEvent raised with the RmaHistoryPageType page that was clicked.
 */
package app.ui.compose2

import com.renneno.ecommerce.ui.modules.account.rma.history.RmaHistoryPageType

public data class PageClicked(val page: RmaHistoryPageType) : RmaHistoryUiEvent
