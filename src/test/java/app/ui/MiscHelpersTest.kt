/*
 * Checks MiscHelpers by output: formatLocalized with an argument cap and a locale, and
 * hasBundleKey on a Bundle filled in place.
 */
package app.ui

import android.os.Bundle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class MiscHelpersTest {
    @Test
    fun formatLocalizedUsesOnlyTheFirstSizeArgumentsAndTheLocale() {
        // Size 2 drops "unused", and Locale.GERMANY prints 1.5 as "1,5".
        assertEquals("1,5 x", MiscHelpers.formatLocalized(arrayOf(1.5, "x", "unused"), 2, Locale.GERMANY, "%.1f %s", "v"))
        // An array shorter than size still formats: the expected "a null" shows the missing slot
        // printing as null.
        assertEquals("a null", MiscHelpers.formatLocalized(arrayOf("a"), 2, Locale.ROOT, "%s %s", "v"))
    }

    @Test
    fun hasBundleKeyLooksUpTheGivenKey() {
        val bundle = Bundle().apply { putString("id", "42") }
        assertTrue(MiscHelpers.hasBundleKey(bundle, "p", String::class.java, "id"))
        assertFalse(MiscHelpers.hasBundleKey(bundle, "p", String::class.java, "other"))
    }
}
