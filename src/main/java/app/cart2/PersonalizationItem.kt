/*
 * A CartEntryPoint for personalization, holding its price as text and a quantity.
 */
package app.cart2

internal data class Personalization(
    val price: String,
    val quantity: Int,
) : CartEntryPoint
