package returns

import app.returns2.ReturnsUiEvent

/** The other version's store search events (declared nowhere; written from `ReturnStoreSearchEventHandler`). */
data object RetryClicked : ReturnsUiEvent
data object StoreConfirmed : ReturnsUiEvent
data object SearchActivated : ReturnsUiEvent
data object SearchCancelled : ReturnsUiEvent
data object SearchQueryCleared : ReturnsUiEvent
