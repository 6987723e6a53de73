package app.wishlist

/**
 * Event for showing the delete confirmation, which also leaves selection mode.
 */
internal object ShowConfirmationEvent : WishlistEntryPoint
