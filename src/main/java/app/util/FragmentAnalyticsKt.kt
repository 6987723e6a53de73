package app.util

import androidx.fragment.app.Fragment

import com.renneno.ecommerce.analytics.AnalyticsScreenName
import com.renneno.ecommerce.ui.common.errors.ScannerPermissionsDialog
import com.renneno.ecommerce.ui.modules.dashboard.DashboardFragment
import com.renneno.ecommerce.ui.modules.deeplinklanguage.DeeplinkLanguageDialogFragment
import com.renneno.ecommerce.ui.modules.errors.couponduplicate.CouponDuplicateErrorFragment
import com.renneno.ecommerce.ui.modules.errors.genericerror.GenericErrorFragment
import com.renneno.ecommerce.ui.modules.errors.nointernet.NoInternetFragment
import com.renneno.ecommerce.ui.modules.errors.otcfmaintenance.OtcfMaintenanceDialogFragment
import com.renneno.ecommerce.ui.modules.onboard.OnboardFragment
import com.renneno.ecommerce.ui.modules.splash.SplashFragment

import com.apollographql.apollo.api.json.JsonNumber as c_2
import com.apollographql.apollo.api.json.JsonWriter as e_2

import java.math.RoundingMode

import kotlin.math.abs

/**
 * Returns the analytics screen name for this fragment, or null when it has none.
 */
fun Fragment.screenNameOf(): AnalyticsScreenName? = when (val fragment = this) {
    is DashboardFragment ->
        AnalyticsScreenName.DASHBOARD
    is OnboardFragment ->
        AnalyticsScreenName.ONBOARD
    is SplashFragment ->
        AnalyticsScreenName.SPLASH
    is CouponDuplicateErrorFragment ->
        AnalyticsScreenName.COUPON_ERROR
    is OtcfMaintenanceDialogFragment ->
        AnalyticsScreenName.TECH_BREAK
    is GenericErrorFragment,
    is NoInternetFragment ->
        AnalyticsScreenName.ERROR_VIEW
    is ScannerPermissionsDialog ->
        AnalyticsScreenName.SCANNER_PERMISSIONS
    is DeeplinkLanguageDialogFragment ->
        AnalyticsScreenName.LANGUAGE_IN_APP_POPUP
    else -> null
}

/**
 * Writes a map, list or scalar value to this JSON writer, recursing into nested maps and lists.
 */
fun e_2.writeValue(value: Any?) {
    // Values are dispatched on their runtime type. Only null, Map, List, Boolean, Int, Long,
    // Double, c_2 and String are accepted; anything else, such as Float or Short, reaches the
    // error branch.
    when (value) {
        null -> nullValue()
        is Map<*, *> -> {
            // The opening call must come before any key is written, and the closing call must come
            // after the last entry, so that nested values land inside this object.
            beginObject()
            // Entries are written in the map's own iteration order, so the output order depends on
            // the map implementation passed in.
            for ((key, entryValue) in value) {
                // Every key is converted with toString, so non-string keys are written as their
                // text form. A null key becomes the text "null".
                name(key.toString())
                // Recursion lets maps and lists nest to any depth; each level adds one stack
                // frame.
                writeValue(entryValue)
            }
            endObject()
        }
        is List<*> -> {
            // As with maps, the open and close calls bracket the element writes. An empty list
            // still produces both calls.
            beginArray()
            for (item in value) {
                writeValue(item)
            }
            endArray()
        }
        is Boolean -> value(value)
        is Int -> value(value)
        is Long -> value(value)
        is Double -> value(value)
        is c_2 -> value(value)
        is String -> value(value)
        else -> error("Cannot write $value of class '${value::class}' to Json")
    }
}

/**
 * Divides [dividend] by [divisor], rounding the quotient towards positive infinity.
 */
fun divideRoundingUp(dividend: Int, divisor: Int): Int {
    // The mode is fixed to CEILING, so of the branches below only the CEILING case is ever taken.
    // The others are kept as a general rounding table.
    val mode = RoundingMode.CEILING
    // Division by zero is rejected here with the same message the JVM uses for integer division.
    if (divisor == 0) {
        throw ArithmeticException("/ by zero")
    }
    // Kotlin Int division truncates toward zero. For example, 7 / 2 gives 3 and -7 / 2 gives -3.
    val quotient = dividend / divisor
    // The remainder carries the dividend's sign. For example, 7 and 2 give 1, while -7 and 2 give
    // -1.
    val remainder = dividend - divisor * quotient
    // An exact division needs no rounding, so the truncated quotient is returned unchanged. For
    // example, 8 / 2 gives 4.
    if (remainder == 0) {
        return quotient
    }
    // 1 when the exact quotient is positive, -1 when it is negative
    val signum = (dividend xor divisor) shr 31 or 1
    // The increment decision is taken only when the division was inexact. It moves the truncated
    // quotient one step away from zero, in the direction of signum.
    val increment = when (mode) {
        RoundingMode.UNNECESSARY ->
            throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
        RoundingMode.DOWN -> false
        RoundingMode.FLOOR -> signum < 0
        RoundingMode.UP -> true
        // Truncation already rounds a negative quotient up, so only a positive exact quotient
        // needs the step. For example, 7 / 2 gives 3 + 1 = 4, while -7 / 2 stays at -3, which is
        // the ceiling of -3.5.
        RoundingMode.CEILING -> signum > 0
        RoundingMode.HALF_DOWN, RoundingMode.HALF_UP, RoundingMode.HALF_EVEN -> {
            val absRemainder = abs(remainder)
            // This compares the remainder with the gap that is left up to the divisor. A positive
            // value means the fraction is above one half. For example, remainder 2 and divisor 3
            // give 2 - 1 = 1.
            val halfComparison = absRemainder - (abs(divisor) - absRemainder)
            halfComparison > 0
        }
        else -> throw AssertionError()
    }
    // Adding signum rather than 1 moves the result away from zero in whichever direction the exact
    // quotient lies.
    return if (increment) quotient + signum else quotient
}
