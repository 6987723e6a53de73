package app.cart.invoice

/** What a Token listener is handed: one of the string tokens (written from their declarations; no file declares it). */
internal interface Token
