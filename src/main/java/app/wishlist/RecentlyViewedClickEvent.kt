package app.wishlist

/**
 * Event for a tap on the recently viewed row of the empty wishlist.
 */
internal object RecentlyViewedClickEvent : WishlistEntryPoint
