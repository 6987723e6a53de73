package com.renneno.ecommerce.ui.modules.wishlist

/** The wishlist screen's events, under the name the handler imports: the marker interface they all implement. */
typealias WishlistEvent = app.wishlist.WishlistEntryPoint
