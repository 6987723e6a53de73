package com.renneno.ecommerce.ui.modules.account.favshowroom.search

/** Where a store list is shown (declared nowhere; written from the favourite showroom search's call). */
enum class DisplayName { FAV_SHOWROOM_SEARCH }
