/*
 * One shipping price row: price text, name, optional logo and free flag.
 */
package app.base2

data class ShippingPriceUiModel(
    val price: String,
    val name: String,
    val logo: String?,
    val isFree: Boolean
)
