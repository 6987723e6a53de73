/*
 * Checks textLayoutConstraints with a measured width of 250.2: wrapping text keeps the incoming
 * max width, single-line text rounds its own width up, and fixed constraints stay as given.
 */
package app.util

import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import org.junit.Assert.assertEquals
import org.junit.Test

class TextRangeUtilsTest {
    @Test
    fun wrappingTextIsBoundedByTheIncomingMaxWidth() {
        // The incoming minWidth of 10 comes back as 0, and maxHeight 80 passes through.
        val c = textLayoutConstraints(250.2f, TextOverflow.Clip, Constraints(minWidth = 10, maxWidth = 200, maxHeight = 80), softWrap = true)
        assertEquals(200, c.maxWidth)
        assertEquals(0, c.minWidth)
        assertEquals(80, c.maxHeight)
    }

    @Test
    fun singleLineTextTakesItsRoundedUpIntrinsicWidth() {
        // 250.2 rounds up to 251, even though the incoming max is 200.
        val c = textLayoutConstraints(250.2f, TextOverflow.Clip, Constraints(minWidth = 10, maxWidth = 200), softWrap = false)
        assertEquals(251, c.maxWidth)
    }

    @Test
    fun fixedWidthIsKeptWithoutMeasuring() {
        // Constraints.fixed(120, 40) has equal min and max width, so 120 is kept although the text
        // measures 50.
        val c = textLayoutConstraints(50f, TextOverflow.Ellipsis, Constraints.fixed(120, 40), softWrap = false)
        assertEquals(120, c.maxWidth)
    }
}
