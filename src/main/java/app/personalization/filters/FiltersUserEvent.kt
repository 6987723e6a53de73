package app.personalization.filters

/** What the user filters' user does (declared nowhere; written from its events and screen). */
sealed interface FiltersUserEvent

/** The top bar's back arrow. */
data object BackClicked : FiltersUserEvent
