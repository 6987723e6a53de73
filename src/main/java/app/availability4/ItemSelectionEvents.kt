package app.availability4

/** Declared nowhere; written from ItemSelectionAction (app/availability4), which passes it to its callback (kind 0). */
object DescriptionContent

/** Declared nowhere; written from ItemSelectionAction (app/availability4), which passes it to its callback (kinds 1 and 2). */
object ShowDetailsAction

/** Declared nowhere; written from ItemSelectionAction (app/availability4), which passes it to its callback (kind 3). */
object AppInfo
