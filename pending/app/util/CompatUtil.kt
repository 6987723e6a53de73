/*
 * Checks whether the device needs a camera cropping quirk, and fills %s placeholders in a template
 * with arguments turned into strings so that a failing toString cannot escape.
 */
package app.util

import android.os.Build
import android.util.Range
import androidx.camera.camera2.compat.quirk.ExtraCroppingQuirk
import java.util.Locale
import java.util.logging.Level
import java.util.logging.Logger

fun needsExtraCroppingQuirk(): Boolean {
    // A Samsung match on either the manufacturer or the brand, ignoring case, is enough; every
    // other device returns false.
    if (Build.MANUFACTURER.equals("Samsung", ignoreCase = true) || Build.BRAND.equals("Samsung", ignoreCase = true)) {
        val upperCase = Build.MODEL.uppercase(Locale.ROOT)
        if (ExtraCroppingQuirk.a.containsKey(upperCase)) {
            // A model key with a null range counts as affected on every SDK level; otherwise only
            // an SDK_INT inside the range is.
            val range = ExtraCroppingQuirk.a.get(Build.MODEL.uppercase(Locale.ROOT)) as Range<Int>?
            return range?.contains(Build.VERSION.SDK_INT) ?: true
        }
    }
    return false
}

fun lenientFormat(template: String, vararg args: Any?): String {
    val length = args.size
    val sb = StringBuilder(template.length + (length * 16))
    var templateStart = 0
    var i = 0
    while (i < args.size) {
        val placeholderStart = template.indexOf("%s", templateStart)
        if (placeholderStart == -1) {
            break
        }
        sb.append(template, templateStart, placeholderStart).append(lenientToString(args[i]))
        templateStart = placeholderStart + 2
        i++
    }
    sb.append(template, templateStart, template.length)
    val size = args.size
    // Arguments left over after the last %s are appended in brackets, e.g. ("a %s b", 1, 2) gives
    // "a 1 b [2]"; extra %s with too few arguments stay as text.
    if (i < size) {
        var str = " ["
        while (i < args.size) {
            sb.append(str).append(lenientToString(args[i]))
            i++
            str = ", "
        }
        sb.append(']')
    }
    return sb.toString()
}

fun lenientToString(obj: Any?): String {
    if (obj == null) {
        return "null"
    }
    return try {
        obj.toString()
    } catch (e: Exception) {
        // Builds the name@hex-identity-hash form so this fallback does not call the object's own
        // methods again.
        val defaultToString = obj.javaClass.name + '@' + Integer.toHexString(System.identityHashCode(obj))
        Logger.getLogger("com.google.common.base.Strings").logp(
            Level.WARNING,
            "com.google.common.base.Strings",
            "lenientToString",
            "Exception during lenientFormat for $defaultToString",
            e
        )
        "<${defaultToString + " threw " + e.javaClass.name}>"
    }
}
