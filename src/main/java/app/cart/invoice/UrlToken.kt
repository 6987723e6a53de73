package app.cart.invoice

/**
 * Token holding a String, compared by reference rather than content.
 */
internal class UrlToken(val value: String) : Token
