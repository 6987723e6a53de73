package app.util

import android.os.Bundle

/**
 * The bundle's value under key as clazz, whether it was put as a Parcelable or as a Serializable (the size chooser puts
 * its result as Serializable); null when absent or of another type. Declared nowhere in the first commit.
 */
@Suppress("DEPRECATION")
fun <T> getParcelableCompat(bundle: Bundle, key: String, clazz: Class<T>): T? =
    bundle.get(key)?.takeIf(clazz::isInstance)?.let(clazz::cast)
