package app.wishlist

/**
 * Event for the wishlist's back action; the handler reloads the list.
 */
internal object NavigateBackEvent : WishlistEntryPoint
