package app.cookies3

/** Declared nowhere; written from ItemSelectionAction (app/availability4), which passes it to its callback (kind 23). */
object CookiesAccept

/** Declared nowhere; written from ItemSelectionAction (app/availability4), which passes it to its callback (kind 24). */
object CookiesSettings
