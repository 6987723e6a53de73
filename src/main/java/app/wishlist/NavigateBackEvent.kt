package app.wishlist

/**
 * Event for the wishlist's back action; the handler leaves the screen.
 */
internal object NavigateBackEvent : WishlistEntryPoint
