package app.ui.screens2

/**
 * A user action on the gift card locator screen: tab, city, search query or store marker.
 */
sealed interface GiftCardLocatorEvent
