package com.renneno.ecommerce.ui.modules.account.rma.returns.shippingdetails

/**
 * A return line's quantity as a Float, for the parcel's weight (declared nowhere; written from the shipment
 * details' call, which counts a line without one as 0).
 */
internal val Int.floatValue: Float?
    get() = toFloat()

/**
 * The sum of the Float values of [selector] (declared nowhere; written from the shipment details' parcel weight, which
 * sums Floats, as the standard library's sumOf does not).
 */
internal inline fun <T> Iterable<T>.sumOf(selector: (T) -> Float): Float {
    var sum = 0f
    for (element in this) sum += selector(element)
    return sum
}
