/*
 * Packs pairs of 32-bit values into one Long, converts packed halves between float bits and ints,
 * computes a pager scroll offset, and runs JavaScript in a WebView. String.toJsCall builds a
 * (name, argument text, callback) triple. callJsFunction runs that triple as a call, while
 * setJsProperty and setJsObjectProperty run it as an assignment, the latter prefixed with the
 * default JS object's name.
 */
package app.util

import app.annotations.JsObject
import android.webkit.ValueCallback
import android.webkit.WebView
import androidx.compose.foundation.pager.e_2
import l70.FloatRounding
import ni.JsGlobals
import org.json.JSONException
import org.json.JSONObject

fun packIntPair(first: Int, second: Int): Long {
    // first goes to the high 32 bits. Masking stops a negative second from sign-extending over
    // them, so (1, -1) packs to 0x00000001FFFFFFFF.
    return (first.toLong() shl 32) or (second.toLong() and 0xffffffffL)
}

/**
 * Calls the JavaScript function described by [function] as `name(args);`.
 */
fun WebView.callJsFunction(function: Triple<String, String, ((String) -> Unit)?>) {
    val script = "${function.first}(${function.second});"
    val callback = function.third
    evaluateJavascript(script, callback?.let { cb -> ValueCallback<String> { value -> cb(value) } })
}

fun pagerScrollOffset(layoutInfo: e_2): Long {
    // The first product is formed in Long; the second is a float product rounded to the nearest
    // int before being added.
    val start = layoutInfo.d.b().toLong() * layoutInfo.o()
    val end = layoutInfo.d.c() * layoutInfo.o()
    return start + FloatRounding.fastRoundToInt(end)
}

/**
 * Evaluates [jsCode] on the given JavaScript object.
 */
fun WebView.evaluateOnJsObject(jsCode: String, jsObject: JsObject, function: ((String) -> Unit)?) {
    evaluateJavascript(
        "${jsObject.name}.$jsCode",
        function?.let { cb -> ValueCallback<String> { value -> cb(value) } }
    )
}

fun JSONObject.safeGetBoolean(name: String): Boolean {
    return try {
        // A missing key and a value org.json can't read as a boolean both yield false.
        getBoolean(name)
    } catch (e: JSONException) {
        false
    }
}

fun String.toJsCall(args: Array<out Any?>, function: ((String) -> Unit)?): Triple<String, String, ((String) -> Unit)?> {
    // Each argument is inserted by toString without quoting, so "f" with arguments 1 and "a"
    // becomes the call text "f(1, a);".
    return Triple(this, args.joinToString(", ") { it.toString() }, function)
}

fun Long.roundPackedFloats(): Long {
    // Math.round rounds halves up, so halves holding 1.6f and -2.5f become 2 and -2.
    val x = Math.round(Float.fromBits((this shr 32).toInt())).toLong()
    val y = Math.round(Float.fromBits(this.toInt())).toLong()
    return (x shl 32) or (y and 0xffffffffL)
}

/**
 * Assigns a property on the default JavaScript object.
 */
fun WebView.setJsObjectProperty(property: Triple<String, String, ((String) -> Unit)?>) {
    val script = "${property.first} = ${property.second};"
    evaluateOnJsObject(script, JsGlobals.defaultObject, property.third)
}

fun WebView.setJsProperty(property: Triple<String, String, ((String) -> Unit)?>) {
    val script = "${property.first} = ${property.second};"
    val callback = property.third
    evaluateJavascript(script, callback?.let { cb -> ValueCallback<String> { value -> cb(value) } })
}

fun Long.truncatePackedFloats(): Long {
    // toInt truncates toward zero: 1.6f becomes 1 and -2.5f becomes -2.
    val x = Float.fromBits((this shr 32).toInt()).toInt().toLong()
    val y = Float.fromBits(this.toInt()).toInt().toLong()
    return (x shl 32) or (y and 0xffffffffL)
}

/**
 * Formats an ARGB color as `#RRGGBB`, or as `#RRGGBBAA` when [includeAlpha] is set.
 */
fun colorToHex(color: Int, includeAlpha: Boolean): String {
    // Alpha is written last: 0x80FF0000 gives "#FF000080" with alpha and "#FF0000" without.
    val alpha = (color shr 24) and 0xff
    val red = (color shr 16) and 0xff
    val green = (color shr 8) and 0xff
    val blue = color and 0xff
    return if (includeAlpha) {
        String.format("#%02X%02X%02X%02X", red, green, blue, alpha)
    } else {
        String.format("#%02X%02X%02X", red, green, blue)
    }
}

fun String.quotedWithBackticks(): String {
    return "`" + this + "`"
}

/**
 * Converts a pair of packed ints into a pair of packed float bit patterns.
 */
fun Long.rawPackedFloats(): Long {
    val firstAsBits = (this shr 32).toInt().toFloat().toRawBits().toLong()
    val secondAsBits = this.toInt().toFloat().toRawBits().toLong()
    return (firstAsBits shl 32) or (secondAsBits and 0xffffffffL)
}
