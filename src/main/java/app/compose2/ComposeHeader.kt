package app.compose2

/** Declared nowhere; written from ItemSelectionAction (app/availability4), which passes it to its callback (kinds 18 and 20). */
object ComposeHeader

/** Declared nowhere; written from ItemSelectionAction (app/availability4), which passes it to its callback (kind 19). */
object ComposeFooter
