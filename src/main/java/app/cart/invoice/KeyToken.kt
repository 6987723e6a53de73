package app.cart.invoice

/**
 * Wraps one String as a Token, compared by reference only.
 */
internal class KeyToken(val value: String) : Token
