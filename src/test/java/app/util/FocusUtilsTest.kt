/*
 * Covers FocusUtils clearing an image for a blank URL and choosing a better focus candidate when
 * moving down, plus the setHtmlText extension on a TextView.
 */
package app.util

import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FocusUtilsTest {

    @Test
    fun blankImageUrlClearsTheImage() {
        val view = ImageView(RuntimeEnvironment.getApplication())
        view.setImageDrawable(ColorDrawable(0xFF000000.toInt()))
        // A blank, whitespace-only URL leaves no drawable.
        FocusUtils.loadImage(view, " ", false)
        assertNull(view.drawable)
    }

    @Test
    fun focusMovesDownToTheCandidateInTheBeamThatIsCloserThanTheBestOnesFarEdge() {
        val source = Rect(0, 0, 100, 100)
        val best = Rect(200, 120, 300, 160) // outside the source's vertical beam
        // Source columns 0 to 100 form the beam. A candidate at top 130 sits above the best's far
        // edge of 160 and wins; at top 170 it does not.
        assertTrue(FocusUtils.isBetterCandidate(View.FOCUS_DOWN, source, Rect(0, 130, 100, 200), best))
        assertFalse(FocusUtils.isBetterCandidate(View.FOCUS_DOWN, source, Rect(0, 170, 100, 200), best))
        // A best candidate inside the beam is never beaten.
        assertFalse(FocusUtils.isBetterCandidate(View.FOCUS_DOWN, source, Rect(0, 101, 100, 200), Rect(0, 300, 100, 400)))
    }

    @Test
    fun htmlTextTurnsCenterTagsIntoBlocksAndTrims() {
        val view = TextView(RuntimeEnvironment.getApplication())
        // The surrounding spaces go, and the tags leave only "Sale".
        view.setHtmlText("  <center><b>Sale</b></center>  ")
        assertEquals("Sale", view.text.toString())
        // Null clears the text to empty.
        view.setHtmlText(null)
        assertEquals("", view.text.toString())
    }
}
