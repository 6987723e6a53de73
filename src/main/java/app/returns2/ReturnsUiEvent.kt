package app.returns2

/** The other version's store search events (declared nowhere; written from `SearchQueryChanged`, `StoreClicked`). */
interface ReturnsUiEvent
