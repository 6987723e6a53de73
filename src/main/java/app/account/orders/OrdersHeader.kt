package app.account.orders

/** Declared nowhere; written from ItemSelectionAction (app/availability4), which passes it to its callback (kind 7). */
object OrdersHeader

/** Declared nowhere; written from ItemSelectionAction (app/availability4), which passes it to its callback (kind 8). */
object OrderFilter

/** Declared nowhere; written from ItemSelectionAction (app/availability4), which passes it to its callback (kind 9). */
object OrderSort

/** Declared nowhere; written from ItemSelectionAction (app/availability4), which passes it to its callback (kind 10). */
object OrderAction

/** Declared nowhere; written from ItemSelectionAction (app/availability4), which passes it to its callback (kind 11). */
object OrderRetry

/** Declared nowhere; written from ItemSelectionAction (app/availability4), which passes it to its callback (kind 12). */
object OrderRepeat

/** Declared nowhere; written from ItemSelectionAction (app/availability4), which passes it to its callback (kind 13). */
object OrderEmpty

/** Declared nowhere; written from ItemSelectionAction (app/availability4), which passes it to its callback (kind 14). */
object OrderTracking
