package app.base2

/**
 * A user action on a product info screen: a link in its text clicked.
 */
interface ProductInfoEvent
