package app.cart.invoice

/**
 * Token around a String; not a data class, so no value equality.
 */
internal class LabelToken(val value: String) : Token
