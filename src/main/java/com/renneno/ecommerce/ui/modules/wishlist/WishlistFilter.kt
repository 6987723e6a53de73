package com.renneno.ecommerce.ui.modules.wishlist

import pl.com.renneno.ecommerce.R

/** The wishlist's tabs: every item, the items in stock, the sold-out ones. */
enum class WishlistFilter(val nameRes: Int) {
    ALL(R.string.wish_list_filter_all),
    AVAILABLE(R.string.wish_list_filter_available),
    NOT_AVAILABLE(R.string.wish_list_filter_not_available),
}
