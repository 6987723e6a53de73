package app.cart.invoice

/**
 * Token carrying one String; same value still means distinct objects.
 */
internal class NameToken(val value: String) : Token
