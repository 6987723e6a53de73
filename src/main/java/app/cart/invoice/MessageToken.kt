package app.cart.invoice

/**
 * Holds a String as a Token; equals uses object identity.
 */
internal class MessageToken(val value: String) : Token
