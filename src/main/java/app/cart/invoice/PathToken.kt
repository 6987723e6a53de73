package app.cart.invoice

/**
 * String wrapped as a Token, with reference equality, not value.
 */
internal class PathToken(val value: String) : Token
