package app.address

/** Declared nowhere; written from ItemSelectionAction (app/availability4), which passes it to its callback (kind 17). */
object AddressAdd
