package app.cart.invoice

/**
 * Token holding a String; equality is by identity, not value.
 */
internal class CodeToken(val value: String) : Token
