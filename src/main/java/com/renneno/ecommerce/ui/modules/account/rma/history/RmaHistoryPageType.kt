package com.renneno.ecommerce.ui.modules.account.rma.history

import androidx.annotation.StringRes
import pl.com.renneno.ecommerce.R

/** The tabs of the returns history: returns made in the app (the first page) and returns made in a store. */
enum class RmaHistoryPageType(@StringRes val label: Int) {
    IN_APP(R.string.returns_history_tab_in_app),
    IN_STORE(R.string.returns_history_tab_in_store),
}
