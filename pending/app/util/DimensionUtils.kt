/*
 * Small helpers: converting dp to pixels, merging collections into an insertion-ordered set,
 * resolving navigation argument types from type names, and dropping null or empty scopes from a
 * list. navTypeOf maps fixed type names directly and passes any other name to navTypeOfClass after
 * loading that class by reflection.
 */
package app.util

import android.content.res.Resources
import android.os.Parcelable
import i90.EmptyScope
import i90.Scope
import java.io.Serializable
import app.ui.lambda.EnumNavType
import app.ui.lambda.NavType
import app.ui.lambda.ParcelableArrayNavType
import app.ui.lambda.ParcelableNavType
import app.ui.lambda.SerializableArrayNavType
import app.ui.lambda.SerializableNavType
import y90.SmartList

/**
 * Uses the system-wide density rather than any context's, and toInt truncates: at density 2.625, 3
 * dp gives 7.875 and so 7 px.
 */
fun dpToPx(dp: Int): Int =
    (dp * Resources.getSystem().displayMetrics.density).toInt()

/**
 * Merges two collections.
 *
 * If [other] is empty, then [orig] is returned unchanged.
 * If [orig] is null, then returned collection is exactly [other].
 * If [orig] is a [LinkedHashSet], then [other] is added to [orig].
 * Otherwise a new [LinkedHashSet] is created and all elements of [orig] and [other] are added to it.
 */
fun <T> mergeCollections(orig: Collection<T>?, other: Collection<T>): Collection<T>? {
    return if (other.isEmpty()) {
        orig
    } else if (orig == null) {
        // The very instance passed as other is returned, not a copy.
        other
    } else if (orig is LinkedHashSet<T>) {
        // Mutates the caller's set in place; the insertion-ordered set keeps orig's elements first
        // and skips duplicates from other.
        orig.addAll(other)
        orig
    } else {
        LinkedHashSet<T>(orig).apply { addAll(other) }
    }
}

internal fun navTypeOf(type: String?, packageName: String?): NavType<*> {
    return when (type) {
        null, "", "string" -> NavType.StringType
        "string[]" -> NavType.StringArrayType
        "integer" -> NavType.IntType
        "integer[]" -> NavType.IntArrayType
        "boolean" -> NavType.BoolType
        "boolean[]" -> NavType.BoolArrayType
        "long" -> NavType.LongType
        "long[]" -> NavType.LongArrayType
        "float" -> NavType.FloatType
        "float[]" -> NavType.FloatArrayType
        "reference" -> NavType.ReferenceType
        "List<Int>" -> NavType.IntListType
        "List<Long>" -> NavType.LongListType
        "List<Boolean>" -> NavType.BoolListType
        "List<String>" -> NavType.StringListType
        "List<Float>" -> NavType.FloatListType
        else -> {
            try {
                var nodePackageName = type
                // A leading dot marks a class name relative to the given package
                if (type.startsWith(".") && packageName != null) {
                    // Example: ".Foo[]" with package "com.x" becomes "com.x.Foo[]", then the "[]"
                    // suffix is stripped below and marks an array type.
                    nodePackageName = packageName + type
                }
                val isArray = nodePackageName.endsWith("[]")
                if (isArray) {
                    nodePackageName = nodePackageName.substring(0, nodePackageName.length - 2)
                }
                val clazz = Class.forName(nodePackageName)
                // An IllegalArgumentException thrown here is not caught below; only
                // ClassNotFoundException is wrapped into a RuntimeException.
                val type = navTypeOfClass(clazz, isArray)
                    ?: throw IllegalArgumentException("$nodePackageName is not Serializable or Parcelable.")
                type
            } catch (e: ClassNotFoundException) {
                throw RuntimeException(e)
            }
        }
    }
}

internal fun navTypeOfClass(clazz: Class<*>, isArray: Boolean): NavType<*>? {
    // Parcelable is checked first, so a class that is both Parcelable and Serializable gets a
    // Parcelable type. Enum arrays skip the enum branch and, since enums are Serializable, become
    // SerializableArrayNavType. Anything else yields null.
    return if (Parcelable::class.java.isAssignableFrom(clazz)) {
        if (isArray) {
            ParcelableArrayNavType(clazz)
        } else {
            ParcelableNavType(clazz)
        }
    } else if (Enum::class.java.isAssignableFrom(clazz) && !isArray) {
        @Suppress("UNCHECKED_CAST")
        EnumNavType(clazz as Class<Enum<*>>)
    } else if (Serializable::class.java.isAssignableFrom(clazz)) {
        if (isArray) {
            SerializableArrayNavType(clazz)
        } else {
            SerializableNavType(clazz)
        }
    } else null
}

internal fun filterActiveScopes(scopes: ArrayList<Scope?>): SmartList<Scope> {
    val result = SmartList<Scope>()
    for (scope in scopes) {
        // The EmptyScope object is matched by identity, not by equals.
        if (scope != null && scope !== EmptyScope) {
            result.add(scope)
        }
    }
    return result
}
