package returnstore

import presentation.ReturnStoreEvent

/** The store return's confirm: registers the return in the picked store. */
object ConfirmClicked : ReturnStoreEvent

/** Loads the screen again. */
object RetryClicked : ReturnStoreEvent

/** Opens the store search. */
object SearchClicked : ReturnStoreEvent
