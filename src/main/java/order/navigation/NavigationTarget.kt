package order.navigation

/** Declared nowhere; written from ItemSelectionAction (app/availability4), which passes it to its callback (kind 21). */
object NavigationTarget
