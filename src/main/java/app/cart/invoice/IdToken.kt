package app.cart.invoice

/**
 * String-carrying Token; two instances with equal value compare unequal.
 */
internal class IdToken(val value: String) : Token
