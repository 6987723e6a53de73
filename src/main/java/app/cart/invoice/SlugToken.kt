package app.cart.invoice

/**
 * Token with a single String; instances compare by identity only.
 */
internal class SlugToken(val value: String) : Token
