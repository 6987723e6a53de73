package app.ui.screens2

// The gift card locator's events that carry nothing (its handler imports them from `screens`; a sealed interface's
// members stand in its own package, so they are here).

/** Refresh: the stored lists again while searching or filtered by a city, else a new load. */
data object RefreshRequested : GiftCardLocatorEvent

/** The city search opened. */
data object SearchOpened : GiftCardLocatorEvent

/** The city search closed: every store again. */
data object SearchClosed : GiftCardLocatorEvent

/** The chosen store let go. */
data object ClearFilters : GiftCardLocatorEvent
