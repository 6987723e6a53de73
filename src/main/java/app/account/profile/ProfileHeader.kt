package app.account.profile

/** Declared nowhere; written from ItemSelectionAction (app/availability4), which passes it to its callback (kind 15). */
object ProfileHeader

/** Declared nowhere; written from ItemSelectionAction (app/availability4), which passes it to its callback (kind 16). */
object ProfileEdit
