package app.cart.invoice

/**
 * One-String Token; two with the same value are not equal.
 */
internal class TypeToken(val value: String) : Token
