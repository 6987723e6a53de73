package app.cart.invoice

/**
 * Wraps a String as a Token; equality falls back to identity.
 */
internal class ValueToken(val value: String) : Token
