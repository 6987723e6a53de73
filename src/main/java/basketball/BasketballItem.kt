package basketball

/** Declared nowhere; written from ItemSelectionAction (app/availability4), which passes it to its callback (kind 22). */
object BasketballItem
