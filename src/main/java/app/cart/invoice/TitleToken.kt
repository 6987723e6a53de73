package app.cart.invoice

/**
 * Token wrapping a String; no generated equals, hashCode or toString.
 */
internal class TitleToken(val value: String) : Token
