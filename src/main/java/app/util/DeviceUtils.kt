package app.util

import android.os.Build
import app.navigation7.ActionGlobalToNoInternet as BooleanOption

/** Creates an option that is enabled unless bit 2 of [mask] is set. */
fun booleanOptionFromMask(mask: Int): BooleanOption {
    // Bit 2 (value 4) disables the option: mask 3 gives enabled, mask 4 or 6 gives disabled.
    return BooleanOption((mask and 4) == 0)
}

fun isSamsungDevice(): Boolean {
    val manufacturer = Build.MANUFACTURER
    val brand = Build.BRAND

    // Either manufacturer or brand may match, ignoring case, but the device code must also match.
    return (manufacturer.equals(
        "Samsung",
        ignoreCase = true
    ) || brand.equals("Samsung", ignoreCase = true)) &&
            Build.DEVICE.equals("m55xq", ignoreCase = true)
}

/** Throws a [NullPointerException] if any of the first [count] elements of [array] is null. */
fun checkElementsNotNull(count: Int, array: Array<out Any?>) {
    // Only the first count slots are checked; a count above array.size throws an index exception
    // first.
    for (index in 0 until count) {
        if (array[index] == null) {
            throw NullPointerException("at index $index")
        }
    }
}
