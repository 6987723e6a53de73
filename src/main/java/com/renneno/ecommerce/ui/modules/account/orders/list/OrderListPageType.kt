package com.renneno.ecommerce.ui.modules.account.orders.list

import androidx.annotation.StringRes
import pl.com.renneno.ecommerce.R

/** The order list's tabs (declared nowhere; written from its callers): online orders (the first page) and purchases in a store. */
enum class OrderListPageType(@StringRes val titleRes: Int) {
    ONLINE(R.string.order_list_tab_online),
    OFFLINE(R.string.order_list_tab_offline),
}
