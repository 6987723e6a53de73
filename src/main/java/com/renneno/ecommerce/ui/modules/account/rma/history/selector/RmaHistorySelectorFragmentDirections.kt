package com.renneno.ecommerce.ui.modules.account.rma.history.selector

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pl.com.renneno.ecommerce.R

/** The returns history selector's ways on (declared nowhere; written from its calls): the returns history, and the PayU payments' history, which no graph of this build has. */
object RmaHistorySelectorFragmentDirections {
    fun actionToRmaHistoryListFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_to_returns_list)

    fun actionToPayuHistoryListFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_to_payu_history_list)
}
