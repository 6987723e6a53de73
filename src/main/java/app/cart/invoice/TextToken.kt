package app.cart.invoice

/**
 * Carries a String as a Token; equal strings give unequal tokens.
 */
internal class TextToken(val value: String) : Token
