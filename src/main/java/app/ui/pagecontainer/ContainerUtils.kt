package app.ui.pagecontainer

import android.os.Bundle

/**
 * ContainerUtils class
 *
 * Provides shared helpers for strings, numbers, bundles, preferences and UI composition.
 */
object ContainerUtils {

    /**
     * Sets up a bundle with key-value pairs of boolean values.
     *
     * @param key1 The first key.
     * @param key2 The second key.
     * @param value1 The first boolean value.
     * @param value2 The second boolean value.
     * @return The resulting bundle.
     */
    @JvmStatic
    fun buildBooleanBundle(key1: String, key2: String, value1: Boolean, value2: Boolean): Bundle {
        // A new bundle is made on every call, so callers never share state.
        val bundle = Bundle()
        bundle.putBoolean(key1, value1)
        // If key2 equals key1, this write replaces the first value.
        bundle.putBoolean(key2, value2)
        return bundle
    }

    /**
     * Sets up a bundle with a single boolean value.
     *
     * @param key The key.
     * @param value The boolean value.
     * @return The resulting bundle.
     */
    @JvmStatic
    fun buildSingleBooleanBundle(key: String, value: Boolean): Bundle {
        // The bundle holds exactly one entry.
        val bundle = Bundle()
        bundle.putBoolean(key, value)
        return bundle
    }

}
