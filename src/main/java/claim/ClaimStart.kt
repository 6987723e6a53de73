package claim

/** Declared nowhere; written from ItemSelectionAction (app/availability4), which passes it to its callback (kind 26). */
object ClaimStart

/** Declared nowhere; written from ItemSelectionAction (app/availability4), which passes it to its callback (kind 27). */
object ClaimSubmit

/** Declared nowhere; written from ItemSelectionAction (app/availability4), which passes it to its callback (kind 28). */
object ClaimCancel

/** Declared nowhere; written from ItemSelectionAction (app/availability4), which passes it to its callback (any other kind). */
object ClaimDefault
