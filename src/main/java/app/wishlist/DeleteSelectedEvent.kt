package app.wishlist

/**
 * Event for deleting the selected wishlist items.
 */
internal object DeleteSelectedEvent : WishlistEntryPoint
